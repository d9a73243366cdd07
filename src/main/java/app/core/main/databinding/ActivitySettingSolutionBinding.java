/*
 * View binding for the solution-settings screen. The public constructor has mapBindings find the
 * back button, tab indicator and view pager in a four-slot array, and the private constructor
 * keeps them in final fields. It has no bound variables, so its dirty flag only records whether a
 * rebind is pending after invalidateAll.
 */
package app.core.main.databinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.part.setting.widget.Indicator;

public class ActivitySettingSolutionBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.tab_indicator, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
  }
  public final ImageView back;
  public final Indicator tabIndicator;
  public final ViewPager viewPager;
  /**
   * Starts as -1 (all bits set). invalidateAll sets it to 1, executeBindings resets it to 0, and
   * hasPendingBindings reports any non-zero value as pending.
   */
  public long mDirtyFlags = -1L;

  public ActivitySettingSolutionBinding(DataBindingComponent bindingComponent, View root) {
    // Slot 0 is the root and slots 1 to 3 follow the ids put into sViewsWithIds, so the size must
    // stay 4 unless a view is added to both.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ActivitySettingSolutionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.back = (ImageView) bindings[1];
    this.tabIndicator = (Indicator) bindings[2];
    this.viewPager = (ViewPager) bindings[3];
    ((View) bindings[0]).setTag(null);
    // The root's tag has just been cleared now that mapping is done. Tagging the root with this
    // binding under the dataBinding id lets the library find the binding from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs last, after every field is set, so the rebind it schedules sees a fully built binding.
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
