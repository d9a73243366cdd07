/*
 * Drives wallpaper browsing against ContentServer. WallpaperListActivity loads a topic's
 * wallpapers page by page, and a tap opens PreviewActivity, which downloads the image into
 * WallpaperHelper's cache and can set it as the wallpaper or save it. openFirstFromList does the
 * list part for each test and returns the preview's controller so a test can pause and resume it.
 * AdManager.instance is shared across tests, so setUp resets its click count, and the save test
 * drives its rewardPending flag and onReward().
 */
package com.alrevo.maigcfinger.part.wallpaper.activity;

import static com.alrevo.maigcfinger.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.magic.core.service.wallpaper.WallpaperHelper;
import app.magic.core.util.AdManager;

import com.alrevo.maigcfinger.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class WallpaperBrowserTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        app = RuntimeEnvironment.getApplication();
        AdManager.instance.clickCount = 0;
    }

    /**
     * Waits for the first page (up to four items, fewer when the topic has fewer), then scrolls
     * far down so the list loads the rest until it holds total items. It then scrolls back and
     * idles the main looper, so the first child is the first wallpaper when it is clicked.
     */
    ActivityController<PreviewActivity> openFirstFromList(String topic, int total) throws Exception {
        WallpaperListActivity.start(app, topic, "Top", 1);
        WallpaperListActivity list = Robolectric.buildActivity(WallpaperListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("Top", list.binding.toolbar.title.getText().toString());
        RecyclerView listView = list.findViewById(R.id.listview);
        waitFor(() -> listView.getAdapter().getItemCount() >= Math.min(4, total));
        listView.scrollBy(0, 100000);
        waitFor(() -> listView.getAdapter().getItemCount() == total);

        listView.scrollBy(0, -100000);
        shadowOf(Looper.getMainLooper()).idle();
        listView.getChildAt(0).performClick();
        Intent preview = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(PreviewActivity.class, preview).setup();
    }

    @Test
    public void listPagesThenPreviewDownloadsAndUseSetsWallpaper() throws Exception {
        // Topic 7 is expected to hold six wallpapers, the first being wall_01.
        PreviewActivity a = openFirstFromList("7", 6).get();
        assertEquals("wall_01", a.detail.id);
        // The button text changes to the use label only once the file is in the cache, so the
        // click below has an image to apply.
        waitFor(() -> WallpaperHelper.getCacheFile("wall_01").exists() && a.binding.useButton.getText().toString().equals(a.getString(R.string.wallpaper_use_wallpaper)));

        a.binding.useButton.performClick();
        // After use, the system wallpaper is expected to be 72 pixels wide.
        assertEquals(72, shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
    }

    @Test
    public void anotherTopicListsItsOwnWallpapers() throws Exception {
        // Topic 8 holds two wallpapers and begins with wall_06, so each topic gets its own list.
        assertEquals("wall_06", openFirstFromList("8", 2).get().detail.id);
    }

    @Test
    public void secondSaveWaitsForReward() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<PreviewActivity> controller = openFirstFromList("7", 6);
        PreviewActivity a = controller.get();
        waitFor(() -> WallpaperHelper.getCacheFile("wall_01").exists());

        a.binding.saveButton.performClick();
        // The first save inserts one row through the content resolver without any ad.
        waitFor(() -> shadowOf(app.getContentResolver()).getInsertStatements().size() == 1);
        a.binding.saveButton.performClick();
        // The second save waits on a reward instead. Resuming without one inserts nothing; after
        // onReward(), the next resume clears the flag and performs the pending save.
        assertTrue(AdManager.instance.rewardPending);
        controller.pause().resume();
        assertEquals(1, shadowOf(app.getContentResolver()).getInsertStatements().size());

        AdManager.instance.onReward();
        controller.pause().resume();
        assertFalse(AdManager.instance.rewardPending);
        waitFor(() -> shadowOf(app.getContentResolver()).getInsertStatements().size() == 2);
    }
}
