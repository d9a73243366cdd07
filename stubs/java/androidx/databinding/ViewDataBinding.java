// Stand-in for androidx.databinding ViewDataBinding: mapBindings maps a layout's views into slots by tag, id and include.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    final View mRoot;
    public ViewDataBinding mContainingBinding;

    /**
     * Ignores bindingComponent and localFieldCount, which the library stores for observing fields.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    /**
     * Always runs executeBindings; the library skips it unless bindings are pending and forwards
     * to a containing binding.
     */
    public void executePendingBindings() {
        executeBindings();
    }

    /**
     * Posts a rebind on every call; the library marks a rebind pending and schedules only one
     * until it runs.
     */
    public void requestRebind() {
        if (mContainingBinding != null) mContainingBinding.requestRebind();
        else mRoot.post(this::executePendingBindings);
    }

    public View getRoot() {
        return mRoot;
    }

    public static Object[] mapBindings(DataBindingComponent component, View root, int count, IncludedLayouts includes, SparseIntArray ids) {
        Object[] bindings = new Object[count];
        map(component, root, bindings, includes, ids, true);
        return bindings;
    }

    static void map(DataBindingComponent component, View view, Object[] bindings, IncludedLayouts includes, SparseIntArray ids, boolean root) {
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
        String[] names = includes != null && index >= 0 ? includes.layouts[index] : null;
        children:
        for (int k = 0; k < group.getChildCount(); k++) {
            View child = group.getChildAt(k);
            if (names != null && child.getTag() instanceof String) {
                for (int n = 0; n < names.length; n++) {
                    if (child.getTag().equals("layout/" + names[n] + "_0")) {
                        bindings[includes.indexes[index][n]] = DataBindingUtil.bind(component, child, includes.layoutIds[index][n]);
                        continue children;
                    }
                }
            }
            map(component, child, bindings, includes, ids, false);
        }
    }

    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int count) {
            layouts = new String[count][];
            indexes = new int[count][];
            layoutIds = new int[count][];
        }
    }
}
