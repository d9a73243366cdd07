package lib.app.core.part.diy.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.magicfinger.core.part.diy.activity.PreviewTouchListener;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.common.effect.EffectDisplayView;

import lib.app.core.databinding.ActivityTextDiyBinding;
import lib.app.core.part.diy.EffectUtil;
import lib.app.core.ui.base.BaseActivity;
import lib.app.core.wallpaper.manager.WallpaperHelper;

public class BaseDIYActivity extends BaseActivity implements View.OnClickListener {
    public ActivityTextDiyBinding diyBinding;
    public EffectDisplayView effectView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        diyBinding = DataBindingUtil.setContentView(this, R.layout.activity_text_diy);
        initViews();
    }

    public void initViews() {
        diyBinding.wallpaperView.setImageBitmap(WallpaperHelper.getInstance().getCurrentWallpaper());
        effectView = new EffectDisplayView((ViewGroup) diyBinding.d);
        effectView.attach(1);
        effectView.setOnTouchListener(new PreviewTouchListener(this));
    }

    @Override
    public void onClick(View v) {
    }

    public void showEffectPreview(String effectId) {
        effectView.setEffect(EffectUtil.parseEffect(EffectUtil.getEffectFile(effectId).getAbsolutePath()), true);
    }

    @Override
    public void onDestroy() {
        effectView.release();
        super.onDestroy();
    }
}
