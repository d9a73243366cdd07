/*
 * Applies a particle effect as the app's live wallpaper and configures how effect particles move.
 * splitBitmap cuts an effect image strip into frames, and applyEffectAnimation tunes a
 * ParticleSystem by effect id. applyEffect and applyEffectForResult save the chosen Config and
 * record an effect_apply event. They then either notify the running wallpaper service or open the
 * system live-wallpaper chooser, and isLiveWallpaperActive decides which. One shared instance from
 * getInstance holds the WallpaperManager.
 */
package app.device;

import app.device.preferences.WallpaperPreferences;

import app.core.AppUtils;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import com.plattysoft.leonids.ParticleSystem;
import com.plattysoft.leonids.initializers.RotationSpeedInitializer;

import com.tencent.stat.StatService;
import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.wallpaper.MXWallpaperService;
import com.alrevo.maigcfinger.wallpaper.pojo.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 设置壁纸工具类
 */

public final class WallpaperEffectHelper {
    /**
     * Created lazily by getInstance and never reset, so the first caller's context decides the
     * WallpaperManager.
     */
    public static WallpaperEffectHelper instance;
    public WallpaperManager wallpaperManager;

    public WallpaperEffectHelper(Context context) {
        wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
    }

    /**
     * Cuts source into full-height slices whose width is the image width divided by
     * effectImgCount, rounded. A 300 px image and a count of 3 give width 100 and three frames. A
     * 1000 px image and 3 give width 333, so the loop runs at 0, 333, 666 and 999 and yields four
     * frames, the last 1 px wide. A count of 0 makes the width Integer.MAX_VALUE and yields one
     * full-width frame.
     */
    public static Drawable[] splitBitmap(Context context, Bitmap source, Config config) {
        int totalW = source.getWidth();
        int totalH = source.getHeight();

        Resources resources = context.getResources();
        int slideW = (int) Math.floor(source.getWidth() * 1.0f / config.effectImgCount + 0.5f);
        List<Drawable> frames = new ArrayList<>();
        for (int i = 0; i < totalW; i += slideW) {
            // Clamps the last slice so createBitmap never reads past the right edge.
            int w = Math.min(slideW, totalW - i);
            Bitmap frame = Bitmap.createBitmap(source, i, 0, w, totalH);
            Drawable bitmapDrawable = new BitmapDrawable(resources, frame);
            frames.add(bitmapDrawable);
        }
        return frames.toArray(new Drawable[frames.size()]);
    }

    /**
     * Ids 1 and 3 get the same setup, and 2 and 6 add setRotationSpeed(360f). Ids 4, 5 and 7 differ
     * only in the last setSpeedModuleAndAngleRange(...) ranges. Any other id, including 0, takes the
     * default branch.
     */
    public static void applyEffectAnimation(ParticleSystem particleSystem, int effectId) {
        switch (effectId) {
            case 1: {
                particleSystem.setSpeedRange(.1f, .25f);
                break;
            }
            case 2:
            case 6: {
                particleSystem.setSpeedRange(.1f, .25f);
                particleSystem.setRotationSpeed(360f);
                break;
            }

            case 3: {
                particleSystem.setSpeedRange(.1f, .25f);
                break;
            }
            case 4: {
                particleSystem.setAcceleration(0.00013f, 90);
                particleSystem.setFadeOut(200L, new AccelerateInterpolator());
                particleSystem.setScaleRange(0.7f, 1.3f);
                particleSystem.setSpeedModuleAndAngleRange(0.07f, 0.16f, 70, 110);
                break;
            }
            case 5: {
                particleSystem.setAcceleration(0.00013f, 90);
                particleSystem.setFadeOut(200L, new AccelerateInterpolator());
                particleSystem.setScaleRange(0.7f, 1.3f);
                particleSystem.setSpeedModuleAndAngleRange(0.1f, 0.4f, 260, 300);
                break;
            }

            case 7: {
                particleSystem.setAcceleration(0.00013f, 90);
                particleSystem.setFadeOut(200L, new AccelerateInterpolator());
                particleSystem.setScaleRange(0.7f, 1.3f);
                particleSystem.setSpeedModuleAndAngleRange(0.1f, 0.4f, 210, 330);
                break;
            }
            // Id 8 sets no speed range. Besides a 360 rotation speed and a linear fade, it adds
            // one initializer directly to mInitializers.
            case 8: {
                particleSystem.setRotationSpeed(360f);
                particleSystem.setFadeOut(200L, new LinearInterpolator());
                b.f.a.g.f_2 initializer = new b.f.a.g.f_2(.3f, -.0003f, 0, 360);
                particleSystem.mInitializers.add(initializer);
                break;
            }
            // The default branch gives smaller, slower particles and adds a
            // RotationSpeedInitializer with the range 90 to 180 straight to mInitializers.
            default: {
                particleSystem.setScaleRange(0.7f, 1.3f);
                particleSystem.setSpeedRange(.05f, .1f);
                particleSystem.mInitializers.add(new RotationSpeedInitializer(90f, 180f));
                particleSystem.setFadeOut(200L, new AccelerateInterpolator());
                break;
            }
        }
    }

    /**
     * The unsynchronized test skips locking once instance exists. The second test inside the lock
     * keeps two threads that both saw null from each creating one.
     */
    public static WallpaperEffectHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (WallpaperEffectHelper.class) {
                if (instance == null) {
                    instance = new WallpaperEffectHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取当前桌面墙纸图片
     */
    public Bitmap getWallpaperBitmap() {
        // Expects the current wallpaper drawable to be a BitmapDrawable; any other drawable type
        // makes this cast throw ClassCastException.
        BitmapDrawable drawable = (BitmapDrawable) wallpaperManager.getDrawable();
        return drawable.getBitmap();
    }

    /**
     * 当前是否正在使用本应用的动态壁纸
     */
    public boolean isLiveWallpaperActive(Context context) {
        // Returns false when no live wallpaper is set, when the active one belongs to another
        // package, or when its service is not MXWallpaperService. Any exception while reading it
        // also gives false.
        if (WallpaperManager.getInstance(context).getWallpaperInfo() == null) {
            return false;
        }
        try {
            String currWallPackage = WallpaperManager.getInstance(context).getWallpaperInfo().getPackageName();
            String currWallService = WallpaperManager.getInstance(context).getWallpaperInfo().getServiceName();
            Log.e("qqqq", "isUseLiveWallpaper: " + currWallService);
            if (!TextUtils.equals(currWallPackage, context.getPackageName())) {
                return false;
            }

            if (!TextUtils.equals(currWallService, "com.alrevo.maigcfinger.wallpaper.MXWallpaperService")) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Does nothing for an empty config.id. Otherwise it writes the effect directory into
     * config.localDir before saving, so the stored Config carries its file location. It then
     * stores the id under effect_id and reports it with StatService.
     */
    public void applyEffect(Context context, Config config) {
        if (TextUtils.isEmpty(config.id)) {
            return;
        }

        /** 拼接文件存储完整路径 */
        config.localDir = AppUtils.getEffectDir(config.id).getAbsolutePath();
        String effId = config.id;
        WallpaperPreferences.get().store.putString("effect_id", effId);

        WallpaperPreferences.get().saveConfig(config);
        String eventName = "effect_apply";

        Properties properties = new Properties();
        properties.setProperty("effect_id", effId);
        StatService.trackCustomKVEvent(context, eventName, properties);

        // When this app's wallpaper is already running, an intent with wallpaper_action_key 1 goes
        // to the service and a toast confirms. Otherwise the system chooser opens preset to that
        // service, with FLAG_ACTIVITY_NEW_TASK because context need not be an Activity.
        if (isLiveWallpaperActive(context)) {
            /** 通知正在运行的动态壁纸切换特效 */
            Intent it = new Intent(context, MXWallpaperService.class);
            it.putExtra("wallpaper_action_key", 1);
            context.startService(it);
            Toast.makeText(context, R.string.toast_set_effect_done, Toast.LENGTH_SHORT).show();
        } else {
            /** 跳转系统界面， 由用户手动选择 */
            Intent intent = new Intent();
            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context.getPackageName(), "com.alrevo.maigcfinger.wallpaper.MXWallpaperService"));
            intent.putExtra("wallpaper_action_key", 1);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 保存特效配置信息，根据环境启动特效服务
     */
    public void applyEffectForResult(Activity activity, String id, Config config, int rc) {
        // Does the same steps as applyEffect, with three differences. The id comes from the
        // argument, not config.id. The event is tracked before the preferences are written. The
        // chooser is launched for a result under request code rc.
        if (TextUtils.isEmpty(id))
        {
            return;
        }
        /** 拼接文件存储完整路径 */
        config.localDir = AppUtils.getEffectDir(id).getAbsolutePath();
        String effId = id;
        String eventName = "effect_apply";
        Properties properties = new Properties();
        properties.setProperty("effect_id", effId);
        StatService.trackCustomKVEvent(activity, eventName, properties);
        WallpaperPreferences.get().store.putString("effect_id", effId);

        WallpaperPreferences.get().saveConfig(config);

        // Only the chooser branch delivers a result to the activity; the service branch shows a
        // toast and ends.
        if (isLiveWallpaperActive(activity))
        {
            /** 通知正在运行的动态壁纸切换特效 */
            Intent it = new Intent(activity, MXWallpaperService.class);
            it.putExtra("wallpaper_action_key", 1);
            activity.startService(it);
            Toast.makeText(activity, R.string.toast_set_effect_done, Toast.LENGTH_SHORT).show();
        } else /** 跳转系统界面， 由用户手动选择 */
        {
            Intent intent = new Intent();
            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity.getPackageName(), "com.alrevo.maigcfinger.wallpaper.MXWallpaperService"));
            intent.putExtra("wallpaper_action_key", 1);
            // Started in the caller's task, so the chooser's result reaches the activity.
            activity.startActivityForResult(intent, rc);
        }
    }

}
