// Stand-in for androidx.databinding ViewDataBinding: a(...) maps a layout's views into slots by tag, id and include.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    public final View d;
    public ViewDataBinding i;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        d = root;
    }

    public abstract void a();

    public abstract boolean d();

    public abstract void e();

    public void b() {
        a();
    }

    public void f() {
        if (i != null) i.f();
        else d.post(this::b);
    }

    public static Object[] a(DataBindingComponent component, View root, int count, c_2 includes, SparseIntArray ids) {
        Object[] bindings = new Object[count];
        map(component, root, bindings, includes, ids, true);
        return bindings;
    }

    static void map(DataBindingComponent component, View view, Object[] bindings, c_2 includes, SparseIntArray ids, boolean root) {
        Object tag = view.getTag();
        String t = tag instanceof String ? (String) tag : "";
        int index = -1;
        if (root && t.startsWith("layout")) index = Integer.parseInt(t.substring(t.lastIndexOf('_') + 1));
        else if (t.startsWith("binding_")) index = Integer.parseInt(t.substring(8));
        if (index >= 0) {
            if (bindings[index] == null) bindings[index] = view;
        } else if (ids != null && ids.get(view.getId(), -1) >= 0 && bindings[ids.get(view.getId())] == null) {
            bindings[ids.get(view.getId())] = view;
        }
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        String[] names = includes != null && index >= 0 ? includes.a[index] : null;
        children:
        for (int k = 0; k < group.getChildCount(); k++) {
            View child = group.getChildAt(k);
            if (names != null && child.getTag() instanceof String) {
                for (int n = 0; n < names.length; n++) {
                    if (child.getTag().equals("layout/" + names[n] + "_0")) {
                        bindings[includes.b[index][n]] = DataBindingUtil.bind(component, child, includes.c[index][n]);
                        continue children;
                    }
                }
            }
            map(component, child, bindings, includes, ids, false);
        }
    }

    public static class c_2 {
        public final String[][] a;
        public final int[][] b;
        public final int[][] c;

        public c_2(int count) {
            a = new String[count][];
            b = new int[count][];
            c = new int[count][];
        }
    }
}
