/*
 * A preview screen that loads an effect by id from its directory, plays it through an
 * EffectDisplayView over a wallpaper, and lets the user change that wallpaper or apply the effect.
 * The wallpaper is the file named in the intent or, failing that, the default wallpaper. Changing
 * it takes two results: request 1024 picks an image, request 1025 crops it to screen size into a
 * file, and cropPath carries that file between them. Confirm passes the current wallpaperPath, so
 * a cropped image replaces the original.
 */
package com.alrevo.maigcfinger.part.diy.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import app.magicfinger.core.common.activity.BaseActivity;
import app.magicfinger.core.databinding.ActivityDiyPreviewBinding;
import app.magicfinger.core.part.diy.EffectUtil;
import app.magicfinger.core.part.diy.activity.PreviewTouchListener;
import app.magicfinger.core.util.ScreenUtil;
import app.magicfinger.core.util.log.EventLogger;
import app.magicfinger.core.wallpaper.effect.model.Effect;
import app.magicfinger.core.wallpaper.effect.model.EffectLoader;
import app.magicfinger.core.wallpaper.manager.WallpaperHelper;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.common.effect.EffectDisplayView;

import java.io.File;

public class DIYPreviewActivity extends BaseActivity implements View.OnClickListener {

    //region Fields

    public ActivityDiyPreviewBinding binding;
    public String cropPath;
    public String effectId;
    public String wallpaperPath;
    public Effect effect;
    public EffectDisplayView effectView;

    //endregion

    //region Lifecycle methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_diy_preview);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Read intent extras
        Intent intent = getIntent();
        effectId = intent.getStringExtra("effect_id");
        wallpaperPath = intent.getStringExtra("wallpaper");

        // Load effect
        effect = EffectLoader.load(EffectUtil.getEffectDir(effectId).getAbsolutePath());

        // Load wallpaper
        Bitmap wallpaper = null;

        if (!TextUtils.isEmpty(wallpaperPath)) {
            wallpaper = BitmapFactory.decodeFile(wallpaperPath);
        }

        // Covers both a missing extra and a file that fails to decode.
        if (wallpaper == null) {
            wallpaper = WallpaperHelper.getInstance().getDefaultWallpaper();
        }

        binding.wallpaperView.setImageBitmap(wallpaper);

        // Bind events
        binding.backgroundButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);

        // Create GL view
        ViewGroup parentView = (ViewGroup) binding.getRoot();
        effectView = new EffectDisplayView(parentView);
        // One past the wallpaper view's index places the GL view directly above it among the
        // root's children, so the effect draws over the wallpaper.
        effectView.attach(parentView.indexOfChild(binding.wallpaperView) + 1);
        effectView.setOnTouchListener(new PreviewTouchListener(this));
        // true sets the effect to state 1 rather than only refreshing it.
        effectView.setEffect(effect, true);
    }

    /**
     * Adds NEW_TASK when the context is not an Activity; empty wallpapers from startWithWallpaper
     * also land here.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, DIYPreviewActivity.class);
        intent.putExtra("effect_id", id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startWithWallpaper(Context context, String id, String wallpaper) {
        if (TextUtils.isEmpty(wallpaper)) {
            start(context, id);
        } else {
            Intent intent = new Intent(context, DIYPreviewActivity.class);
            intent.putExtra("effect_id", id);
            intent.putExtra("wallpaper", wallpaper);

            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);
        }
    }

    //endregion

    //region View events

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity against the bound views.
        if (v == binding.backgroundButton) { // Background
            final Intent i = new Intent(Intent.ACTION_PICK);
            i.setTypeAndNormalize("image/*");
            startActivityForResult(i, 1024);
            EventLogger.log(this, "diy_preview");
        } else if (v == binding.confirmButton) {
            File file = null;

            // An empty wallpaperPath passes a null file to applyEffect.
            if (!TextUtils.isEmpty(wallpaperPath)) {
                file = new File(wallpaperPath);
            }

            EffectUtil.applyEffect(this, effectId, file);
        } else if (v == binding.backButton) { // Back
            finish();
        }
    }

    @Override
    public void onActivityResult(int req, int result, Intent data) {
        super.onActivityResult(req, result, data);

        if (req == 1024) {
            if (data != null) {
                // Output file for the cropped image
                cropPath = EffectUtil.createCropFile().getAbsolutePath();

                EffectUtil.startCrop(this, 1025, data.getData(), Uri.fromFile(new File(cropPath)),
                        ScreenUtil.getInstance().screenWidth, ScreenUtil.getInstance().screenHeight,
                        ScreenUtil.getInstance().screenWidth, ScreenUtil.getInstance().screenHeight);
                // Returning keeps cropPath for the 1025 result; the other outcomes for 1024 and
                // 1025 clear it below.
                return;
            }
        } else if (req == 1025) {
            // resultCode is not read: non-null data and an existing crop file count as success,
            // and wallpaperPath then points at the crop for confirm to use.
            if (data != null && !TextUtils.isEmpty(cropPath) && new File(cropPath).exists()) {
                wallpaperPath = cropPath;
                Bitmap bitmap = BitmapFactory.decodeFile(wallpaperPath);
                binding.wallpaperView.setImageBitmap(bitmap);
            }
        } else {
            // Other request codes leave cropPath untouched.
            return;
        }

        cropPath = null;
    }

    //endregion
}
