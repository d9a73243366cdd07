/*
 * Exercises ListPreviewActivity under Robolectric against ContentServer, which is started before
 * each test and serves the category list at PAGE. Each test reads an entry with item() and
 * launches the activity the way ListPreviewActivity.start() does, through open(). It then polls
 * with waitFor until the activity's background download, unpacking or paging has reached the
 * fields it checks. The tests cover unpacking and emitting particles, reuse of an already unpacked
 * folder, list paging from the opened entry, switching with next and applying with use, and a
 * download that fails.
 */
package com.alrevo.maigcfinger.part.preview.activities;

import static com.alrevo.maigcfinger.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.core.AppUtils;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import app.device.preferences.PreferenceStore;
import app.net.ImageProcessor;
import com.alrevo.maigcfinger.part.main.pojo.CategoryDetail;
import com.alrevo.maigcfinger.part.main.pojo.CategoryDetail.CategoryDetailItem;
import com.alrevo.maigcfinger.wallpaper.pojo.Config;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class ListPreviewActivityTest {
    static final String PAGE = "http://content-api.example/json.php?do=Resource.TouchEffects.GetList&category=heart";
    Application app;

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        app = RuntimeEnvironment.getApplication();
        // Gives the wallpaper manager a 9x16 system bitmap before any activity is opened.
        WallpaperManager.getInstance(app).setBitmap(Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888));
    }

    CategoryDetailItem item(int n) {
        // Fetches and parses the list page on every call, blocking until the first result, and
        // returns the entry at index n.
        return AppUtils.request(PAGE, CategoryDetail.class).blockingFirst().list.get(n);
    }

    ListPreviewActivity open(CategoryDetailItem item) {
        // start() only records the launch intent on the application; the shadow hands it back so
        // buildActivity can create, start and resume the activity with those extras.
        ListPreviewActivity.start(app, PAGE, item);
        return Robolectric.buildActivity(ListPreviewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void downloadsUnpacksAndEmitsThenReusesFolder() throws Exception {
        ListPreviewActivity a = open(item(0));
        // Once particles have been emitted, the download and unpacking are expected to be
        // finished, so the checks below run without further waiting.
        waitFor(() -> a.particleSystem != null && !a.particleSystem.particles.isEmpty());
        assertEquals(View.INVISIBLE, a.binding.loadingView.getVisibility());
        assertTrue(AppUtils.getEffectConfigFile("heart_01").exists());
        // The heart_01 config is expected to give template 8 and three frames 16 pixels wide, and
        // every particle draws one of those frames.
        assertEquals(8, a.config.getTemplate());
        assertEquals(3, a.frames.length);
        assertEquals(16, a.frames[0].getIntrinsicWidth());
        assertTrue(Arrays.asList(a.frames).contains(a.particleSystem.particles.get(0).drawable));

        // Only the zip is deleted and the unpacked folder stays. The second open therefore shows
        // that the folder is reused: the particle system exists straight after setup, and no new
        // zip is fetched.
        assertTrue(AppUtils.getEffectZipFile("heart_01").delete());
        ListPreviewActivity again = open(item(0));
        assertNotNull(again.particleSystem);
        waitFor(() -> again.previewAdapter.items.size() == 4);
        assertFalse(AppUtils.getEffectZipFile("heart_01").exists());
    }

    @Test
    public void listStartsAtOpenedItemAndGrowsNearEnd() throws Exception {
        ListPreviewActivity a = open(item(1));
        // Opened on the second entry, the list begins with heart_02 rather than heart_01 and is
        // expected to reach seven entries, heart_02 through heart_08.
        waitFor(() -> a.previewAdapter.items.size() == 7);
        assertEquals("heart_02", a.previewAdapter.items.get(0).id);
        assertEquals("heart_08", a.previewAdapter.items.get(6).id);
    }

    @Test
    public void nextThenUseAppliesCurrentItem() throws Exception {
        ListPreviewActivity a = open(item(0));
        waitFor(() -> a.previewAdapter.items.size() == 4 && a.config != null);
        // next moves to the following entry and loads its config (template 1), and the list is
        // expected to grow from four to eight entries, all laid out as children.
        a.binding.nextButton.performClick();
        waitFor(() -> a.previewAdapter.items.size() == 8 && a.config.getTemplate() == 1);
        assertEquals(8, a.binding.recyclerView.getChildCount());
        assertEquals("heart_02", a.currentItem.id);

        a.binding.useButton.performClick();
        // use starts the live wallpaper chooser for a result with request code 2048. It also
        // stores the effect id, and the config as JSON whose localDir is the unpacked folder of
        // heart_02.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(2048, started.requestCode);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.intent.getAction());
        // In the caller's task, so that the chooser's result comes back.
        assertEquals(0, started.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals("heart_02", PreferenceStore.INSTANCE.getString("effect_id", ""));
        Config saved = new Gson().fromJson(PreferenceStore.INSTANCE.getString("template-id", ""), Config.class);
        assertEquals(1, saved.getTemplate());
        assertEquals(AppUtils.getEffectDir("heart_02").getAbsolutePath(), saved.localDir);
    }

    @Test
    public void failedDownloadHidesLoadingAndShowsNothing() throws Exception {
        CategoryDetailItem gone = item(0);
        // Renaming the id and the file URL to gone points the download at a file the server is
        // expected not to have, so the download fails.
        gone.id = "gone";
        gone.file = gone.file.replace("heart_01", "gone");
        ListPreviewActivity a = open(gone);
        // Waits until the image processor holds no task for that URL and zip path, so the failed
        // download has finished before the loading view is checked.
        waitFor(() -> !ImageProcessor.getInstance().hasTask(gone.file, AppUtils.getEffectZipFile("gone").getAbsolutePath()));
        waitFor(() -> a.binding.loadingView.getVisibility() == View.INVISIBLE);
        // After the failure neither particles nor frames are built.
        assertNull(a.particleSystem);
        assertNull(a.frames);
    }
}
