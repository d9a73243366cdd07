/*
 * Base binding for the main indicator item. It holds the image, title and root layout views that a
 * subclass constructor passes in after mapping them from the inflated layout, and it adds no
 * behavior of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractItemMainIndicatorBinding extends ViewDataBinding {
  public final ImageView image;
  public final RelativeLayout rootLayout;
  public final TextView title;

  public AbstractItemMainIndicatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, RelativeLayout rootLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.rootLayout = rootLayout;
    this.title = title;
  }
}
