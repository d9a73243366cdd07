/*
 * Supplies the bitmap DIY layout and views to the library's DIY base activity. setContentBinding
 * has to run before initViews or any loading call, because they all read binding. onEffectLoaded
 * passes a finished effect id on to the base preview.
 */
package app.magicfinger.core.part.diy.activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.magicfinger.core.databinding.ActivityBitmapDiyBinding;
import app.magicfinger.core.wallpaper.manager.WallpaperHelper;

import com.alrevo.maigcfinger.R;

/** Base of the bitmap DIY screen: its own layout, with the default wallpaper under the shared effect view. */
public class BaseDIYActivity extends lib.app.core.part.diy.base.BaseDIYActivity {
    public ActivityBitmapDiyBinding binding;

    @Override
    public void setContentBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bitmap_diy);
    }

    @Override
    public void initViews() {
        showWallpaperAndEffectView(binding.wallpaperView, binding.getRoot(), WallpaperHelper.getInstance().getDefaultWallpaper());
    }

    public void showLoading() {
        binding.loading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        // INVISIBLE rather than GONE keeps the loading view's space, so the layout does not shift.
        binding.loading.setVisibility(View.INVISIBLE);
    }

    public void onEffectLoaded(String id) {
        showEffectPreview(id);
    }
}
