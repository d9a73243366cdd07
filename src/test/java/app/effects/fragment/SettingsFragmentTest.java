/*
 * Runs Robolectric tests of the settings page, which is page 1 of MainActivity's pager. setUp
 * selects that page, idles the main looper so it is laid out, and keeps the RecyclerView whose
 * adapter is a SettingsAdapter. Rows are then addressed by index: 0 is the switch, 1 the version,
 * 2 and 3 the web pages, and 4 the group row.
 */
package app.effects.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.device.preferences.PreferenceStore;
import app.effects.adapter.SettingsAdapter;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.common.activities.WebActivity;
import com.alrevo.maigcfinger.part.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    MainActivity main;
    ViewGroup list;

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        main = Robolectric.setupActivity(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.pager);
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        // Every child is checked because the ViewPager also keeps neighbouring pages as children.
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView r = pager.getChildAt(i).findViewById(R.id.listview);
            if (r != null && r.getAdapter() instanceof SettingsAdapter) list = r;
        }
    }

    View row(int i) {
        return list.getChildAt(i);
    }

    int icon(int i) {
        // Reads, through Robolectric's drawable shadow, the resource id that the row's icon was
        // created from.
        return shadowOf(((ImageView) row(i).findViewById(R.id.image)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void switchRowTogglesMagicAndItsIconVersionRowShowsVersion() {
        assertEquals(5, list.getChildCount());
        assertEquals(R.drawable.switch_on, icon(0));
        // Clicking the switch image must write magic-enabled as false and swap the icon to
        // switch_off. Idling first runs anything the click posted to the main looper.
        row(0).findViewById(R.id.image).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(PreferenceStore.INSTANCE.getBoolean("magic-enabled", true));
        assertEquals(R.drawable.switch_off, icon(0));
        // Row 1 shows the app version as its description.
        assertEquals("V 1.0.0", ((TextView) row(1).findViewById(R.id.description)).getText().toString());
    }

    @Test
    public void pageRowsOpenWebActivity() {
        String[] titles = {main.getString(R.string.setting_user_protocol), main.getString(R.string.setting_privacy)};
        String[] pages = {"magics.html", "magicsprivacy.html"};
        for (int i = 0; i < 2; i++) {
            // Rows 2 and 3 must each open WebActivity with their title and a URL ending in the
            // matching page under /privacy/.
            row(2 + i).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(titles[i], intent.getStringExtra("title"));
            assertTrue(intent.getStringExtra("url").endsWith("/privacy/" + pages[i]));
        }
    }

    @Test
    public void qqGroupRowWithoutHandlerShowsToast() {
        // With checkActivities(true), starting an activity that nothing handles throws, so the
        // group row has to fall back to its failure toast.
        shadowOf(main.getApplication()).checkActivities(true);
        row(4).performClick();
        assertEquals(main.getString(R.string.toast_join_qq_group_failed), ShadowToast.getTextOfLatestToast());
    }
}
