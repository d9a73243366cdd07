/*
 * Data-binding class for the text DIY layout. It embeds the layout_diy_panel include as textPanel,
 * alongside a wallpaper ImageView and a loading view. Each binding step is passed on to the panel:
 * executing, asking for pending state and invalidating all cover both this binding and the
 * included one.
 */
package lib.app.core.databinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.magicfinger.core.databinding.LayoutDiyPanelBinding;

import com.alrevo.maigcfinger.R;

public class ActivityTextDiyBinding extends ViewDataBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, slot 1 the included panel, slots 2-3 the ids below.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The include entries are registered under index 0, the root, as the parent that contains the
    // included layout.
    sIncludes.layouts[0] = new String[] {"layout_diy_panel"};
    sIncludes.indexes[0] = new int[] {1};
    sIncludes.layoutIds[0] = new int[] {R.layout.layout_diy_panel};
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wallpaper_view, 2);
    sViewsWithIds.put(R.id.loading, 3);
  }
  public final LayoutDiyPanelBinding textPanel;
  public final ImageView wallpaperView;
  public final View loading;
  public long mDirtyFlags = -1L;

  public ActivityTextDiyBinding(DataBindingComponent bindingComponent, View root) {
    // 4 slots: root, included panel, wallpaper_view and loading.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityTextDiyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.textPanel = (LayoutDiyPanelBinding) bindings[1];
    // Links the child to this binding so rebind requests from the panel are routed through this
    // parent.
    this.textPanel.mContainingBinding = this;
    this.wallpaperView = (ImageView) bindings[2];
    this.loading = (View) bindings[3];
    ((View) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
    // The panel's bindings are flushed in the same pass, after this binding's own flag is cleared.
    textPanel.executePendingBindings();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending if either this binding or the included panel still has work.
    return textPanel.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    // The panel is invalidated as well, so a full rebind covers both layouts.
    textPanel.invalidateAll();
    requestRebind();
  }
}
