package app.databinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.plattysoft.leonids.ParticleView;
import com.alrevo.maigcfinger.R;

public class DiyActivityBinding extends AbstractDiyBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, slot 1 the included work panel, and slots 2–5 the ids below. That makes
    // six, matching the 6 passed to ViewDataBinding.mapBindings and the indexes the constructor casts.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.layouts[0] = new String[] {"layout_work_pannel"};
    sIncludes.indexes[0] = new int[] {1};
    sIncludes.layoutIds[0] = new int[] {R.layout.layout_work_pannel};
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wallpaper, 2);
    sViewsWithIds.put(R.id.canvas_view, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.back, 5);
  }
  // views
  public final FrameLayout rootLayout;
  // variables
  public long mDirtyFlags = -1L;

  public DiyActivityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DiyActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must match AbstractDiyBinding: back, canvasView, workPannel, toolbar,
    // wallpaper.
    super(bindingComponent, root, 1
        , (ImageView) bindings[5]
        , (ParticleView) bindings[3]
        , (AbstractWorkPannelBinding) bindings[1]
        , (FrameLayout) bindings[4]
        , (ImageView) bindings[2]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
    // Clearing its own flags and then calling workPannel.executePendingBindings() keeps the include
    // in step with this binding.
    workPannel.executePendingBindings();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports dirty if either this binding or the included panel still has flags set.
    if (workPannel.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks this binding with 2 and also invalidates the include before requestRebind().
        mDirtyFlags = 2L;
    }
    workPannel.invalidateAll();
    requestRebind();
  }

}
