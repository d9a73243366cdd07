/*
 * Concrete binding for item_main_indicator, created by DataBinderMapperImpl when the root tag
 * matches. The constructor maps the views into a three-slot array, hands them to the base class,
 * stores itself on the root view and marks itself dirty. It has no variables, so a later
 * executeBindings() only clears mDirtyFlags.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alrevo.maigcfinger.R;

public class ItemMainIndicatorBinding extends AbstractItemMainIndicatorBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.title, 2);
  }
  // variables
  public long mDirtyFlags = -1L;

  public ItemMainIndicatorBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 is the root, 1 the image and 2 the title. These match the indexes in
    // sViewsWithIds and the casts below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemMainIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[2]
        );
    // rootLayout is bindings[0], the root view, so this clears the layout tag that
    // DataBinderMapperImpl checked.
    this.rootLayout.setTag(null);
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
