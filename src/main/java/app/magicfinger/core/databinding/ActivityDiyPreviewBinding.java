/*
 * Binds the DIY preview layout by looking up its wallpaper image and three buttons once. With no
 * expressions to evaluate, the dirty flag only records whether invalidateAll has run since the
 * last executeBindings.
 */
package app.magicfinger.core.databinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.alrevo.maigcfinger.R;

public class ActivityDiyPreviewBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to a slot in the mapBindings array, and slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wallpaper_view, 1);
    sViewsWithIds.put(R.id.back_button, 2);
    sViewsWithIds.put(R.id.background_button, 3);
    sViewsWithIds.put(R.id.confirm_button, 4);
  }
  public final ImageView wallpaperView;
  public final View backButton;
  public final View backgroundButton;
  public final View confirmButton;
  public long mDirtyFlags = -1L;

  public ActivityDiyPreviewBinding(DataBindingComponent bindingComponent, View root) {
    // There are five slots, the root plus the four views, and null is passed because this layout
    // includes no other layout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ActivityDiyPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero is the count of observed local fields, because this layout observes nothing.
    super(bindingComponent, root, 0);
    this.wallpaperView = (ImageView) bindings[1];
    this.backButton = (View) bindings[2];
    this.backgroundButton = (View) bindings[3];
    this.confirmButton = (View) bindings[4];
    ((View) bindings[0]).setTag(null);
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
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
