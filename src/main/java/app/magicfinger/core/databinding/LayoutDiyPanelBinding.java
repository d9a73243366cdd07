/*
 * Binds the DIY panel layout and exposes its reset and apply buttons, indicator and pager. When
 * the bitmap DIY activity binding includes it, that owner links it and forwards invalidation and
 * pending checks to it.
 */
package app.magicfinger.core.databinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.magicfinger.core.widget.PanelIndicator;

import com.alrevo.maigcfinger.R;

public class LayoutDiyPanelBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 4 follow this order, so each cast in the private constructor must match that
    // view's type in the layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.reset_button, 1);
    sViewsWithIds.put(R.id.indicator, 2);
    sViewsWithIds.put(R.id.apply_button, 3);
    sViewsWithIds.put(R.id.view_pager, 4);
  }
  public final View resetButton;
  public final PanelIndicator indicator;
  public final View applyButton;
  public final ViewPager viewPager;
  public long mDirtyFlags = -1L;

  public LayoutDiyPanelBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  /**
   * Only reached through the public constructor, which supplies the array that mapBindings built.
   */
  private LayoutDiyPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.resetButton = (View) bindings[1];
    this.indicator = (PanelIndicator) bindings[2];
    this.applyButton = (View) bindings[3];
    this.viewPager = (ViewPager) bindings[4];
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
        // True from construction until the first executeBindings, and again after each
        // invalidateAll.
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
