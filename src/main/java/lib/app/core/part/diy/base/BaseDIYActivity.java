package lib.app.core.part.diy.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import app.magicfinger.core.part.diy.activity.PreviewTouchListener;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.common.effect.EffectDisplayView;

import lib.app.core.databinding.ActivityTextDiyBinding;
import lib.app.core.part.diy.EffectUtil;
import lib.app.core.ui.base.BaseActivity;
import lib.app.core.wallpaper.manager.WallpaperHelper;

/**
 * Base screen for DIY editing. onCreate inflates the binding and then runs initViews, which shows
 * the current wallpaper and lays an EffectDisplayView over the root. Subclasses can swap the
 * layout or the view setup by overriding those two hooks. showEffectPreview loads an effect from
 * its directory into the overlay. onDestroy releases the overlay, so effectView must have been
 * created by then.
 */
public class BaseDIYActivity extends BaseActivity implements View.OnClickListener {
    public ActivityTextDiyBinding diyBinding;
    public EffectDisplayView effectView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initViews reads diyBinding, which only exists once setContentBinding has
        // run.
        setContentBinding();
        initViews();
    }

    public void setContentBinding() {
        diyBinding = DataBindingUtil.setContentView(this, R.layout.activity_text_diy);
    }

    public void initViews() {
        showWallpaperAndEffectView(diyBinding.wallpaperView, diyBinding.getRoot(), WallpaperHelper.getInstance().getCurrentWallpaper());
    }

    /** Shows the wallpaper and lays a touchable effect view over the content. */
    public void showWallpaperAndEffectView(ImageView wallpaperView, View content, Bitmap wallpaper) {
        wallpaperView.setImageBitmap(wallpaper);
        effectView = new EffectDisplayView((ViewGroup) content);
        effectView.attach(1);
        effectView.setOnTouchListener(new PreviewTouchListener(this));
    }

    @Override
    public void onClick(View v) {
    }

    public void showEffectPreview(String effectId) {
        // Parses the effect from its directory path and hands it to the overlay created in
        // showWallpaperAndEffectView.
        effectView.setEffect(EffectUtil.parseEffect(EffectUtil.getEffectFile(effectId).getAbsolutePath()), true);
    }

    @Override
    public void onDestroy() {
        // The overlay is released before the activity's own teardown runs.
        effectView.release();
        super.onDestroy();
    }
}
