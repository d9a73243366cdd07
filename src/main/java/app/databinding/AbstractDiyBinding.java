/*
 * Base binding for the DIY screen. It holds final references to the back button, particle canvas,
 * toolbar, wallpaper image and the binding of the included work panel, all handed in by a subclass
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.plattysoft.leonids.ParticleView;

public abstract class AbstractDiyBinding extends ViewDataBinding {
  public final ImageView back;
  public final ParticleView canvasView;
  public final AbstractWorkPannelBinding workPannel;
  public final FrameLayout toolbar;
  public final ImageView wallpaper;

  public AbstractDiyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ParticleView canvasView, AbstractWorkPannelBinding workPannel,
      FrameLayout toolbar, ImageView wallpaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.canvasView = canvasView;
    this.workPannel = workPannel;
    // link the included layout's binding back to this one
    ViewDataBinding containedBinding = this.workPannel;
    // The null check lets construction go on when no panel binding is passed. In that case no
    // containing link is set.
    if (containedBinding != null) {
      containedBinding.mContainingBinding = this;
    }
    this.toolbar = toolbar;
    this.wallpaper = wallpaper;
  }
}
