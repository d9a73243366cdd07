/*
 * Tests EffectPreviewActivity against ContentServer. open() builds the activity on a catalog item
 * and blocks until its display view has an effect. Other helpers crop a custom picture through the
 * pick-then-crop requests, read the width of the wallpaper on the shown page, and apply the effect
 * to read back the stored wallpaper's width. Together they let tests tell pictures apart by width
 * alone. setUp grants external storage write permission and seeds a 9x16 system wallpaper before
 * each test.
 */
package com.alrevo.maigcfinger.part.preview.activities;

import static com.alrevo.maigcfinger.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;

import app.core.AppUtils;
import app.device.preferences.PreferenceStore;

import app.device.preferences.WallpaperPreferences;
import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class EffectPreviewActivityTest {
    Application app;

    /**
     * Builds the item from lenient single-quoted JSON. The name is set equal to the id, file
     * points at the id's zip on the content host, and restrict is passed through as given, for
     * example "share" or empty. DiyActivitiesTest imports this helper too.
     */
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
        return open(item(id, restrict));
    }

    EffectPreviewActivity open(CategoryDetail.CategoryDetailItem item) throws InterruptedException {
        Intent intent = new Intent(app, EffectPreviewActivity.class).putExtra("item", item);
        EffectPreviewActivity activity = Robolectric.buildActivity(EffectPreviewActivity.class, intent).setup().get();
        // Callers may use displayView.effect at once, because this wait returns only after it is
        // set.
        waitFor(() -> activity.displayView.effect != null);
        return activity;
    }

    @Test
    public void downloadsEffectPlaysOnTouchAndApplies() throws Exception {
        EffectPreviewActivity activity = open("heart_02", "");
        // The download must land in effects/<id>/config.json under the external files dir, and one
        // DOWN event must produce exactly one particle.
        assertTrue(new File(app.getExternalFilesDir(null), "effects/heart_02/config.json").exists());
        activity.displayView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(1, activity.displayView.effect.particles.size());

        activity.findViewById(R.id.use_effect).performClick();
        // The chooser intent is awaited rather than read at once, so the apply path may finish
        // after the click returns.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals("heart_02", WallpaperPreferences.get().store.getString("effect_id", ""));
    }

    /** Picks and crops a width x 40 picture through "change wallpaper". */
    static void cropCustomPicture(EffectPreviewActivity activity, int width) throws Exception {
        activity.findViewById(R.id.change_wallpaper).performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // Only the crop request code is checked. The pick result is a fixed media URI, and the
        // test writes a width x 40 PNG to the crop output itself.
        assertEquals(1025, crop.requestCode);
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream stream = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(width, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
    }

    static int shownWidth(EffectPreviewActivity activity) {
        // Width of the wallpaper the effect adapter returns at the position given by
        // layoutManager.Q().
        return activity.effectAdapter.getWallpaperAt(activity.layoutManager.Q()).getWidth();
    }

    static int appliedWallpaperWidth(EffectPreviewActivity activity) throws Exception {
        ShadowApplication shadow = shadowOf(RuntimeEnvironment.getApplication());
        // Earlier started intents are cleared so the wait below sees only the one this apply
        // starts. The stored custom_wallpaper_path then names the file that was applied.
        shadow.clearNextStartedActivities();
        activity.findViewById(R.id.use_effect).performClick();
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        return BitmapFactory.decodeFile(PreferenceStore.INSTANCE.getString("custom_wallpaper_path", "")).getWidth();
    }

    @Test
    public void customPictureShowsOnThePageItsThumbnailSelectsAndApplies() throws Exception {
        // The second entry of the heart category list is fetched so the item carries its own
        // wallpapers. The wallpaper adapter starts with three entries, and preview pages 1 and 2
        // show 72 px pictures.
        CategoryDetail.CategoryDetailItem item = AppUtils.request("http://content-api.example/json.php?do=Resource.TouchEffects.GetList&category=heart",
                CategoryDetail.class).blockingFirst().list.get(1);
        EffectPreviewActivity activity = open(item);
        assertEquals(3, activity.wallpaperAdapter.getItemCount());
        // Pages 1 and 2 show the item's wallpapers (72 px wide).
        waitFor(() -> activity.effectAdapter.getWallpaperAt(1).getWidth() == 72 && activity.effectAdapter.getWallpaperAt(2).getWidth() == 72);
        cropCustomPicture(activity, 30);
        RecyclerView thumbnails = activity.binding.wallpaperList;
        // The crop adds a fourth thumbnail, selects position 1 and shows the 30 px picture.
        // Tapping thumbnails 2 and then 1 switches the shown width between 72 and 30, and applying
        // uses the 30 px picture.
        waitFor(() -> thumbnails.getChildCount() == 4 && shownWidth(activity) == 30);
        assertEquals(1, activity.wallpaperAdapter.selectedPosition);
        // Thumbnail 2 is the item's first wallpaper (72 px wide), on preview page 2.
        thumbnails.getChildAt(2).performClick();
        waitFor(() -> shownWidth(activity) == 72);
        thumbnails.getChildAt(1).performClick();
        waitFor(() -> shownWidth(activity) == 30);
        assertEquals(30, appliedWallpaperWidth(activity));
    }

    @Test
    public void customPictureWithoutWallpapersShowsAndApplies() throws Exception {
        // Even for heart_04, the cropped picture must become the shown and applied wallpaper, at
        // 30 px.
        EffectPreviewActivity activity = open("heart_04", "");
        cropCustomPicture(activity, 30);
        waitFor(() -> shownWidth(activity) == 30);
        assertEquals(30, appliedWallpaperWidth(activity));
    }

    @Test
    public void weChatResponseUnlocksSharedEffect() throws Exception {
        EffectPreviewActivity activity = open("heart_06", "share");
        // unlocked is forced false so that apply takes the share path and registers a receiver.
        // Creating WXEntryActivity with error code 0 and idling the main looper must then unlock
        // the effect and relabel the button to apply.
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
        // The DIY button starts BitmapDIYActivity with the same item and a wallpaper extra naming
        // a non-empty file. The start is awaited, since it may come after the click returns.
        activity.findViewById(R.id.diy).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BitmapDIYActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("heart_02", ((CategoryDetail.CategoryDetailItem) started.getParcelableExtra("item")).id);
        assertTrue(new File(started.getStringExtra("wallpaper")).length() > 0);
    }
}
