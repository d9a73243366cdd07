/*
 * Binding for the reusable toolbar layout with a back button and a title. It is used on its own or
 * as the include inside the wallpaper list and preview bindings, which call its pending-bindings
 * methods. It keeps the root itself, a FrameLayout from slot 0, as toolbarLayout.
 */
package app.magic.core.databinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alrevo.maigcfinger.R;

public class LayoutWallpaperToolbarBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.title, 2);
  }
  public final FrameLayout toolbarLayout;
  public final ImageView back;
  public final TextView title;
  public long mDirtyFlags = -1L;

  public LayoutWallpaperToolbarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private LayoutWallpaperToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slot 0 is the root, so the layout's root must be a FrameLayout or this cast fails.
    this.toolbarLayout = (FrameLayout) bindings[0];
    this.back = (ImageView) bindings[1];
    this.title = (TextView) bindings[2];
    // The root's tag is cleared after mapping and is then set below to point at this binding.
    this.toolbarLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 1 and requesting a rebind keeps hasPendingBindings true until the next
        // executeBindings resets the flag to 0. A containing binding that calls this method
        // therefore marks both as dirty.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
