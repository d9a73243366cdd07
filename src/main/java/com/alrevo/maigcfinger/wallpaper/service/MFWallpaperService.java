/*
 * Runs a live wallpaper whose engine draws a background bitmap and a foreground effect through an
 * OpenGL ES 2 view that renders into the wallpaper surface. The engine reloads the background and
 * effect from WallpaperSource and the stored preferences each time it becomes visible. A visible,
 * non-preview engine also reloads when it receives the "action_mf_wallpaper_or_effect_changed"
 * broadcast. The GL view hands one Effect to both its renderer and its controller, and touches are
 * converted to center-based coordinates and passed to that effect. Non-preview engines also
 * announce their launch and start WallpaperObserverService, and the static helper checks whether
 * this service is listed as running.
 */
package com.alrevo.maigcfinger.wallpaper.service;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import lib.magic.app.util.common.EffectUtil;
import lib.magic.app.wallpaper.effect.model.Effect;
import lib.magic.app.wallpaper.render.EffectController;
import lib.magic.app.wallpaper.render.EffectListener;
import lib.magic.app.wallpaper.render.PreferenceHelper;
import lib.magic.app.wallpaper.render.WallpaperRenderer;
import lib.magic.app.wallpaper.render.WallpaperSource;
import lib.magic.app.wallpaper.render.WallpaperState;

import java.io.File;
import java.util.List;

public class MFWallpaperService extends WallpaperService {

    /**
     * Holds the engine from the most recent onCreateEngine call; each new engine replaces the
     * previous reference.
     */
    public WallpaperEngine engine;

    @Override
    public Engine onCreateEngine() {
        com.tencent.mars.xlog.Log.i("MFWallpaperService", "onCreateEngine");
        engine = new WallpaperEngine();
        // An Engine gets no touch events by default, so without this onTouchEvent would never run.
        engine.setTouchEventsEnabled(true);
        return engine;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        com.tencent.mars.xlog.Log.i("MFWallpaperService", "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }



    public class WallpaperEngine extends Engine {

        public WallpaperSource wallpaperSource;
        public WallpaperGLView glView;
        /**
         * Cached from isPreview() in onCreate. It decides whether the engine broadcasts its
         * launch, listens for change broadcasts and starts the observer service.
         */
        public boolean preview;
        public boolean isSurfaceDestroyed;
        public boolean isEngineDestroyed;
        /**
         * Reloads only for a live, visible, non-preview engine that has a surface. A change that
         * arrives while the engine is hidden is still applied later, because becoming visible
         * reloads anyway.
         */
        public BroadcastReceiver wallpaperChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!("action_mf_wallpaper_or_effect_changed".equals(intent.getAction()))) {
                    return;
                }
                if (preview || !isVisible() || isSurfaceDestroyed || isEngineDestroyed) {
                    com.tencent.mars.xlog.Log.i("MFWallpaperService", "onReceive 53: isPreivew=" + preview + ";  isVisible="+ isVisible()+"; isSurfaceDestroyed="+ isSurfaceDestroyed +";  isEngineDestroy" + isEngineDestroyed);
                    return;
                }
                reloadWallpaperAndEffect();
            }
        };

        public IntentFilter wallpaperChangeFilter = new IntentFilter("action_mf_wallpaper_or_effect_changed");

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            preview = isPreview();
            Context context = MFWallpaperService.this;
            wallpaperSource = new WallpaperSource();
            glView = new WallpaperGLView(context);
            if (!preview) {
                // Only a non-preview engine announces its launch; preview engines send nothing.
                context.sendBroadcast(new Intent("action_mf_wallpaper_engine_launched"));
            }
        }

        @Override
        public void onDestroy() {
            com.tencent.mars.xlog.Log.i("MFWallpaperService", "onDestroy");
            super.onDestroy();
            isEngineDestroyed = true;
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset,
                                     float xOffsetStep, float yOffsetStep,
                                     int xPixelOffset, int yPixelOffset) {
            super.onOffsetsChanged(xOffset, yOffset,
                    xOffsetStep, yOffsetStep,
                    xPixelOffset, yPixelOffset);
            glView.queueEvent(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        /**
         * In preview the source's own bitmap and path are tried first. A non-preview engine, or a
         * preview whose source path is empty, falls back to the defaults. On that fallback a
         * non-empty "effect_id_preview" is copied into "effect_id_in_use" and then cleared, so a
         * previewed choice becomes the one in use once.
         */
        public final void reloadWallpaperAndEffect() {
            com.tencent.mars.xlog.Log.i("MFWallpaperService", "reloadWallpaperAndEffect 73");
            Bitmap background = null;
            String path = null;
            if (isPreview() ) {
                background = wallpaperSource.getBitmap();
                path = wallpaperSource.getPath();
            }
            if(TextUtils.isEmpty(path)){
                String  previewId = PreferenceHelper.getInstance().preferences.getString("effect_id_preview", "");
                if(!TextUtils.isEmpty(previewId)){
                    PreferenceHelper.getInstance().putString("effect_id_in_use", previewId);
                }
                PreferenceHelper.getInstance().putString("effect_id_preview", "");
                background = wallpaperSource.getDefaultBitmap();
                path = wallpaperSource.getDefaultPath();
            }

            // The background and ready flag are written straight into the renderer's shared state
            // object before the effect is swapped.
            WallpaperState state = glView.renderer.state;
            state.background = background;
            state.ready = false;
            Effect effect = null;
            boolean animate = false;
            // An effect loads only when the path is non-empty and EffectUtil accepts the file.
            // Otherwise setEffect(null, false) releases the current effect and leaves none, so
            // later touches are ignored.
            if (!TextUtils.isEmpty(path) && EffectUtil.isAvailable(new File(path))) {
                effect = EffectUtil.load(path);
                animate = true;
            }
            glView.setEffect(effect, animate);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            com.tencent.mars.xlog.Log.i("MFWallpaperService", "onSurfaceChanged");
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            com.tencent.mars.xlog.Log.i("MFWallpaperService", "onSurfaceCreated");
            super.onSurfaceCreated(holder);
            isSurfaceDestroyed = false;
            // The receiver is registered per surface and removed in onSurfaceDestroyed; both use
            // the same preview check, so each registration has a matching unregister.
            if (!preview) {
                getService().registerReceiver(wallpaperChangeReceiver, wallpaperChangeFilter);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            com.tencent.mars.xlog.Log.i("MFWallpaperService", "onSurfaceDestroyed");
            super.onSurfaceDestroyed(holder);
            // Invokes GLSurfaceView's detach callback by hand when the wallpaper surface goes
            // away, which ends its GL thread.
            glView.detachFromWindow();
            isSurfaceDestroyed = true;
            if (!preview) {
                getService().unregisterReceiver(wallpaperChangeReceiver);
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
           com.tencent.mars.xlog.Log.i("MFWallpaperService", "onVisibilityChanged: " + visible);
            super.onVisibilityChanged(visible);
            // The wallpaper and effect are reloaded before the GL thread resumes, so the first
            // resumed frames use the current selection. Starting the observer service again on
            // every show is harmless, since it registers its receiver only once.
            if (visible) {
                reloadWallpaperAndEffect();
                glView.onResume();
                if(!preview){
                    Context context = MFWallpaperService.this;
                    Intent intent = new Intent(context.getApplicationContext(), WallpaperObserverService.class);
                    startService(intent);
                }
            } else {
                // Pausing the GL view stops rendering while the wallpaper is hidden.
                glView.onPause();
            }
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);

            Effect effect = glView.effect;
            // With no loaded effect there is nothing to drive, so the touch is dropped.
            if (effect == null) {
                return;
            }

            Context context = MFWallpaperService.this.getApplicationContext();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Point screenSize = new Point();
            // The real size includes areas such as system bars, so the center is that of the whole
            // display.
            wm.getDefaultDisplay().getRealSize(screenSize);

            // Touch position relative to the screen center, y axis pointing up
            float cx = event.getX() - screenSize.x / 2f;
            // Example: on a 1080x1920 display a touch at (540, 480) gives cx = 540 - 540 = 0 and
            // cy = -480 + 960 = 480, a point straight above the center.
            float cy = -event.getY() + screenSize.y / 2f;

            int action = event.getAction();
            // Only these four actions are handled; any other value from getAction() leaves the
            // effect unchanged.
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    glView.effect.state = 1;
                    // A new press updates the controller before moving the effect to the touch
                    // point. Lift and drag only set state 1 and move.
                    glView.effectController.update();
                    glView.effect.move(cx, cy);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_MOVE:
                    glView.effect.state = 1;
                    glView.effect.move(cx, cy);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture sets state 3 without moving the effect.
                    glView.effect.state = 3;
                    break;
            }
        }

        private MFWallpaperService getService() {
            return MFWallpaperService.this;
        }

        // WallpaperGLView 是一个GL渲染器（WallpaperRenderer）的容器。
        // 渲染器中有两个对象，一个是前景特效（effect），一个是背景（WallpaperState）
        //
        // 每当壁纸/特效更改后，需要重新设置effect以及WallpaperState
        public class WallpaperGLView extends GLSurfaceView {

            public Effect effect;
            public WallpaperRenderer renderer;
            public EffectController effectController;

            public WallpaperGLView(Context context) {
                super(context);
                // The ES 2 context has to be requested before setRenderer, which starts the GL
                // thread.
                setEGLContextClientVersion(2);
                renderer = new WallpaperRenderer(MFWallpaperService.this.getApplicationContext());
                setRenderer(renderer);
                // In this mode frames are drawn only after requestRender or when the surface is
                // created or resized, not continuously.
                setRenderMode(RENDERMODE_WHEN_DIRTY);
                effectController = new EffectController(new EffectListener(this));
            }

            /**
             * Releases the previous effect before replacing it, then points the view, renderer and
             * controller at the same new instance. With animate true the effect starts in state 1;
             * otherwise it is reset. Passing null clears all three references.
             */
            public void setEffect(Effect effect, boolean animate) {
                if (this.effect != null) {
                    this.effect.release();
                }
                this.effect = effect;
                renderer.effect = effect;
                if (effect != null) {
                    if (animate) {
                        effect.state = 1;
                    } else {
                        effect.reset();
                    }
                }
                effectController.effect = effect;
                effectController.update();
            }

            @Override
            public SurfaceHolder getHolder() {
                // Returns the engine's wallpaper surface holder, so GLSurfaceView draws into the
                // wallpaper surface rather than a surface of its own.
                return getSurfaceHolder();
            }

            public void detachFromWindow() {
                super.onDetachedFromWindow();
            }

        }

    }

    /**
     * Scans every running service the ActivityManager reports, with no count limit, for this class
     * name. If the lookup throws or the list is empty, the result is false.
     */
    public static boolean isServiceRunning(Context context) {
        boolean isRunning = false;
        String serviceName = MFWallpaperService.class.getName();
        Log.i("AppUtil", "check live for: " + serviceName);
        if (TextUtils.isEmpty(serviceName)) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> serviceList = null;
        try {
            ActivityManager myManager = (ActivityManager) context
                    .getSystemService(ACTIVITY_SERVICE);
            serviceList = myManager
                    .getRunningServices(Integer.MAX_VALUE);
        } catch (Exception e) {
        }
        if (serviceList != null && serviceList.size() > 0) {
            for (int i = 0; i < serviceList.size(); i++) {
                if (serviceList.get(i).service.getClassName().equals(serviceName)) {
                    isRunning = true;
                    break;
                }
            }
        }
        Log.i("AppUtil", "check live result: " + isRunning);
        return isRunning;
    }
}
