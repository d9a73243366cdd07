package app.magic.core.databinding;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alrevo.maigcfinger.R;

public class ActivityWallpaperListBinding extends ViewDataBinding {
  public static final ViewDataBinding.c_2 sIncludes;
  static {
    sIncludes = new ViewDataBinding.c_2(2);
    sIncludes.a[0] = new String[] {"layout_wallpaper_toolbar"};
    sIncludes.b[0] = new int[] {1};
    sIncludes.c[0] = new int[] {R.layout.layout_wallpaper_toolbar};
  }
  public final LayoutWallpaperToolbarBinding toolbar;
  public long mDirtyFlags = -1L;

  public ActivityWallpaperListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 2, sIncludes, null));
  }
  private ActivityWallpaperListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.toolbar = (LayoutWallpaperToolbarBinding) bindings[1];
    this.toolbar.i = this;
    ((View) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    e();
  }

  @Override
  public void a() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
    toolbar.b();
  }

  @Override
  public boolean d() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return toolbar.d();
  }

  @Override
  public void e() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    toolbar.e();
    f();
  }
}
