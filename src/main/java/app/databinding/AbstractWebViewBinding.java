/*
 * Base binding for the web view screen. It keeps the title text view and the WebView passed by a
 * subclass constructor as public final fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractWebViewBinding extends ViewDataBinding {
  public final TextView title;
  public final WebView webview;

  public AbstractWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, FrameLayout toolbar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.webview = webview;
  }
}
