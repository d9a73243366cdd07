/*
 * Concrete binding for layout_work_pannel, inflated alone or created as the include inside
 * DiyActivityBinding. The constructor maps the root and six views with ids into seven slots and
 * passes them to AbstractWorkPannelBinding. It then tags the root with itself and marks itself
 * dirty. It has no variables, so its bind cycle only sets and clears mDirtyFlags.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.part.diy.widgets.DIYIndicator;

/**
 * The panel included by DiyActivityBinding; that binding's executeBindings(), hasPendingBindings()
 * and invalidateAll() call this one's executePendingBindings(), hasPendingBindings() and
 * invalidateAll().
 */
public class WorkPannelBinding extends AbstractWorkPannelBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.pager, 2);
    sViewsWithIds.put(R.id.progress, 3);
    sViewsWithIds.put(R.id.cancel, 4);
    sViewsWithIds.put(R.id.confirm, 5);
    sViewsWithIds.put(R.id.indicator, 6);
  }
  // variables
  public long mDirtyFlags = -1L;

  public WorkPannelBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: 0 is the root and 1 to 6 follow sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private WorkPannelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base parameter order cancel, confirm, divider, container, indicator,
    // pager, progress. So slot 4 goes first and slot 3 last.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (FrameLayout) bindings[1]
        , (LinearLayout) bindings[0]
        , (DIYIndicator) bindings[6]
        , (ViewPager) bindings[2]
        , (ProgressBar) bindings[3]
        );
    // The container field holds bindings[0], the root view, so this clears the tag
    // DataBinderMapperImpl matched.
    this.container.setTag(null);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // hasPendingBindings() reports true from here until executeBindings() clears the flag to 0.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

}
