package app.magicfinger.core.part.diy.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.magicfinger.core.common.activity.BaseActivity;
import app.magicfinger.core.databinding.ActivityBitmapDiyBinding;
import app.magicfinger.core.part.diy.EffectUtil;
import app.magicfinger.core.wallpaper.effect.model.EffectLoader;
import app.magicfinger.core.wallpaper.manager.WallpaperHelper;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.common.effect.EffectDisplayView;

public class BaseDIYActivity extends BaseActivity {
    public ActivityBitmapDiyBinding binding;
    public EffectDisplayView effectView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bitmap_diy);
        initViews();
    }

    public void initViews() {
        binding.wallpaperView.setImageBitmap(WallpaperHelper.getInstance().getDefaultWallpaper());
        effectView = new EffectDisplayView((ViewGroup) binding.d);
        effectView.attach(1);
        effectView.setOnTouchListener(new PreviewTouchListener(this));
    }

    public void showLoading() {
        binding.loading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        binding.loading.setVisibility(View.INVISIBLE);
    }

    public void onEffectLoaded(String id) {
        effectView.setEffect(EffectLoader.load(EffectUtil.getEffectDir(id).getAbsolutePath()), true);
    }

    @Override
    public void onDestroy() {
        effectView.release();
        super.onDestroy();
    }
}
