/*
 * Checks DIYPreviewActivity on the heart_01 effect, unzipped from the ContentServer data folder:
 * the frames cut from its sprite strip and the particle system that follows touches. It also
 * covers the pick, crop and apply path, which writes preferences and opens the live wallpaper
 * chooser. open() prepares the system wallpaper and the effect files before calling start, then
 * builds the activity from the intent that start recorded.
 */
package com.alrevo.maigcfinger.part.diy;

import static com.alrevo.maigcfinger.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.core.AppUtils;
import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;

import app.device.preferences.PreferenceStore;
import com.plattysoft.leonids.Particle;
import com.plattysoft.leonids.ParticleSystem;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class DIYPreviewActivityTest {

    DIYPreviewActivity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WallpaperManager.getInstance(app).setBitmap(Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888));
        // The effect directory must be filled before the activity is built. The first test expects
        // it to yield three frames, each 16 px wide.
        AppUtils.unzip(new File(ContentServer.DATA, "files/heart_01.zip"), AppUtils.getEffectDir("heart_01"));
        DIYPreviewActivity.start(app, "heart_01");
        return Robolectric.buildActivity(DIYPreviewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void emitsFramesOfStripAndFollowsTouch() throws Exception {
        DIYPreviewActivity a = open();
        assertEquals(3, a.particleDrawables.length);
        assertEquals(16, a.particleDrawables[0].getIntrinsicWidth());
        ParticleSystem first = a.particleSystem;
        // The first system emits on its own without any touch; its first particle must use one of
        // the strip's frames.
        waitFor(() -> !first.particles.isEmpty());
        assertTrue(Arrays.asList(a.particleDrawables).contains(first.particles.get(0).drawable));

        // A DOWN event must replace the particle system and leave the old one with no particles.
        a.binding.effectContainer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
        ParticleSystem touched = a.particleSystem;
        assertNotSame(first, touched);
        assertTrue(first.particles.isEmpty());
        // A MOVE to (300, 400) makes the newest particle start at exactly that point.
        a.binding.effectContainer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 300, 400, 0));
        waitFor(() -> !touched.particles.isEmpty());
        Particle p = touched.particles.get(touched.particles.size() - 1);
        assertEquals(300f, p.x, 0f);
        assertEquals(400f, p.y, 0f);
        // UP stops emitting, which shows as mEmittingTime being equal to mCurrentTime.
        a.binding.effectContainer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 400, 0));
        assertEquals(touched.mCurrentTime, touched.mEmittingTime);
    }

    @Test
    public void pickCropThenApplySavesPathAndConfigAndOpensChooser() throws Exception {
        DIYPreviewActivity a = open();
        a.binding.pickButton.performClick();
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1024, pick.requestCode);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1025, crop.requestCode);
        // The test writes a 5x7 PNG to the crop output path. The height-7 check then tells the
        // picked picture apart from the 9x16 system wallpaper in the preview.
        String path = ((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(5, 7, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        assertEquals(7, ((BitmapDrawable) a.binding.previewImage.getDrawable()).getBitmap().getHeight());

        // Apply stores the crop path, effect id heart_01 and a template-id JSON containing
        // template 8, then starts the live wallpaper chooser.
        a.binding.applyButton.performClick();
        assertEquals(path, PreferenceStore.INSTANCE.getString("custom_wallpaper_path", null));
        assertEquals("heart_01", PreferenceStore.INSTANCE.getString("effect_id", ""));
        assertTrue(PreferenceStore.INSTANCE.getString("template-id", "").contains("\"template\":8"));
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void cancelledCropStoresNoPath() throws Exception {
        DIYPreviewActivity a = open();
        a.binding.pickButton.performClick();
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // The crop result is cancelled with a null intent. Apply must then store no
        // custom_wallpaper_path, so the default "none" comes back.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        a.binding.applyButton.performClick();
        assertEquals("none", PreferenceStore.INSTANCE.getString("custom_wallpaper_path", "none"));
    }
}
