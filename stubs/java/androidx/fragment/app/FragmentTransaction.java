// Stand-in for androidx.fragment FragmentTransaction: ops run on commit.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    final FragmentManager fm;
    final List<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager fm) {
        this.fm = fm;
    }

    public void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        ops.add(() -> fm.put(containerId, fragment, op == 2));
    }

    /**
     * Runs ops now; the library's commit runs them later.
     */
    public int commit() {
        for (Runnable op : ops) op.run();
        return 0;
    }
}
