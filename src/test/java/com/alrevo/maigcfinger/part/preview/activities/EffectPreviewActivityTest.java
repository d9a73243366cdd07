package com.alrevo.maigcfinger.part.preview.activities;

import static com.alrevo.maigcfinger.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.part.diy.activities.BitmapDIYActivity;
import com.alrevo.maigcfinger.part.main.pojo.CategoryDetail;
import com.alrevo.maigcfinger.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.device.preferences.WallpaperPreferences;
import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class EffectPreviewActivityTest {
    Application app;

    public static CategoryDetail.CategoryDetailItem item(String id, String restrict) {
        return new Gson().fromJson("{id:'" + id + "',name:'" + id + "',restrict:'" + restrict
                + "',file:'http://resources.example/files/" + id + ".zip'}", CategoryDetail.CategoryDetailItem.class);
    }

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WallpaperManager.getInstance(app).setBitmap(Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888));
    }

    EffectPreviewActivity open(String id, String restrict) throws InterruptedException {
        Intent intent = new Intent(app, EffectPreviewActivity.class).putExtra("item", item(id, restrict));
        EffectPreviewActivity activity = Robolectric.buildActivity(EffectPreviewActivity.class, intent).setup().get();
        waitFor(() -> activity.displayView.effect != null);
        return activity;
    }

    @Test
    public void downloadsEffectPlaysOnTouchAndApplies() throws Exception {
        EffectPreviewActivity activity = open("heart_02", "");
        assertTrue(new File(app.getExternalFilesDir(null), "effects/heart_02/config.json").exists());
        activity.displayView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(1, activity.displayView.effect.particles.size());

        activity.findViewById(R.id.use_effect).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals("heart_02", WallpaperPreferences.get().store.getString("effect_id", ""));
    }

    @Test
    public void weChatResponseUnlocksSharedEffect() throws Exception {
        EffectPreviewActivity activity = open("heart_06", "share");
        activity.unlockState.unlocked = false;
        activity.findViewById(R.id.use_effect).performClick();
        assertTrue(activity.receiverRegistered);

        Robolectric.buildActivity(WXEntryActivity.class,
                new Intent().putExtra(IWXAPI.EXTRA_ERR_CODE, 0)).create();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.unlockState.unlocked);
        assertEquals(app.getString(R.string.effect_detail_apply), activity.binding.useEffect.getText().toString());
    }

    @Test
    public void diyOpensBitmapDiyWithShownWallpaper() throws Exception {
        EffectPreviewActivity activity = open("heart_02", "");
        activity.findViewById(R.id.diy).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BitmapDIYActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("heart_02", ((CategoryDetail.CategoryDetailItem) started.getParcelableExtra("item")).id);
        assertTrue(new File(started.getStringExtra("wallpaper")).length() > 0);
    }
}
