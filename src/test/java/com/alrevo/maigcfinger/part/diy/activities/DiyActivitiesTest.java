/*
 * Covers the two DIY editors. BitmapDIYActivity is opened on a catalog item built by
 * EffectPreviewActivityTest.item, downloads it from ContentServer and loads its frames.
 * TextDIYActivity renders typed text into an effect and hands it to DIYPreviewActivity. setUp
 * starts the server and seeds a 9x16 system wallpaper before each test. The checks read presenter,
 * adapter and binding fields as well as the files written under AppUtils' effect directories, so
 * they cover both UI state and what lands on disk.
 */
package com.alrevo.maigcfinger.part.diy.activities;

import static com.alrevo.maigcfinger.part.preview.activities.EffectPreviewActivityTest.item;
import static com.alrevo.maigcfinger.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.wallpaper.effect.EffectParams;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.core.AppUtils;
import app.diy.ui.DiyPanelFragment;
import app.diy.ui.EffectFragment;
import app.resources.util.ResourceUtils;
import app.device.preferences.WallpaperPreferences;
import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class DiyActivitiesTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        app = RuntimeEnvironment.getApplication();
        WallpaperManager.getInstance(app).setBitmap(Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void bitmapDiyDownloadsItemAndAddsItsFrames() throws Exception {
        // heart_05 is not prepared on disk by this test, so the adapter reaching three frames
        // marks the end of loading. The item's template is 4, and the effect view shows heart_05
        // itself.
        Intent intent = BitmapDIYActivity.createIntent(app, "test", item("heart_05", ""), null);
        BitmapDIYActivity activity = Robolectric.buildActivity(BitmapDIYActivity.class, intent).setup().get();
        waitFor(() -> activity.presenter.adapter.size() == 3);
        assertEquals(4, activity.presenter.adapter.template);
        assertEquals(activity.effectView.effect.params.id, "heart_05");
        // The templates page shows the effect's own template as selected.
        Object templates = ((EffectFragment) activity.presenter.pagerAdapter.fragments[1]).adapter;
        ViewGroup pages = activity.binding.panel.viewPager;
        RecyclerView list = null;
        // Walks the pager's children until one holds the list bound to the templates adapter. The
        // null test comes first so the first pass runs before list is set. In that list child 3
        // must be activated, matching template 4, and child 0 must not.
        for (int i = 0; list == null || list.getAdapter() != templates; i++) list = pages.getChildAt(i).findViewById(R.id.listview);
        assertTrue(list.getChildAt(3).isActivated() && !list.getChildAt(0).isActivated());

        // A decoration tap downloads its mask and background, then rebuilds and shows the DIY effect.
        DiyPanelFragment deco = (DiyPanelFragment) activity.presenter.pagerAdapter.fragments[2];
        // More than one decoration is needed because the tap goes to child 1 (deco_02).
        waitFor(() -> deco.adapter.getItemCount() > 1);
        Object before = activity.effectView.effect;
        deco.recyclerView.getChildAt(1).performClick();
        waitFor(() -> activity.effectView.effect != before);
        assertTrue(ResourceUtils.getOriginFile("deco_02").isFile() && ResourceUtils.getBackgroundFile("deco_02").isFile());
        // After the decoration, the effect view shows the DIY config's id rather than heart_05.
        assertEquals(activity.presenter.config.id, activity.effectView.effect.params.id);
    }

    @Test
    public void typedTextBecomesEffectThatPreviewApplies() {
        TextDIYActivity activity = Robolectric.buildActivity(TextDIYActivity.class).setup().get();
        String id = activity.effectParams.id;
        // Setting "ab" writes two frames at once: effectImgCount is 2, the strip is 128 px wide
        // (64 per character), and the effect view already shows the new id.
        activity.textState.setText("ab");
        assertEquals(2, EffectParams.load(AppUtils.getEffectDir(id).getPath()).effectImgCount);
        assertEquals(128, BitmapFactory.decodeFile(AppUtils.getSpriteFile(AppUtils.getEffectDir(id)).getPath()).getWidth());
        assertEquals(id, activity.effectView.effect.params.id);

        // Apply starts the preview with effect_id. The recorded intent is replayed into a real
        // DIYPreviewActivity so its confirm can be checked to store the same id.
        activity.diyBinding.textPanel.applyButton.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(id, preview.getStringExtra("effect_id"));
        DIYPreviewActivity previewActivity = Robolectric.buildActivity(DIYPreviewActivity.class, preview).setup().get();
        previewActivity.binding.confirmButton.performClick();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(id, WallpaperPreferences.get().store.getString("effect_id", ""));

        // Started from outside an activity without a wallpaper, the preview opens in a new task.
        DIYPreviewActivity.startWithWallpaper(app, id, "");
        assertTrue((shadowOf(app).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void emptyTextOnlyWarns() {
        TextDIYActivity activity = Robolectric.buildActivity(TextDIYActivity.class).setup().get();
        // Applying a template before any text only raises the not-set toast, and apply then starts
        // nothing.
        activity.textState.applyTemplate(3);
        assertEquals(app.getString(R.string.toast_diy_text_content_not_set), ShadowToast.getTextOfLatestToast());
        activity.diyBinding.textPanel.applyButton.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Text typed and then deleted by hand leaves nothing to apply.
        activity.textState.setText("ab");
        activity.textState.setText("");
        activity.diyBinding.textPanel.applyButton.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void malformedParamsFileLoadsTheStripAsOneFrame() throws Exception {
        // Sets up a 48x16 strip beside a config file holding just "{", which cannot be parsed.
        File dir = AppUtils.getEffectDir("heart_06");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(AppUtils.getSpriteFile(dir))) {
            Bitmap.createBitmap(48, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (FileOutputStream out = new FileOutputStream(AppUtils.getEffectConfigFile("heart_06"))) {
            out.write("{".getBytes());
        }
        Intent intent = BitmapDIYActivity.createIntent(app, "test", item("heart_06", ""), null);
        BitmapDIYActivity activity = Robolectric.buildActivity(BitmapDIYActivity.class, intent).setup().get();
        // With the config unreadable, the whole strip loads as a single frame instead of three 16
        // px ones.
        assertEquals(1, activity.presenter.adapter.size());
    }
}
