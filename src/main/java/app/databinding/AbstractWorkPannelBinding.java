/*
 * Base binding for the work panel, keeping the cancel and confirm buttons, container,
 * DIYIndicator, ViewPager and progress bar as public final fields. A subclass constructor supplies
 * the views. WorkPannelBinding fills them from its mapped bindings array, and AbstractDiyBinding
 * holds one of these as its workPannel field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alrevo.maigcfinger.part.diy.widgets.DIYIndicator;

public abstract class AbstractWorkPannelBinding extends ViewDataBinding {
  public final ImageView cancel;
  public final ImageView confirm;
  public final LinearLayout container;
  public final DIYIndicator indicator;
  public final ViewPager pager;
  public final ProgressBar progress;

  public AbstractWorkPannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancel, ImageView confirm, FrameLayout divider, LinearLayout container,
      DIYIndicator indicator, ViewPager pager, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.container = container;
    this.indicator = indicator;
    this.pager = pager;
    this.progress = progress;
  }
}
