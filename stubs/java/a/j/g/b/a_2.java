// Stand-in for the databinding library's baseAdapters DataBinderMapperImpl: binds no layouts.
package a.j.g.b;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import a.j.b_2;
import a.j.d_2;

public class a_2 extends b_2 {
    @Override
    public ViewDataBinding a(d_2 component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding a(d_2 component, View[] views, int layoutId) {
        return null;
    }
}
