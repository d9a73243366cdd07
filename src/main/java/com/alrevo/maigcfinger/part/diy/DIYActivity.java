/*
 * Screen for building a custom effect. It shows the current wallpaper behind a particle canvas,
 * pins the work panel to the bottom and hands that panel to DiyPanel. applyConfig takes a Config,
 * splits that effect's sprite sheet into drawables and fires a burst at the canvas centre. After
 * that, presses on the canvas start, move and stop particle emission. Image picking runs through
 * two activity results, and the second passes the cropped bitmap to the first page fragment.
 * onDestroy detaches the DiyPanel listeners and receiver, then clears its activity and context.
 */
package com.alrevo.maigcfinger.part.diy;

import app.core.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.databinding.AbstractDiyBinding;
import app.device.DeviceInfo;
import app.device.WallpaperEffectHelper;
import app.diy.pick.DiyPanel;
import app.diy.ui.ImagePickFragment;
import app.ui.activity.BaseToolbarActivity;

import com.plattysoft.leonids.ParticleSystem;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.wallpaper.pojo.Config;

import java.io.File;

public class DIYActivity extends BaseToolbarActivity implements View.OnClickListener,
        View.OnTouchListener {

    public AbstractDiyBinding binding;
    public DiyPanel presenter;

    public ParticleSystem particleSystem;
    /**
     * Sprite frames from the applied config. They stay null until applyConfig runs, and onTouch
     * ignores presses while they are null or empty.
     */
    public Drawable[] drawables;
    /**
     * Last applied config, reused by onTouch to build a fresh particle system on every press.
     */
    public Config config;

    public static void start(Context context) {
        Intent intent = new Intent(context, DIYActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_diy);
        binding.back.setOnClickListener(this);

        // translucent status bar
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Pushes the toolbar below the status bar, because the translucent status bar lets content
        // draw underneath it.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.toolbar.getLayoutParams();
        lp.topMargin = DeviceInfo.getStatusBarHeight(this);
        binding.toolbar.setLayoutParams(lp);

        Bitmap wallpaperBitmap = WallpaperEffectHelper.getInstance(this)
                .getWallpaperBitmap();
        binding.wallpaper.setImageBitmap(wallpaperBitmap);

        FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) binding.workPannel.container.getLayoutParams();
        lp1.gravity = Gravity.BOTTOM;
        binding.workPannel.container.setLayoutParams(lp1);

        // The presenter gets the panel binding and this activity. onDestroy later removes its
        // listeners and receiver and clears its activity and context.
        presenter = new DiyPanel(this.binding.workPannel, this);

        binding.canvasView.setOnTouchListener(this);
    }

    public void applyConfig(Config config) {
        this.config = config;

        // Loads the whole sprite sheet from the effect directory of config.id.
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(AppUtils.getSpriteFile(AppUtils.getEffectDir(config.id))
                .getAbsolutePath(), new BitmapFactory.Options());
        drawables = WallpaperEffectHelper.splitBitmap(this, bitmap, config);
        particleSystem = createParticleSystem(config, drawables);
        // One-off burst at the centre of the canvas, at its size at this moment: 40 particles per
        // second for 1000 ms.
        particleSystem.emit(binding.canvasView.getWidth() / 2, binding.canvasView.getHeight() / 2, 40, 1000);
    }

    /**
     * Builds a system on the canvas with the config's particle cap, the given frames and an 800 ms
     * lifetime per particle, then attaches the template's animation.
     */
    public final ParticleSystem createParticleSystem(Config config, Drawable[] drawables) {
        ParticleSystem particleSystem = new ParticleSystem(this.binding.canvasView,
                config.getMaxParticleCount(), drawables, 800);
        WallpaperEffectHelper.applyEffectAnimation(particleSystem, config.getTemplate());
        return particleSystem;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results that arrive while the presenter's activity is live are handled
        // here, for any request code. Everything else goes to super.
        boolean isHandled = false;
        if (presenter.hasLiveActivity() && resultCode == RESULT_OK) {
            // 1024: an image was picked and is sent to crop; 1025: the cropped image is ready
            if (requestCode == 1024) {
                if (data != null) {
                    // The crop step writes its output to this per-config file, and the 1025 branch
                    // reads the same path back.
                    File cropFile = AppUtils.getCropFile(presenter.config.id,
                            true);
                    Activity activity = presenter.activity.get();
                    Uri select = data.getData();
                    Uri tmp = Uri.fromFile(cropFile);
                    try {

                        // Asks a crop activity for a square 64x64 PNG written to tmp. If starting
                        // it throws, the error is only logged.
                        Intent intent = new Intent("com.android.camera.action.CROP");
                        intent.setDataAndTypeAndNormalize(select, "image/*");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, tmp);
                        intent.putExtra("aspectX", 1);
                        intent.putExtra("aspectY", 1);
                        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG);
                        intent.putExtra("outputX", 64);
                        intent.putExtra("outputY", 64);
                        activity.startActivityForResult(intent, 1025);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == 1025) {
                if (data != null) {
                    // Decodes the file written by the crop step and passes the bitmap to the
                    // fragment at index 0.
                    Bitmap bitmap = BitmapFactory.decodeFile(AppUtils.getCropFile(presenter.config.id,
                            true).getAbsolutePath());
                    ((ImagePickFragment) presenter.adapter
                            .fragments[0])
                            .onImageSelected(bitmap);
                }
            }
            isHandled = true;
        }

        if (!isHandled) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        // The listeners and receiver are removed before the references are cleared, because the
        // unregister call needs presenter.context.
        DiyPanel presenter = this.presenter;
        presenter.effectImages.removeItemListener(presenter);
        presenter.effectImages.removeChangeListener(presenter);
        presenter.effectImages.removeTemplateListener(presenter);

        LocalBroadcastManager.getInstance(presenter.context)
                .unregisterReceiver(presenter.pickReceiver);
        presenter.activity = null;
        presenter.context = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.back) {
            onBackPressed();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // With no frames yet, the press is not consumed.
        if (drawables == null || drawables.length == 0) {
            return false;
        }

        // Each press starts a new system at the raw screen position, after the previous one is
        // passed to emit().
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (particleSystem != null) {
                particleSystem.cancel();
            }
            particleSystem = createParticleSystem(config, drawables);
            // This overload sets no time limit, so 40 particles per second keep coming until the
            // press ends.
            particleSystem.emit((int) event.getRawX(), (int) event.getRawY(), 40);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Setting the emitting time to the current time stops new particles, while those
            // already on screen finish their lifetime.
            particleSystem.mEmittingTime = particleSystem.mCurrentTime;
        } else {
            // Any other action, such as a move, shifts the emitter to follow the finger.
            particleSystem.updateEmitPoint((int) event.getRawX(), (int) event.getRawY());
        }

        // Returning true consumes the press, so the later move and up events keep arriving.
        return true;
    }
}
