// Stand-in for androidx.appcompat AppCompatActivity: one fragment manager, driven by the activity's lifecycle.
package androidx.appcompat.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    final FragmentManager fragments = new FragmentManager(this, null);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    /**
     * Each call wraps the platform bar in a new object, or returns null without one; AppCompat
     * returns its delegate's own bar.
     */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.dispatch(1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatch(3);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.dispatch(4);
    }

    @Override
    protected void onPause() {
        fragments.dispatch(3);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.dispatch(2);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatch(0);
        super.onDestroy();
    }
}
