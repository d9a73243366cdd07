/*
 * Concrete binding for activity_webview, built by DataBinderMapperImpl once the root tag matches.
 * It maps the root plus the toolbar, title and web view into a four-slot array and passes the
 * three views to AbstractWebViewBinding. It keeps the RelativeLayout root as rootLayout and
 * registers itself on the root view before marking itself dirty.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alrevo.maigcfinger.R;

public class WebViewActivityBinding extends AbstractWebViewBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.webview, 3);
  }
  // views
  public final RelativeLayout rootLayout;
  // variables
  public long mDirtyFlags = -1L;

  public WebViewActivityBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 root, 1 toolbar, 2 title, 3 webview, matching sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private WebViewActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order is title (slot 2), toolbar (slot 1), webview (slot 3), following
    // AbstractWebViewBinding's parameter list.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (FrameLayout) bindings[1]
        , (WebView) bindings[3]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Moves mDirtyFlags from -1 to 1 and requests a rebind.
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
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

}
