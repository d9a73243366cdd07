/*
 * Exercises DIYActivity end to end against a local ContentServer. Pictures enter through a pick
 * request followed by a crop request, and each crop becomes one frame of a sprite strip. The tests
 * check the strip width, the pager lists, template switching, decoration downloads and the final
 * apply. setUp clears the WallpaperEffectHelper singleton and seeds a 9x16 system wallpaper before
 * building a fresh activity, so each test starts from a new config. The helpers reach into the
 * presenter and binding fields rather than the UI alone.
 */
package com.alrevo.maigcfinger.part.diy;

import static com.alrevo.maigcfinger.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.wallpaper.pojo.Config;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.concurrent.TimeUnit;

import app.core.AppUtils;
import app.device.WallpaperEffectHelper;
import app.device.preferences.WallpaperPreferences;
import app.diy.ui.DiyPanelFragment;
import app.diy.ui.EffectFragment;
import app.diy.ui.ImagePickFragment;
import app.resources.util.ResourceUtils;
import com.plattysoft.leonids.ParticleSystem;
import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class DIYActivityTest {
    Application app;
    DIYActivity activity;

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        app = RuntimeEnvironment.getApplication();
        // Clearing the static instance keeps one test's helper state out of the next test's
        // activity.
        WallpaperEffectHelper.instance = null;
        WallpaperManager.getInstance(app).setBitmap(Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888));
        activity = Robolectric.buildActivity(DIYActivity.class).setup().get();
    }

    /**
     * Returns the pager page whose RecyclerView is bound to fragment 0's adapter (picked images)
     * when page is 0, and fragment 1's adapter (templates) for any other value. The loop has no
     * upper bound and ends only on a match, so the target page's view must already be attached to
     * the pager.
     */
    RecyclerView list(int page) {
        Object adapter = page == 0 ? ((ImagePickFragment) activity.presenter.adapter.fragments[0]).adapter
                : ((EffectFragment) activity.presenter.adapter.fragments[1]).adapter;
        ViewGroup pager = activity.binding.workPannel.pager;
        for (int i = 0; ; i++) {
            RecyclerView r = pager.getChildAt(i).findViewById(R.id.listview);
            if (r.getAdapter() == adapter) return r;
        }
    }

    /**
     * Adds one picture the way a user would. Tapping the last strip tile must start request 1024,
     * and its result URI must trigger request 1025 for the crop. The crop output must be the
     * config's crop file. The test writes a 64x64 PNG there itself before returning the crop
     * result, since nothing else fills that file.
     */
    void pick() throws Exception {
        RecyclerView strip = list(0);
        strip.getChildAt(strip.getChildCount() - 1).performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(1024, pick.requestCode);
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(1025, crop.requestCode);
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(AppUtils.getCropFile(activity.presenter.config.id, true), new File(out.getPath()));
        try (FileOutputStream stream = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
    }

    /**
     * Decodes the sprite strip in the current config's effect directory. The assertions expect 64
     * px per picked frame: two picks give 128, and deleting one gives 64.
     */
    int stripWidth() {
        return BitmapFactory.decodeFile(AppUtils.getSpriteFile(AppUtils.getEffectDir(activity.presenter.config.id)).getPath()).getWidth();
    }

    @Test
    public void twoPicturesMakeTwoFramesAndTouchEmits() throws Exception {
        pick();
        pick();
        assertEquals(128, stripWidth());
        assertEquals(2, activity.drawables.length);

        // The reference to particleSystem is taken after the DOWN event at (100, 200) is
        // dispatched. The 100 ms of idled looper time then lets that system emit.
        long now = SystemClock.uptimeMillis();
        activity.binding.canvasView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
        ParticleSystem touched = activity.particleSystem;
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(touched.particles.isEmpty());
    }

    @Test
    public void sixthPictureFillsStripWithoutAddTile() throws Exception {
        // After six picks the strip has exactly six children and the sixth still carries a delete
        // button, so no extra add tile is appended at that count.
        for (int i = 0; i < 6; i++) pick();
        RecyclerView strip = list(0);
        assertEquals(6, strip.getChildCount());
        assertTrue(strip.getChildAt(5).findViewById(R.id.delete) != null);
    }

    @Test
    public void closingDropsDecorationRequestStillRunning() throws Exception {
        // The test expects the decoration request to still be open at destroy time while
        // ContentServer.hold names "DiyDeco", which the undisposed check confirms. The hold is
        // released only after destroy, so any late reply would arrive after the subscription was
        // dropped.
        ContentServer.hold = "DiyDeco";
        ActivityController<DIYActivity> controller = Robolectric.buildActivity(DIYActivity.class).setup();
        DiyPanelFragment deco = (DiyPanelFragment) controller.get().presenter.adapter.fragments[2];
        assertFalse(deco.disposable.isDisposed());
        controller.pause().stop().destroy();
        ContentServer.hold = null;
        // waitFor polls until disposal is seen. The idle then flushes main-thread work, so an item
        // count of 0 shows that nothing reached the adapter after destroy.
        waitFor(() -> deco.disposable.isDisposed());
        ShadowLooper.idleMainLooper();
        assertEquals(0, deco.adapter.getItemCount());
    }

    @Test
    public void templateTapReappliesAndDeleteShrinksStrip() throws Exception {
        pick();
        pick();
        ParticleSystem before = activity.particleSystem;
        // Tapping child 2 of the template list sets template 3. It must also build a new particle
        // system and write template 3 into the config JSON on disk.
        list(1).getChildAt(2).performClick();
        assertEquals(3, activity.config.template);
        assertNotSame(before, activity.particleSystem);
        try (FileReader json = new FileReader(AppUtils.getEffectConfigFile(activity.config.id))) {
            assertEquals(3, new Gson().fromJson(json, Config.class).template);
        }

        // Deleting the first picture leaves one effect image and rebuilds the strip at one 64 px
        // frame.
        list(0).getChildAt(0).findViewById(R.id.delete).performClick();
        assertEquals(1, activity.presenter.effectImages.size());
        assertEquals(64, stripWidth());
    }

    @Test
    public void decorationsPageAndTapDownloadsOnceThenApplies() throws Exception {
        DiyPanelFragment deco = (DiyPanelFragment) activity.presenter.adapter.fragments[2];
        // The decoration page first fills with 4 items and reaches 6 after loadMore, after which
        // hasNextPage is false.
        waitFor(() -> deco.adapter.getItemCount() == 4);
        deco.swipeRefresh.loadMore();
        waitFor(() -> deco.adapter.getItemCount() == 6);
        assertEquals(6, deco.recyclerView.getChildCount());
        assertFalse(deco.hasNextPage());

        pick();
        View progress = activity.binding.workPannel.progress;
        ParticleSystem before = activity.particleSystem;
        // The first tap on decoration 0 shows progress, downloads deco_01's origin and background
        // files, and hides progress once the new particle system exists.
        deco.recyclerView.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> activity.particleSystem != before);
        File mask = ResourceUtils.getOriginFile("deco_01");
        assertTrue(mask.isFile() && ResourceUtils.getBackgroundFile("deco_01").isFile());
        assertEquals(View.INVISIBLE, progress.getVisibility());

        // Backdating the mask to 1000 lets the second tap show that the file is reused. The
        // particle system is still rebuilt synchronously, progress stays hidden, and the timestamp
        // is left unchanged.
        mask.setLastModified(1000);
        ParticleSystem second = activity.particleSystem;
        deco.recyclerView.getChildAt(0).performClick();
        assertNotSame(second, activity.particleSystem);
        assertEquals(View.INVISIBLE, progress.getVisibility());
        assertEquals(1000, mask.lastModified());
    }

    @Test
    public void confirmNeedsPictureThenAppliesAndStartsNewConfig() throws Exception {
        // Without a picked image, confirm only shows the not-set toast and starts no activity.
        activity.binding.workPannel.confirm.performClick();
        assertEquals(app.getString(R.string.toast_diy_origin_image_not_set), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        pick();
        String id = activity.presenter.config.id;
        activity.binding.workPannel.confirm.performClick();
        // After a pick, confirm opens the live wallpaper chooser and stores the config id under
        // effect_id. It then resets the presenter to a new config id with no images.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(id, WallpaperPreferences.get().store.getString("effect_id", ""));
        assertEquals(0, activity.presenter.effectImages.size());
        assertNotEquals(id, activity.presenter.config.id);
    }
}
