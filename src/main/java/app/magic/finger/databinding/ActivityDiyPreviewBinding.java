/*
 * Binding for the DIY preview screen. mapBindings finds the preview image, the ParticleView effect
 * container and the pick and apply buttons by id in a five-slot array, and the constructor keeps
 * them in final fields. It has no bound variables, so executeBindings only clears the dirty flag
 * that invalidateAll sets.
 */
package app.magic.finger.databinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alrevo.maigcfinger.R;
import com.plattysoft.leonids.ParticleView;

public class ActivityDiyPreviewBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.preview_image, 1);
    sViewsWithIds.put(R.id.effect_container, 2);
    sViewsWithIds.put(R.id.pick_button, 3);
    sViewsWithIds.put(R.id.apply_button, 4);
  }
  public final ImageView previewImage;
  public final ParticleView effectContainer;
  public final TextView pickButton;
  public final TextView applyButton;
  /**
   * Starts at -1. invalidateAll sets it to 1 and executeBindings sets it to 0; any non-zero value
   * means a rebind is pending.
   */
  public long mDirtyFlags = -1L;

  public ActivityDiyPreviewBinding(DataBindingComponent bindingComponent, View root) {
    // Size 5 is the root in slot 0 plus the four ids put into sViewsWithIds at 1 to 4; adding a
    // view means growing both.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ActivityDiyPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.previewImage = (ImageView) bindings[1];
    // effect_container must be a ParticleView in the layout, or this cast fails.
    this.effectContainer = (ParticleView) bindings[2];
    this.pickButton = (TextView) bindings[3];
    this.applyButton = (TextView) bindings[4];
    ((View) bindings[0]).setTag(null);
    // With the root tag already cleared, tagging the root with this binding lets the library map
    // the view back to it.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs last, after every field is set, so the scheduled rebind sees a fully built binding.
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
