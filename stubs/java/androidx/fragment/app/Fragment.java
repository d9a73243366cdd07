// Stand-in for androidx.fragment Fragment: real and short lifecycle members; its FragmentManager moves it through the states.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public boolean F;
    Activity activity;
    FragmentManager child;
    ViewGroup container;
    View view;
    int state;
    int max = 4;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public void a(Activity activity) {
    }

    public void b(Bundle savedInstanceState) {
    }

    public void a(View view, Bundle savedInstanceState) {
    }

    public void a(Bundle savedInstanceState) {
    }

    public void C() {
    }

    public void B() {
    }

    public void A() {
    }

    public void D() {
    }

    public void y() {
    }

    public void w() {
    }

    public void z() {
    }

    public Context j() {
        return activity;
    }

    public Resources q() {
        return activity.getResources();
    }

    public FragmentManager getChildFragmentManager() {
        if (child == null) child = new FragmentManager(null, this);
        return child;
    }

    void move(int target, FragmentManager fm) {
        target = Math.min(target, max);
        while (state < target) {
            switch (state++) {
                case 0:
                    activity = fm.activity();
                    a(activity);
                    b((Bundle) null);
                    break;
                case 1:
                    view = a(LayoutInflater.from(activity), container, null);
                    if (view != null) {
                        if (container != null) container.addView(view);
                        a(view, null);
                    }
                    a((Bundle) null);
                    break;
                case 2:
                    C();
                    break;
                default:
                    B();
            }
            if (child != null) child.dispatch(state);
        }
        while (state > target) {
            if (child != null) child.dispatch(state - 1);
            switch (state--) {
                case 4:
                    A();
                    break;
                case 3:
                    D();
                    break;
                case 2:
                    y();
                    if (view != null && container != null) container.removeView(view);
                    view = null;
                    break;
                default:
                    w();
                    z();
            }
        }
    }
}
