package app.lifecycle;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

import app.lifecycle.base.LifecycleProvider;
import app.lifecycle.base.event.LifecycleEvent;

import c.a.e_2;
import c.a.v.a_2;

/**
 * Base activity that republishes its own lifecycle callbacks into lifecycleSubject; lifecycle()
 * hands observers that stream.
 */
public abstract class LifecycleActivity extends AppCompatActivity implements LifecycleProvider<LifecycleEvent> {

    public final a_2<LifecycleEvent> lifecycleSubject = new a_2<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CREATE, START and RESUME go out after super, once the activity has entered that state.
        lifecycleSubject.a(LifecycleEvent.CREATE);
    }

    @Override
    public void onDestroy() {
        // DESTROY, PAUSE and STOP go out before super, so observers run while the activity is
        // still in the state being left.
        lifecycleSubject.a(LifecycleEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        lifecycleSubject.a(LifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.a(LifecycleEvent.RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.a(LifecycleEvent.START);
    }

    @Override
    public void onStop() {
        lifecycleSubject.a(LifecycleEvent.STOP);
        super.onStop();
    }

    public final e_2<LifecycleEvent> lifecycle() {
        return lifecycleSubject.a();
    }
}
