/*
 * Tests WallpaperEffectHelper.applyEffect together with MXWallpaperService's engine. setUp writes
 * an 8x4 sprite into the effect folder of fx and fills config for it with two images and template
 * 2. applyEffect stores that config and either opens the live wallpaper chooser or starts the
 * service, depending on whether the service is already the wallpaper. engine() brings an engine
 * through create, surface creation, a 90x160 surface change and visibility, in that order. touch()
 * sends one event and runs 100 ms of main-looper time.
 */
package com.alrevo.maigcfinger.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.core.AppUtils;
import app.device.WallpaperEffectHelper;
import app.device.preferences.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class MXWallpaperServiceTest {
    Application app;
    ComponentName service;
    MXWallpaperService running;
    com.alrevo.maigcfinger.wallpaper.pojo.Config config = new com.alrevo.maigcfinger.wallpaper.pojo.Config();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        service = new ComponentName(app, MXWallpaperService.class);
        File dir = AppUtils.getEffectDir("fx");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "sprite.png"))) {
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        config.id = "fx";
        config.effectImgCount = 2;
        config.template = 2;
    }

    MXWallpaperService.WallpaperEngine engine() throws Exception {
        // Sets a 90x160 system wallpaper, the same size as the surface given below.
        WallpaperManager.getInstance(app).setBitmap(Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888));
        running = Robolectric.setupService(MXWallpaperService.class);
        MXWallpaperService.WallpaperEngine engine = (MXWallpaperService.WallpaperEngine) running.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        // The framework allows drawing when it hands the surface over.
        ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        engine.onSurfaceChanged(engine.holder, 0, 90, 160);
        engine.onVisibilityChanged(true);
        return engine;
    }

    void touch(MXWallpaperService.WallpaperEngine engine, int action, float x) {
        // Uses x for both coordinates, with down time and event time 0 and no meta state.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, x, 0));
        // Advances the main looper 100 ms so work posted by the touch runs before the test reads
        // the effect.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void applyOpensChooserWhenNotCurrentAndEngineLoadsTheConfig() throws Exception {
        // While the service is not the current live wallpaper, applyEffect opens the chooser
        // preselecting it and starts no service.
        WallpaperEffectHelper.getInstance(app).applyEffect(app, config);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(service, chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertNull(shadowOf(app).getNextStartedService());

        MXWallpaperService.WallpaperEngine engine = engine();
        // The engine picks up the config stored by applyEffect, with localDir filled in and one
        // drawable per effect image, two here.
        assertEquals(AppUtils.getEffectDir("fx").getAbsolutePath(), engine.config.localDir);
        assertEquals(2, engine.drawables.length);
    }

    @Test
    public void applyStartsServiceWhenCurrentAndTouchRunsTemplateEffect() throws Exception {
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        // setWallpaperComponent is hidden, so it is called by reflection after granting its
        // permission, which makes this service the current live wallpaper.
        ReflectionHelpers.callInstanceMethod(WallpaperManager.getInstance(app), "setWallpaperComponent",
                ReflectionHelpers.ClassParameter.from(ComponentName.class, service));
        WallpaperEffectHelper.getInstance(app).applyEffect(app, config);
        // Now applyEffect starts the service directly with 1 under wallpaper_action_key and opens
        // no chooser.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(service, started.getComponent());
        assertEquals(1, started.getIntExtra("wallpaper_action_key", 0));
        assertNull(shadowOf(app).getNextStartedActivity());

        MXWallpaperService.WallpaperEngine engine = engine();
        // Down at 10, then a move to 40: template 2 is expected to give particles a rotation speed
        // of 360 and to place the newest particle at the finger's x of 40.
        touch(engine, MotionEvent.ACTION_DOWN, 10);
        touch(engine, MotionEvent.ACTION_MOVE, 40);
        assertEquals(360f, engine.effect.particles.get(0).rotationSpeed, 0);
        assertEquals(40f, engine.effect.particles.get(engine.effect.particles.size() - 1).x, 0);
        touch(engine, MotionEvent.ACTION_UP, 40);
        // A further second after lifting is expected to let every particle expire.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(engine.effect.particles.isEmpty());
    }

    @Test
    public void switchOffTouchRunsNoEffect() throws Exception {
        WallpaperEffectHelper.getInstance(app).applyEffect(app, config);
        // With magic-enabled set to false, a touch creates no effect at all.
        PreferenceStore.INSTANCE.putBoolean("magic-enabled", false);
        MXWallpaperService.WallpaperEngine engine = engine();
        touch(engine, MotionEvent.ACTION_DOWN, 10);
        assertNull(engine.effect);
    }

    @Test
    public void moveAfterSurfaceComesBackWaitsForNextDown() throws Exception {
        WallpaperEffectHelper.getInstance(app).applyEffect(app, config);
        MXWallpaperService.WallpaperEngine engine = engine();
        touch(engine, MotionEvent.ACTION_DOWN, 10);
        // Destroying the surface and restarting the service drops the gesture begun by the first
        // down. The move and up that follow create nothing until a new down arrives.
        engine.onSurfaceDestroyed(engine.holder);
        running.onStartCommand(new Intent(), 0, 1);
        touch(engine, MotionEvent.ACTION_MOVE, 40);
        touch(engine, MotionEvent.ACTION_UP, 40);
        assertNull(engine.effect);
        touch(engine, MotionEvent.ACTION_DOWN, 10);
        assertFalse(engine.effect.particles.isEmpty());
    }

    @Test
    public void dauTrackedOnceADay() throws Exception {
        // West of UTC the last report's day is read the same way.
        TimeZone zone = TimeZone.getDefault();
        // The default zone is swapped for one west of UTC and restored in finally, so later tests
        // are unaffected.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            MXWallpaperService.WallpaperEngine engine = engine();
            // Hiding and showing again is a second visibility on the same day, and it must not
            // send another custom_dau event.
            engine.onVisibilityChanged(false);
            engine.onVisibilityChanged(true);
            assertEquals(1, ShadowLog.getLogsForTag("StatService").stream().filter(l -> l.msg.startsWith("custom_dau")).count());
            assertFalse(PreferenceStore.INSTANCE.getLong("service_report_dau_time", 0) == 0);
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
