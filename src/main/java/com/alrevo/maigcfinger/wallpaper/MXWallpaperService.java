/*
 * Runs a live wallpaper that paints a stored bitmap, cropped to the screen's aspect ratio, and
 * plays a particle effect that follows the finger. loadTemplate parses the JSON under
 * "template-id" into a Config, splits its sprite image into drawables and computes the crop
 * rectangles. It runs when the engine is built and again on each onStartCommand, which then
 * redraws. Touches drive one ParticleSystem: ACTION_DOWN creates it over the wallpaper, other
 * moves steer it and ACTION_UP sets its emitting time. Becoming visible repaints and may send a
 * daily usage event.
 */
package com.alrevo.maigcfinger.wallpaper;

import app.core.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import androidx.annotation.Nullable;

import app.device.DeviceInfo;
import app.device.WallpaperEffectHelper;
import app.lib.common.device.prefs.AppPreferences;
import app.lib.common.device.prefs.PreferencesEditor;
import app.lib.common.device.prefs.WallpaperPreferences;

import com.google.gson.Gson;
import com.plattysoft.leonids.ParticleSystem;

import com.tencent.stat.StatService;
import com.alrevo.maigcfinger.wallpaper.pojo.Config;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;
import java.util.TimeZone;

public class MXWallpaperService extends WallpaperService {

    public final static String TAG = MXWallpaperService.class.getSimpleName();

    /**
     * Holds only the latest engine from onCreateEngine; onStartCommand reloads and redraws that
     * one and does nothing while it is null.
     */
    public WallpaperEngine engine;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        if (null != engine) {
            engine.loadTemplate();
            engine.drawWallpaper(engine.holder, engine.bitmap, engine.paint);
        }
        // START_REDELIVER_INTENT asks the system to restart the service with the last delivered
        // intent if the process is killed.
        return START_REDELIVER_INTENT;
    }

    @Override
    public Engine onCreateEngine() {
        Log.d(TAG, "onCreateEngine");
        engine = new WallpaperEngine();
        engine.setTouchEventsEnabled(true);//打开touch事件
        return engine;
    }

    /**
     * Fields here are shared by drawing and touch handling; holder becomes null when the surface
     * is destroyed, which stops both until a holder is set again.
     */
    public class WallpaperEngine extends Engine {

        public Paint paint = new Paint();

        public ParticleSystem effect;

        public Drawable[] drawables;
        public SurfaceHolder holder;
        public Bitmap bitmap;
        public Config config = new Config();

        /**
         * Set by loadTemplate; while either is null, drawWallpaper draws the bitmap unscaled at
         * 0,0.
         */
        public Rect srcRect;
        public Rect dstRect;

        public WallpaperEngine() {
            super();
            // Loading here means drawables, bitmap and the rectangles exist before
            // onSurfaceCreated first draws.
            loadTemplate();
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            Log.d(TAG, "onSurfaceCreated");
            super.onSurfaceCreated(holder);
            this.holder = holder;
            drawWallpaper(this.holder, bitmap, paint);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Log.d(TAG, "onSurfaceChanged");
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            Log.d(TAG, "onSurfaceDestroyed");
            // With holder cleared, drawWallpaper only logs and touch events are ignored until a
            // surface holder is set again.
            this.holder = null;
            if (null != effect) {
                // The same step as on ACTION_UP runs before effect.cancel(), and the effect is then
                // dropped so the next touch builds a fresh one.
                effect.mEmittingTime = effect.mCurrentTime;
                effect.cancel();
                effect = null;
            }
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            Log.d(TAG, "onVisibilityChanged: " + visible);
            super.onVisibilityChanged(visible);
            if (visible) {
                drawWallpaper(this.holder, bitmap, paint);
                reportDauLog(getApplicationContext());
            }
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            if (!AppPreferences.getInstance().isEnabled()) {
                // 设置被关闭时, 就将粒子效果过滤掉
                if (null != effect) {
                    effect.cancel();
                    effect = null;
                }
                return;
            }
            // With no drawables (empty or missing localDir) or no surface, touches do nothing, and
            // so does a move or up with no effect from a preceding ACTION_DOWN.
            if (null != drawables && null != holder
                    && (null != effect || event.getAction() == MotionEvent.ACTION_DOWN)) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Only one effect exists at a time; the earlier one gets effect.cancel() before it
                    // is replaced.
                    if (effect != null) {
                        effect.cancel();
                    }
                    // The particle count limit comes from the current Config, so a template change
                    // through loadTemplate applies from the next touch-down.
                    effect = new ParticleSystem(getApplicationContext(), holder,
                            config.getMaxParticleCount(), drawables, 800);

                    // 添加效果animation
                    WallpaperEffectHelper.applyEffectAnimation(effect, config.getTemplate());

                    // 设置壁纸背景
                    b.f.a.c_2 renderer = effect.c;
                    renderer.g = bitmap;
                    renderer.i = dstRect;
                    renderer.h = srcRect;
                    // getRawX and getRawY are screen coordinates, matching dstRect, which spans
                    // the full screen from 0,0.
                    effect.emit((int) event.getRawX(), (int) event.getRawY(), 40);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // On ACTION_UP the effect is neither cancelled nor dropped; it stays until the
                    // next ACTION_DOWN, surface destruction or disabled preferences.
                    effect.mEmittingTime = effect.mCurrentTime;
                } else {
                    // Any other action, such as ACTION_MOVE, moves the emit point to the finger's
                    // raw position.
                    effect.updateEmitPoint((int) event.getRawX(), (int) event.getRawY());
                }
            }
        }

        @Override
        public void onDestroy() {
            Log.d(TAG, "onDestroy");
            super.onDestroy();
        }

        public final void loadTemplate() {
            // init
            String key = WallpaperPreferences.getInstance().preferences.getString("template-id", "");

            // 1. 取出template config
            config = parseTemplate(key);

            //设置hodlder
            holder = this.getSurfaceHolder();

            //3. 拆分图片
            drawables = getEffectDrawable(getApplicationContext(), config);
            // A null bitmap is not handled here: getWidth below needs it, so loadTemplate requires
            // getWallpaperBitmap to return one.
            bitmap = WallpaperEffectHelper.getInstance(getApplicationContext()).getWallpaperBitmap();

            //计算缩放比例
            int screenContentWidth = DeviceInfo.getInstance(getApplicationContext()).screenWidth;
            int screenContentHeight = DeviceInfo.getInstance(getApplicationContext()).screenHeight;
            float ws = bitmap.getWidth() * 1.0f / bitmap.getHeight();
            float rs = screenContentWidth * 1.0f / screenContentHeight;
            int top = 0;
            int left = 0;
            // Example: a 1080x1920 bitmap (ws 0.5625) on a 1080x2400 screen (rs 0.45) gives left =
            // (1080 - 0.45 * 1920) * 0.5 = 108, so srcRect is 108,0,972,1920, an 864x1920 slice
            // with the screen's ratio.
            if (ws > rs) {
                left = (int) ((bitmap.getWidth() - rs * bitmap.getHeight()) * 0.5f);
            } else if (ws < rs) {
                // Example: a 1000x2000 bitmap (ws 0.5) on a 1080x1920 screen (rs 0.5625) gives top
                // = (2000 - 1000 / 0.5625) * 0.5, truncated to 111, keeping a 1000x1778 band;
                // equal ratios keep the whole bitmap.
                top = (int) ((bitmap.getHeight() - bitmap.getWidth() / rs) * 0.5f);
            }
            srcRect = new Rect(left, top, bitmap.getWidth() - left, bitmap.getHeight() - top);
            // dstRect covers the whole screen, so drawBitmap scales the cropped region to fill it
            // without distortion.
            dstRect = new Rect(0, 0, screenContentWidth, screenContentHeight);

            paint.setAntiAlias(true);
            paint.setDither(true);
        }

        // 获取effect
        @Nullable
        private Drawable[] getEffectDrawable(Context context, Config config) {
            // Returns null when localDir is empty or the sprite file is missing, which makes
            // onTouchEvent ignore all touches.
            Drawable[] drawables = null;
            // 获取壁纸
            if (TextUtils.isEmpty(config.localDir)) {
                Log.e(TAG, "getEffectDrawable: local path is null");
            } else {
                File file = new File(config.localDir);
                file = AppUtils.getSpriteFile(file);
                if (file == null || !file.exists()) {
                    Log.e(TAG, "getEffectDrawable: not exist " + config.localDir);
                } else {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    drawables = WallpaperEffectHelper.splitBitmap(getApplicationContext(), bitmap, config);
                }
            }
            return drawables;
        }

        public final void drawWallpaper(SurfaceHolder holder, Bitmap bitmap, Paint paint) {
            if (null != bitmap && null != holder) {
                // While the surface is still being created or is invalid, nothing is drawn and
                // only a log line is written; a later visibility change or onStartCommand
                // repaints.
                if (holder.isCreating() || !holder.getSurface().isValid()) {
                    Log.e(TAG, "drawWallpaper: " + holder.isCreating() + ";   " + holder.getSurface().isValid());
                    return;
                }
                Canvas canvas = holder.lockCanvas();
                if (null != dstRect && null != srcRect) {
                    canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
                } else {
                    canvas.drawBitmap(bitmap, 0, 0, paint);
                }
                holder.unlockCanvasAndPost(canvas);
            } else {
                Log.e(TAG, "drawWallpaper: " + (bitmap != null) + ";  " + (holder != null));
            }
        }

        private Config parseTemplate(String key) {
            Gson gson = new Gson();
            Config conf = gson.fromJson(key, Config.class);
            if (conf == null) {
                conf = new Config();
            }
            return conf;
        }
    }

    private void reportDauLog(Context context) {
        long lastReportTime = WallpaperPreferences.getInstance().preferences.getLong("service_report_dau_time", 0);

        Date now = new Date();
        Date last = new Date();
        last.setTime(now.getTime() - lastReportTime);
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTime(last);

        // The elapsed time is read as a date after the epoch, so year 1970 and day 1 mean under a
        // day has passed. For example, 5 hours elapsed means no report, and 30 hours means a
        // report. The date is read in UTC, where the epoch starts day 1, and a stored 0 always
        // reports.
        boolean toReportDauLog = !(calendar.get(Calendar.YEAR) <= 1970 && calendar.get(Calendar.DAY_OF_YEAR) <= 1);//如果超过一天则上报DAU
        if (toReportDauLog) {
            // 记录打开壁纸的数
            String imei = DeviceInfo.getInstance(context).getImei() + ";";
            String macAddress = ((WifiManager) DeviceInfo.getInstance(context).context.getSystemService("wifi"))
                    .getConnectionInfo().getMacAddress();
            imei = imei + (macAddress == null ? "default" : macAddress);
            Properties properties = new Properties();
            properties.setProperty("imei_mac", imei);
            StatService.trackCustomKVEvent(context, "custom_dau", properties);

            // 记录打开事件
            PreferencesEditor editor = WallpaperPreferences.getInstance();
            // The time is written only after a report, so the next one waits at least a day from
            // this report rather than from the last visibility change.
            editor.preferences.putLong("service_report_dau_time", now.getTime());
        }
    }
}
