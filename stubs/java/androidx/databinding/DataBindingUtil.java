// Stand-in for androidx.databinding DataBindingUtil (also a.k.e_2): binds through app.core.DataBinderMapperImpl.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import a.j.b_2;
import a.j.d_2;

public class DataBindingUtil {
    static final b_2 mapper = new app.core.DataBinderMapperImpl();

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(null, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return bind(null, inflater.inflate(layoutId, parent, attachToParent), layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(d_2 component, View view, int layoutId) {
        ViewDataBinding binding = mapper.a(component, view, layoutId);
        for (b_2 dependency : mapper.a()) {
            if (binding == null) binding = dependency.a(component, view, layoutId);
        }
        return (T) binding;
    }
}
