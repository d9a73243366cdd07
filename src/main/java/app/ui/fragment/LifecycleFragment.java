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
    public void A() {
        // Leaving events (PAUSE, DESTROY_VIEW) go out before super, and entering ones (RESUME,
        // ATTACH, CREATE) after it, so observers see the fragment in the matching state.
        lifecycleSubject.a(FragmentLifecycleEvent.PAUSE);
        super.A();
    }

    @Override
    public void B() {
        super.B();
        lifecycleSubject.a(FragmentLifecycleEvent.RESUME);
    }

    @Override
    public void C() {
        F = true;
        lifecycleSubject.a(FragmentLifecycleEvent.START);
    }

    @Override
    public void D() {
        lifecycleSubject.a(FragmentLifecycleEvent.STOP);
        F = true;
    }

    @Override
    public void a(Activity activity) {
        super.a(activity);
        lifecycleSubject.a(FragmentLifecycleEvent.ATTACH);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        lifecycleSubject.a(FragmentLifecycleEvent.CREATE_VIEW);
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        lifecycleSubject.a(FragmentLifecycleEvent.CREATE);
    }

    @Override
    public void w() {
        lifecycleSubject.a(FragmentLifecycleEvent.DESTROY);
        F = true;
    }

    @Override
    public void y() {
        lifecycleSubject.a(FragmentLifecycleEvent.DESTROY_VIEW);
        super.y();
    }

    @Override
    public void z() {
        lifecycleSubject.a(FragmentLifecycleEvent.DETACH);
        F = true;
    }
}
