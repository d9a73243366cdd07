/*
 * Concrete binding for activity_list_preview. The constructor maps the root and eight views with
 * ids into a nine-slot array. It passes all but the root to AbstractListPreviewBinding in a fixed
 * argument order, keeps the root as rootLayout and registers itself on the root view. The dirty
 * flag starts at -1, invalidateAll() sets it to 1 and executeBindings() clears it.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.plattysoft.leonids.ParticleView;
import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.part.preview.widgets.EffectPreviewRecyclerView;

public class ListPreviewActivityBinding extends AbstractListPreviewBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 8 are the bindings indexes the constructor casts. Changing a number here needs
    // the matching cast changed too.
    sViewsWithIds.put(R.id.wallpaper, 1);
    sViewsWithIds.put(R.id.listview, 2);
    sViewsWithIds.put(R.id.canvas_view, 3);
    sViewsWithIds.put(R.id.next, 4);
    sViewsWithIds.put(R.id.use, 5);
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.back, 7);
    sViewsWithIds.put(R.id.loading, 8);
  }
  // views
  public final FrameLayout rootLayout;
  // variables
  public long mDirtyFlags = -1L;

  public ListPreviewActivityBinding(DataBindingComponent bindingComponent, View root) {
    // Nine is the root in slot 0 plus the eight ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ListPreviewActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order, not slot order. Slot 7 (back) comes
    // first and slot 1 (wallpaper) last.
    super(bindingComponent, root, 0
        , (ImageView) bindings[7]
        , (ParticleView) bindings[3]
        , (EffectPreviewRecyclerView) bindings[2]
        , (ProgressBar) bindings[8]
        , (TextView) bindings[4]
        , (FrameLayout) bindings[6]
        , (LinearLayout) bindings[5]
        , (ImageView) bindings[1]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Storing this under the dataBinding tag id keeps the binding reachable from its root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // With no variables, executeBindings() only clears the flags.
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from the constructor's invalidateAll() call until executeBindings() resets the
        // flags to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the binding dirty before requestRebind().
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

}
