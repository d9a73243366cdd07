// Stand-in for androidx.fragment FragmentManager: attaches fragments to containers and moves them with its host.
package androidx.fragment.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final Activity host;
    final Fragment parent;
    final List<Fragment> added = new ArrayList<>();
    int state;

    public FragmentManager(Activity host, Fragment parent) {
        this.host = host;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    Activity activity() {
        return host != null ? host : parent.activity;
    }

    public void dispatch(int target) {
        state = target;
        for (Fragment f : new ArrayList<>(added)) f.move(target, this);
    }

    void add(ViewGroup container, Fragment f) {
        f.container = container;
        added.add(f);
        f.move(state, this);
    }

    void remove(Fragment f) {
        added.remove(f);
        f.move(0, this);
    }

    void put(int containerId, Fragment f, boolean replace) {
        View v = host != null ? host.findViewById(containerId) : parent.view.findViewById(containerId);
        if (replace) {
            for (Fragment old : new ArrayList<>(added)) if (old.container == v) remove(old);
        }
        // A missing container id still adds the fragment, with no view attached; the library
        // throws IllegalArgumentException for it.
        add((ViewGroup) v, f);
    }
}
