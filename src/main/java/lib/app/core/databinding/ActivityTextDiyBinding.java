package lib.app.core.databinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.magicfinger.core.databinding.LayoutDiyPanelBinding;

import com.alrevo.maigcfinger.R;

public class ActivityTextDiyBinding extends ViewDataBinding {
  public static final ViewDataBinding.c_2 sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, slot 1 the included panel, slots 2-3 the ids below.
    sIncludes = new ViewDataBinding.c_2(4);
    sIncludes.a[0] = new String[] {"layout_diy_panel"};
    sIncludes.b[0] = new int[] {1};
    sIncludes.c[0] = new int[] {R.layout.layout_diy_panel};
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wallpaper_view, 2);
    sViewsWithIds.put(R.id.loading, 3);
  }
  public final LayoutDiyPanelBinding textPanel;
  public final ImageView wallpaperView;
  public final View loading;
  public long mDirtyFlags = -1L;

  public ActivityTextDiyBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityTextDiyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.textPanel = (LayoutDiyPanelBinding) bindings[1];
    this.textPanel.i = this;
    this.wallpaperView = (ImageView) bindings[2];
    this.loading = (View) bindings[3];
    ((View) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    e();
  }

  @Override
  public void a() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
    textPanel.b();
  }

  @Override
  public boolean d() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return textPanel.d();
  }

  @Override
  public void e() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    textPanel.e();
    f();
  }
}
