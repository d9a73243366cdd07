/*
 * Binding for the wallpaper preview screen. mapBindings fills a five-slot array: the root, the
 * included toolbar's binding in slot 1, and the preview image and the use and save buttons, found
 * by id, in slots 2 to 4. The toolbar binding is linked back to this one, and executeBindings,
 * hasPendingBindings and invalidateAll each act on this binding and then on the toolbar.
 */
package app.magic.core.databinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alrevo.maigcfinger.R;

public class ActivityWallpaperPreviewBinding extends ViewDataBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Both tables must agree with the slot count 5 given to mapBindings. The include takes slot 1
    // and the three ids take 2, 3 and 4, with no slot used twice.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.layouts[0] = new String[] {"layout_wallpaper_toolbar"};
    sIncludes.indexes[0] = new int[] {1};
    sIncludes.layoutIds[0] = new int[] {R.layout.layout_wallpaper_toolbar};
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.preview, 2);
    sViewsWithIds.put(R.id.use, 3);
    sViewsWithIds.put(R.id.save, 4);
  }
  public final LayoutWallpaperToolbarBinding toolbar;
  public final ImageView preview;
  public final TextView useButton;
  public final TextView saveButton;
  public long mDirtyFlags = -1L;

  public ActivityWallpaperPreviewBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityWallpaperPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.toolbar = (LayoutWallpaperToolbarBinding) bindings[1];
    // Links the child so that its rebind requests are routed through this binding.
    this.toolbar.mContainingBinding = this;
    this.preview = (ImageView) bindings[2];
    this.useButton = (TextView) bindings[3];
    this.saveButton = (TextView) bindings[4];
    ((View) bindings[0]).setTag(null);
    // The root's tag has just been cleared now that mapping is done. Tagging the root with this
    // binding lets the library look the binding up from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
    // One executeBindings call clears this binding's flags and then flushes the toolbar's pending
    // work.
    toolbar.executePendingBindings();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The binding stays pending while the toolbar has work, even if its own flags are zero.
    return toolbar.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    // Invalidating the toolbar as well makes the next rebind refresh both layouts.
    toolbar.invalidateAll();
    requestRebind();
  }
}
