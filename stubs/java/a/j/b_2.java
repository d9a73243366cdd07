// Stand-in for androidx.databinding DataBinderMapper: a() lists the mappers it depends on.
package a.j;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

public abstract class b_2 {
    public abstract ViewDataBinding a(d_2 component, View view, int layoutId);

    public abstract ViewDataBinding a(d_2 component, View[] views, int layoutId);

    public List<b_2> a() {
        return Collections.emptyList();
    }
}
