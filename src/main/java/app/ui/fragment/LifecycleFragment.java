/*
 * Fragment base that pushes a FragmentLifecycleEvent into a BehaviorSubject at each callback from
 * attach to detach. Subscribers get the latest event when they subscribe.
 */
package app.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.lifecycle.base.LifecycleProvider;
import app.lifecycle.base.event.FragmentLifecycleEvent;

import io.reactivex.subjects.BehaviorSubject;

public class LifecycleFragment extends Fragment implements LifecycleProvider {

    public final BehaviorSubject<FragmentLifecycleEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentLifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // RESUME is emitted after super.onResume() and PAUSE before super.onPause(), matching the
        // up and down order in LifecycleActivity.
        lifecycleSubject.onNext(FragmentLifecycleEvent.RESUME);
    }

    @Override
    public void onStart() {
        // onStart, onStop, onDestroy and onDetach do not call super. They set mCalled themselves,
        // the flag Fragment checks after each callback to confirm super ran.
        mCalled = true;
        lifecycleSubject.onNext(FragmentLifecycleEvent.START);
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentLifecycleEvent.STOP);
        mCalled = true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentLifecycleEvent.ATTACH);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        lifecycleSubject.onNext(FragmentLifecycleEvent.CREATE_VIEW);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentLifecycleEvent.CREATE);
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentLifecycleEvent.DESTROY);
        mCalled = true;
    }

    @Override
    public void onDestroyView() {
        // DESTROY_VIEW goes out before super.onDestroyView(), while the view is still there.
        lifecycleSubject.onNext(FragmentLifecycleEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentLifecycleEvent.DETACH);
        mCalled = true;
    }
}
