/*
 * Abstract binding for the list preview screen. A concrete subclass finds the views and passes
 * them to this constructor, which keeps them in final fields for callers. It holds no binding
 * logic; the local field count goes straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alrevo.maigcfinger.part.preview.widgets.EffectPreviewRecyclerView;
import com.plattysoft.leonids.ParticleView;

public abstract class AbstractListPreviewBinding extends ViewDataBinding {
  public final ImageView backButton;
  public final ParticleView particleView;
  public final EffectPreviewRecyclerView recyclerView;
  public final ProgressBar loadingView;
  public final TextView nextButton;
  public final FrameLayout titleBar;
  public final LinearLayout useButton;
  public final ImageView backgroundImage;

  public AbstractListPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ParticleView canvasView, EffectPreviewRecyclerView listview,
      ProgressBar loading, TextView next, FrameLayout toolbar, LinearLayout use,
      ImageView wallpaper) {
    // Parameter names differ from the field names. back, canvasView, listview, loading, next,
    // toolbar, use and wallpaper fill, in that order, backButton, particleView, recyclerView,
    // loadingView, nextButton, titleBar, useButton and backgroundImage.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = back;
    this.particleView = canvasView;
    this.recyclerView = listview;
    this.loadingView = loading;
    this.nextButton = next;
    this.titleBar = toolbar;
    this.useButton = use;
    this.backgroundImage = wallpaper;
  }
}
