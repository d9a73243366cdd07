// Stand-in for androidx.databinding DataBindingUtil (also a.k.e_2): binds through app.core.DataBinderMapperImpl and the mappers its a() lists.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;

import a.j.b_2;
import a.j.d_2;

public class DataBindingUtil {
    static b_2 mapper;

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(null, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        return bind(null, attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(d_2 component, View view, int layoutId) {
        try {
            if (mapper == null) mapper = (b_2) Class.forName("app.core.DataBinderMapperImpl").getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ArrayDeque<b_2> queue = new ArrayDeque<>();
        queue.add(mapper);
        while (!queue.isEmpty()) {
            b_2 m = queue.poll();
            ViewDataBinding binding = m.a(component, view, layoutId);
            if (binding != null) return (T) binding;
            queue.addAll(m.a());
        }
        return null;
    }
}
