/*
 * Shows a full-screen preview of the particle effect named by the "effect_id" extra over the
 * current wallpaper, and lets the user swap in a cropped image of their own. onCreate loads the
 * effect's config, builds drawables from its sprite sheet and starts emitting particles at the
 * screen centre, while touches on the effect container go to an EffectTouchListener. The pick
 * button opens an image picker (request 1024). Its result goes to a crop step (request 1025) that
 * writes to customWallpaperPath, and the cropped file then becomes the preview. The apply button
 * stores that path in Prefs and applies the wallpaper with the loaded config.
 */
package com.alrevo.maigcfinger.part.diy;

import app.core.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import app.magic.finger.base.activity.BaseActivity;
import app.magic.finger.databinding.ActivityDiyPreviewBinding;
import app.magic.finger.util.ScreenInfo;
import app.magic.finger.util.WallpaperHelper;
import app.magic.finger.util.prefs.Prefs;
import app.magic.finger.widget.touch.EffectTouchListener;

import com.plattysoft.leonids.ParticleSystem;
import b.f.a.h_2;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.wallpaper.pojo.Config;

import java.io.File;
import java.util.Date;

public class DIYPreviewActivity extends BaseActivity implements View.OnClickListener {
    public ActivityDiyPreviewBinding binding;

    public Config config;

    public String customWallpaperPath;

    /**
     * onCreate reads the effect id back under the same "effect_id" key, so callers must start the
     * screen through here or set that extra themselves.
     */
    public static void start(Context context, String effectId) {
        Intent starter = new Intent(context, DIYPreviewActivity.class);
        starter.putExtra("effect_id", effectId);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityDiyPreviewBinding) DataBindingUtil.setContentView(this, R.layout.activity_particle_diy_preview);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // This must run before the sprite lookup below, because that lookup uses config.id to find
        // the effect directory.
        config = WallpaperHelper.loadConfig(AppUtils.getEffectConfigFile(getIntent().getStringExtra("effect_id")));

        particleDrawables = WallpaperHelper.createParticleDrawables(this, BitmapFactory.decodeFile(AppUtils.getSpriteFile(AppUtils.getEffectDir(config.id)).getAbsolutePath(), new BitmapFactory.Options()), config);

        binding.previewImage.setImageBitmap(WallpaperHelper.getInstance(this).getWallpaperBitmap());

        binding.effectContainer.setOnTouchListener(new EffectTouchListener(this));

        binding.pickButton.setOnClickListener(this);

        binding.applyButton.setOnClickListener(this);

        // Only a previous instance can be non-null here. It gets stopEmitting() and b() before being
        // replaced.
        if (particleSystem != null) {
            particleSystem.stopEmitting();
            particleSystem.b();
        }
        particleSystem = createParticleEffect(config, particleDrawables);

        // Emission starts at half the screen width and height, for example (540, 1200) on a
        // 1080x2400 screen, and the config's particle lifetime is truncated to int.
        particleSystem.emit(ScreenInfo.get(this).screenWidth / 2, ScreenInfo.get(this).screenHeight / 2, 40, (int) config.getParticleLifeTime());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1024 is the picker request sent by onClick, and 1025 is the crop request started in this
        // branch.
        if (requestCode == 1024) {
            if (data != null) {
                // The millisecond timestamp gives each crop its own file name, so earlier custom
                // wallpapers keep their files.
                customWallpaperPath = new File(AppUtils.getWallpaperDir(), "custom_wallpaper_" + new Date().getTime()).getAbsolutePath();
                AppUtils.startCrop(this, 1025, data.getData(), Uri.fromFile(new File(customWallpaperPath)), ScreenInfo.get(this).screenWidth, ScreenInfo.get(this).screenHeight, ScreenInfo.get(this).screenWidth, ScreenInfo.get(this).screenHeight);
            }
        } else if (requestCode == 1025) {
            if (data != null) {
                Bitmap tmp = BitmapFactory.decodeFile(customWallpaperPath);
                binding.previewImage.setImageBitmap(tmp);
            } else {
                // When the crop returns no data, the path is cleared, so a later apply stores null
                // instead of the path of this abandoned crop.
                customWallpaperPath = null;
            }

        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.pickButton) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setTypeAndNormalize("image/*");
            startActivityForResult(intent, 1024);
        } else if (v == binding.applyButton) {
            // This stores whatever path is current, which is null until a crop has returned data.
            Prefs.edit().editor.putString("custom_wallpaper_path", customWallpaperPath);
            WallpaperHelper.getInstance(this).applyWallpaper(this, config);
        }
    }


    public Drawable[] particleDrawables;
    public ParticleSystem particleSystem;

    /**
     * Builds the system on the effect container with the config's particle cap and the given
     * drawables, then has AppUtils set its animation from the same config. onCreate calls this
     * only after stopping any earlier instance.
     */
    public final ParticleSystem createParticleEffect(Config config, Drawable[] drawables) {
        h_2 particleSystem = new h_2(binding.effectContainer, config.getMaxParticleCount(), drawables, 800L);
        AppUtils.applyEffectAnimation(particleSystem, config);
        return particleSystem;
    }
}
