// Stand-in for androidx.fragment FragmentTransaction: ops run on commit.
package a.l.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class r {
    final FragmentManager fm;
    final List<Runnable> ops = new ArrayList<>();

    r(FragmentManager fm) {
        this.fm = fm;
    }

    public void a(int containerId, Fragment fragment, String tag, int op) {
        ops.add(() -> fm.put(containerId, fragment, op == 2));
    }

    public int a() {
        for (Runnable op : ops) op.run();
        return 0;
    }
}
