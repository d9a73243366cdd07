/*
 * Runs Robolectric tests of the official-effects tab in MainActivity against the local
 * ContentServer. They cover category loading and caching, dropping requests when the screen goes
 * away, paging the grid, opening a preview, and error replies. Each test starts the server, builds
 * the activity, and waits until the tab's inner pager holds four category pages. Waiting uses
 * TestSupport.waitFor, which idles the main looper in 20 ms steps. Grid tests then also wait for
 * the first list load to settle.
 */
package app.effects.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.device.DeviceInfo;
import app.magic.finger.device.prefs.AppSettings;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.TestSupport;
import com.alrevo.maigcfinger.part.main.MainActivity;
import com.alrevo.maigcfinger.part.main.pojo.Categories;
import com.alrevo.maigcfinger.part.main.pojo.CategoryDetail;
import com.alrevo.maigcfinger.part.main.widgets.MainViewPager;
import com.alrevo.maigcfinger.part.main.widgets.OfficialEffectsViewPager;
import com.alrevo.maigcfinger.part.preview.activities.ListPreviewActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.ContentServer;

/**
 * The fixed 360 by 640 dp screen decides how many rows the first load needs before the grid fills
 * the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OfficialEffectsFragmentTest {
    /**
     * The page number is appended to this prefix, so LIST + "3" is the request for page 3. Items
     * fetched from that page record it as their groupUrl.
     */
    static final String LIST = "http://content-api.example/json.php?do=Resource.TouchEffects.GetList&category=default&page=";
    MainActivity main;
    ViewGroup tab;
    OfficialEffectsViewPager pager;

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
    }

    ActivityController<MainActivity> open() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // The main pager's first child is the effects tab, and the view inside it with id pager is
        // the category pager.
        tab = (ViewGroup) ((ViewGroup) main.findViewById(R.id.pager)).getChildAt(0);
        pager = tab.findViewById(R.id.pager);
        TestSupport.waitFor(() -> pager.adapter.getCount() == 4);
        return controller;
    }

    EffectsListFragment settledGrid() throws Exception {
        open();
        EffectsListFragment f = (EffectsListFragment) pager.adapter.fragments.get(0);
        // The first load counts as settled when a subscription exists, is disposed, and has
        // delivered at least one item.
        TestSupport.waitFor(() -> f.subscription != null && f.subscription.isDisposed() && f.adapter.items.size() > 0);
        return f;
    }

    @Test
    public void tabShowsServerCategoriesRecommendedFirstAndCachesThem() throws Exception {
        open();
        View titles = tab.findViewById(R.id.indicator);
        // The title row sits four levels down in the indicator, each time as the first child.
        for (int i = 0; i < 4; i++) titles = ((ViewGroup) titles).getChildAt(0);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            names.append(((TextView) ((ViewGroup) titles).getChildAt(i)).getText())
                    .append(((EffectsListFragment) pager.adapter.fragments.get(i)).category).append(' ');
        }
        // Each tab title is paired with its fragment's category key, with the recommended default
        // category first.
        assertEquals("推荐default 星星star 爱心heart 雪花snow ", names.toString());
        // The category list is also saved as JSON under the categories key and is parsed back with
        // Gson.
        Categories cached = new Gson().fromJson(AppSettings.getInstance().store.getString("categories", ""), Categories.class);
        assertEquals(4, cached.list.size());
        assertEquals("default", cached.list.get(0).key);
        // Requests carry a random device id, not one built from the system's placeholder MAC.
        assertTrue(DeviceInfo.getInstance(main).getImei().startsWith("rrand"));
    }

    @Test
    public void leavingTheScreenDropsRequestsStillRunning() throws Exception {
        // hold is set for the category request, so that request is still running when the first
        // activity is destroyed.
        ContentServer.hold = "Category";
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainViewPager.MainPagerAdapter pages = ReflectionHelpers.getField(first.get().findViewById(R.id.pager), "adapter");
        OfficialEffectsFragment categories = (OfficialEffectsFragment) pages.fragments.get(0);
        first.pause().stop().destroy();
        ContentServer.hold = "GetList";
        // The dropped category subscription must end disposed, and no category page may ever be
        // added.
        TestSupport.waitFor(() -> categories.subscription.isDisposed());
        assertEquals(0, categories.viewPager.adapter.getCount());

        ActivityController<MainActivity> second = open();
        EffectsListFragment f = (EffectsListFragment) pager.adapter.fragments.get(0);
        // In the second activity the categories arrive, but the first list request is held, so its
        // subscription is still live here.
        assertTrue(f.subscription != null && !f.subscription.isDisposed());
        second.pause().stop().destroy();
        ContentServer.hold = null;
        TestSupport.waitFor(() -> f.subscription.isDisposed());
        ShadowLooper.idleMainLooper();
        // Once the activity is gone and hold is cleared, the late list reply must not fill the
        // grid.
        assertEquals(0, f.adapter.items.size());
    }

    @Test
    public void squareCellsFillTheScreenThenEachLoadMoreAddsOnePage() throws Exception {
        EffectsListFragment f = settledGrid();
        // The first load requests pages on its own only until the grid fills the screen.
        TestSupport.waitFor(() -> f.recyclerView.canScrollVertically(1) && f.subscription.isDisposed());
        ShadowLooper.idleMainLooper();
        assertTrue(f.subscription.isDisposed());
        View cell = f.recyclerView.getChildAt(0);
        assertTrue(cell.getWidth() > 0);
        // Cells are square: each one is as tall as it is wide.
        assertEquals(cell.getWidth(), cell.getHeight());
        int n = f.adapter.items.size();
        // Pages hold four items each, so the first fill is a multiple of 4, and more pages remain.
        assertTrue(n % 4 == 0 && f.hasMore());
        while (n < 36) {
            // Each loadMore must add exactly one page, capped at 36. Starting from 20, the count
            // goes 24, 28, 32, 36.
            int want = n = Math.min(n + 4, 36);
            f.swipeRefresh.loadMore();
            TestSupport.waitFor(() -> f.adapter.items.size() == want && f.subscription.isDisposed());
        }
        // An empty next link marks the last page. Item 8 is 8 / 4 = 2 pages in, so it came from
        // page 3.
        assertEquals("", f.meta.next);
        assertEquals(LIST + "3", f.adapter.items.get(8).groupUrl);
        assertEquals("snow_12", f.adapter.items.get(35).id);
        io.reactivex.disposables.Disposable last = f.subscription;
        f.swipeRefresh.loadMore();
        ShadowLooper.idleMainLooper();
        // With no next page, loadMore starts no request, so the subscription stays the same
        // object.
        assertSame(last, f.subscription);
        assertEquals(36, f.recyclerView.getChildCount());
    }

    @Test
    public void tappingCellOpensListPreviewWithThatItem() throws Exception {
        // Cell 5 is 5 / 4 = 1 page in, so it came from page 2. The started intent must carry that
        // page's URL and the item star_06.
        settledGrid().recyclerView.getChildAt(5).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ListPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(LIST + "2", next.getStringExtra("url"));
        assertEquals("star_06", next.<CategoryDetail.CategoryDetailItem>getParcelableExtra("item").id);
    }

    @Test
    public void replyWithErrorCodeShowsRetryToastAndFillsNothing() throws Exception {
        // failNext names the request that the server answers with an error code, here the default
        // category's list.
        ContentServer.failNext = "category=default";
        open();
        EffectsListFragment f = (EffectsListFragment) pager.adapter.fragments.get(0);
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(main.getString(R.string.toast_load_failed_retry), ShadowToast.getTextOfLatestToast());
        // After the failed reply no cells are laid out, and the retry toast has been shown.
        assertEquals(0, f.recyclerView.getChildCount());
    }
}
