/*
 * Tests MFWallpaperService's engine, which renders the effect named by PreferenceHelper's
 * effect_id_in_use through its glView. setUp writes a config.json for fx into its effect folder,
 * marks fx as in use, and builds an engine by hand. Because no framework wrapper exists here, it
 * creates one without running its constructor and places it in the engine before onCreate. The
 * tests check three things: visibility loads the effect and starts WallpaperObserverService,
 * touches add particles that later age out, and a wallpaper-changed broadcast rebuilds the effect
 * of a visible engine.
 */
package com.alrevo.maigcfinger.wallpaper.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import app.core.AppUtils;
import com.alrevo.maigcfinger.TestSupport;
import lib.magic.app.wallpaper.effect.model.Effect;
import lib.magic.app.wallpaper.render.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class MFWallpaperServiceTest {
    Application app;
    MFWallpaperService.WallpaperEngine engine;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        WallpaperManager.getInstance(app).setBitmap(Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888));
        File dir = AppUtils.getEffectDir("fx");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "config.json"))) {
            // One effect image, at most five particles and a particle life value of 9. The id fx
            // is the name marked as in use just below.
            out.write("{id:'fx',effectImgCount:1,maxParticleCount:5,particleLifeValue:9}".getBytes());
        }
        PreferenceHelper.getInstance().putString("effect_id_in_use", "fx");
        MFWallpaperService service = Robolectric.setupService(MFWallpaperService.class);
        engine = (MFWallpaperService.WallpaperEngine) service.onCreateEngine();
        // The framework's engine wrapper is absent here; a bare one reports "not a preview".
        Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        // allocateInstance skips every constructor, so the wrapper's fields keep their default
        // values.
        Object wrapper = ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(Class.forName(
                "android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper"));
        ReflectionHelpers.setField(WallpaperService.Engine.class, engine, "mIWallpaperEngine", wrapper);
        engine.onCreate(null);
    }

    @Test
    public void visibleEngineLoadsEffectInUseAndFollowsTouch() throws Exception {
        engine.onVisibilityChanged(true);
        // Becoming visible loads fx and starts WallpaperObserverService.
        assertEquals("fx", engine.glView.effect.params.id);
        assertEquals(WallpaperObserverService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // One down adds exactly one particle.
        assertEquals(1, engine.glView.effect.particles.size());
        // Particles age away after their lifetime, and a later touch adds new ones.
        TestSupport.waitFor(() -> engine.glView.effect.particles.isEmpty());
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(1, engine.glView.effect.particles.size());
    }

    @Test
    public void systemWallpaperChangeReloadsVisibleEngine() {
        // Marks the engine visible in the framework's own field without calling
        // onVisibilityChanged, then creates the surface; the effect read below comes from this.
        ReflectionHelpers.setField(WallpaperService.Engine.class, engine, "mReportedVisible", true);
        engine.onSurfaceCreated(null);
        // Starts WallpaperObserverService before the broadcast is sent.
        Robolectric.buildService(WallpaperObserverService.class).create().startCommand(0, 1);
        Effect before = engine.glView.effect;
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        // Idling the main looper delivers the broadcast. A new Effect object for the same fx shows
        // the engine reloaded.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(before, engine.glView.effect);
        assertEquals("fx", engine.glView.effect.params.id);
    }
}
