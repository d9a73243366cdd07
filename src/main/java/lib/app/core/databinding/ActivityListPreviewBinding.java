/*
 * Data-binding class for a layout with no bound variables. It resolves eleven id-tagged views once
 * in its constructor and exposes them as final fields. The dirty-flag methods only track whether a
 * rebind is pending, since there is nothing to bind.
 */
package lib.app.core.databinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevo.maigcfinger.R;

public class ActivityListPreviewBinding extends ViewDataBinding {
  /**
   * Each value is a slot index in the array that mapBindings fills; it must match the index cast
   * in the private constructor.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.effect_container, 1);
    sViewsWithIds.put(R.id.effect_list, 2);
    sViewsWithIds.put(R.id.download_progress, 3);
    sViewsWithIds.put(R.id.top_bar, 4);
    sViewsWithIds.put(R.id.back, 5);
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(R.id.change_wallpaper, 7);
    sViewsWithIds.put(R.id.wallpaper_list, 8);
    sViewsWithIds.put(R.id.diy, 9);
    sViewsWithIds.put(R.id.share_container, 10);
    sViewsWithIds.put(R.id.use_effect, 11);
  }
  public final ViewGroup effectContainer;
  public final RecyclerView effectList;
  public final View downloadProgress;
  public final View topBar;
  public final View back;
  public final TextView title;
  public final View changeWallpaper;
  public final RecyclerView wallpaperList;
  public final View diy;
  public final View shareContainer;
  public final TextView useEffect;
  /**
   * Starts with every bit set, so a pending rebind is reported even before invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public ActivityListPreviewBinding(DataBindingComponent bindingComponent, View root) {
    // 12 slots: slot 0 is the root and slots 1 to 11 are the views listed in sViewsWithIds; no
    // included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private ActivityListPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable fields, since the layout binds no variables.
    super(bindingComponent, root, 0);
    this.effectContainer = (ViewGroup) bindings[1];
    this.effectList = (RecyclerView) bindings[2];
    this.downloadProgress = (View) bindings[3];
    this.topBar = (View) bindings[4];
    this.back = (View) bindings[5];
    this.title = (TextView) bindings[6];
    this.changeWallpaper = (View) bindings[7];
    this.wallpaperList = (RecyclerView) bindings[8];
    this.diy = (View) bindings[9];
    this.shareContainer = (View) bindings[10];
    this.useEffect = (TextView) bindings[11];
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so data-binding lookups on the view return this object.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Marks the binding dirty and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // With no expressions to evaluate, executing only clears the dirty state.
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
