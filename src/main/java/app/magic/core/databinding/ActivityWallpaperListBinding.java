/*
 * Binding for the wallpaper list screen, whose only mapped child is the included toolbar layout.
 * The static IncludedLayouts tells mapBindings to place the toolbar's own binding in slot 1. The
 * constructor links that child to this binding, and the pending-bindings methods pass each call on
 * to it so both stay in step.
 */
package app.magic.core.databinding;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alrevo.maigcfinger.R;

public class ActivityWallpaperListBinding extends ViewDataBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Size 2 matches the binding array: slot 0 is the root and slot 1 is the include found under
    // it.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.layouts[0] = new String[] {"layout_wallpaper_toolbar"};
    sIncludes.indexes[0] = new int[] {1};
    sIncludes.layoutIds[0] = new int[] {R.layout.layout_wallpaper_toolbar};
  }
  public final LayoutWallpaperToolbarBinding toolbar;
  public long mDirtyFlags = -1L;

  public ActivityWallpaperListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
  }
  private ActivityWallpaperListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.toolbar = (LayoutWallpaperToolbarBinding) bindings[1];
    // Links the include to this binding so that its rebind requests are routed through this one.
    this.toolbar.mContainingBinding = this;
    ((View) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
    // This binding's own flags are cleared first and the toolbar then runs its pending work, so
    // one executeBindings call covers both.
    toolbar.executePendingBindings();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The binding still counts as pending while the toolbar has work, even if its own flags are
    // clear.
    return toolbar.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value counts as pending in hasPendingBindings; the toolbar is invalidated
        // too, so both rebind together.
        mDirtyFlags = 2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }
}
