// Stand-in for androidx.fragment Fragment: lifecycle members; its FragmentManager moves it through the states.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public boolean mCalled;
    Activity activity;
    FragmentManager child;
    ViewGroup container;
    View view;
    int state;
    int max = 4;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onAttach(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public Context getContext() {
        return activity;
    }

    /**
     * Throws NullPointerException when detached; the library throws IllegalStateException.
     */
    public Resources getResources() {
        return activity.getResources();
    }

    /**
     * Creates the child manager even before attach; the library throws IllegalStateException then.
     */
    public FragmentManager getChildFragmentManager() {
        if (child == null) child = new FragmentManager(null, this);
        return child;
    }

    /**
     * mCalled is never checked and every saved state passed is null; the library throws if a
     * callback skips its super call, and passes saved state on recreation.
     */
    void move(int target, FragmentManager fm) {
        target = Math.min(target, max);
        while (state < target) {
            switch (state++) {
                case 0:
                    activity = fm.activity();
                    onAttach(activity);
                    onCreate(null);
                    break;
                case 1:
                    view = onCreateView(LayoutInflater.from(activity), container, null);
                    if (view != null) {
                        if (container != null) container.addView(view);
                        onViewCreated(view, null);
                    }
                    onActivityCreated(null);
                    break;
                case 2:
                    onStart();
                    break;
                default:
                    onResume();
            }
            if (child != null) child.dispatch(state);
        }
        while (state > target) {
            if (child != null) child.dispatch(state - 1);
            switch (state--) {
                case 4:
                    onPause();
                    break;
                case 3:
                    onStop();
                    break;
                case 2:
                    onDestroyView();
                    if (view != null && container != null) container.removeView(view);
                    view = null;
                    break;
                default:
                    onDestroy();
                    onDetach();
            }
        }
    }
}
