// Stand-in for androidx.fragment FragmentTransaction: ops run on commit.
package a.l.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class r {
    final FragmentManager fm;
    final List<Object[]> ops = new ArrayList<>();

    r(FragmentManager fm) {
        this.fm = fm;
    }

    public void a(int containerId, Fragment fragment, String tag, int op) {
        ops.add(new Object[] {containerId, fragment, op == 2});
    }

    public int a() {
        for (Object[] op : ops) fm.put((Integer) op[0], (Fragment) op[1], (Boolean) op[2]);
        return 0;
    }
}
