package app.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.lifecycle.base.LifecycleProvider;
import app.lifecycle.base.event.FragmentLifecycleEvent;

import c.a.v.a_2;

/**
 * Fragment counterpart of LifecycleActivity, publishing FragmentLifecycleEvent values into
 * lifecycleSubject.
 */
public class LifecycleFragment extends Fragment implements LifecycleProvider {

    public final a_2<FragmentLifecycleEvent> lifecycleSubject = a_2.g();

    @Override
    public void onPause() {
        // Leaving events (PAUSE, DESTROY_VIEW) go out before super, and entering ones (RESUME,
        // ATTACH, CREATE) after it, so observers see the fragment in the matching state.
        lifecycleSubject.a(FragmentLifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.a(FragmentLifecycleEvent.RESUME);
    }

    @Override
    public void onStart() {
        mCalled = true;
        lifecycleSubject.a(FragmentLifecycleEvent.START);
    }

    @Override
    public void onStop() {
        lifecycleSubject.a(FragmentLifecycleEvent.STOP);
        mCalled = true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.a(FragmentLifecycleEvent.ATTACH);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        lifecycleSubject.a(FragmentLifecycleEvent.CREATE_VIEW);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.a(FragmentLifecycleEvent.CREATE);
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.a(FragmentLifecycleEvent.DESTROY);
        mCalled = true;
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.a(FragmentLifecycleEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.a(FragmentLifecycleEvent.DETACH);
        mCalled = true;
    }
}
