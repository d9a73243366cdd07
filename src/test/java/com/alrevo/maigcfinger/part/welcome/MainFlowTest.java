/*
 * Walks from WelcomeActivity to MainActivity. The welcome screen asks for storage permissions with
 * request code 2048, swallows back, and finishes no sooner than a second after the permission
 * answer, opening the main screen whether permissions were granted or denied. The main-screen test
 * then finds the pager's bar by its position in the view tree and checks that its titles switch
 * pages or open DIYActivity.
 */
package com.alrevo.maigcfinger.part.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.TestSupport;
import com.alrevo.maigcfinger.part.diy.DIYActivity;
import com.alrevo.maigcfinger.part.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class MainFlowTest {
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    WelcomeActivity welcome(boolean grant) throws Exception {
        WelcomeActivity a = Robolectric.setupActivity(WelcomeActivity.class);
        assertEquals(2048, shadowOf(a).getLastRequestedPermission().requestCode);
        // Drops the activity start, if any, recorded during setup, so the later read sees the one
        // launched after the permission answer.
        shadowOf(a).getNextStartedActivity();
        if (grant) shadowOf(a.getApplication()).grantPermissions(STORAGE);
        long start = System.currentTimeMillis();
        // Grant results use 0 for granted and -1 for denied, one per permission in STORAGE.
        a.onRequestPermissionsResult(2048, STORAGE, new int[]{grant ? 0 : -1, grant ? 0 : -1});
        // Back is consumed and does not finish the screen. Finishing comes later on its own, at
        // least 1000 ms after the answer.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(a.isFinishing());
        TestSupport.waitFor(a::isFinishing);
        assertTrue(System.currentTimeMillis() - start >= 1000);
        return a;
    }

    @Test
    public void welcomeOpensMainScreenWhoseBarSwitchesPagesAndOpensDiy() throws Exception {
        ContentServer.start();
        Intent next = shadowOf(welcome(true)).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = main.findViewById(R.id.pager);
        // The bar is the pager's next sibling, and its titles sit three containers deep inside it.
        ViewGroup bar = (ViewGroup) ((ViewGroup) pager.getParent()).getChildAt(1);
        ViewGroup titles = (ViewGroup) ((ViewGroup) ((ViewGroup) bar.getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertEquals(3, titles.getChildCount());
        assertTrue(pager.getWidth() > 0 && pager.getScrollX() == 0);
        // The third title shows the second page, a scroll of exactly one pager width, and switches
        // its icon to the selected setting image.
        titles.getChildAt(2).performClick();
        assertEquals(pager.getWidth(), pager.getScrollX());
        assertEquals(R.drawable.main_indicator_setting_selected, shadowOf(((ImageView) titles.getChildAt(2).findViewById(R.id.image)).getDrawable()).getCreatedFromResId());

        // The middle title starts DIYActivity instead of switching pages.
        titles.getChildAt(1).performClick();
        assertEquals(DIYActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedPermissionsStillOpenMainScreen() throws Exception {
        assertEquals(MainActivity.class.getName(), shadowOf(welcome(false)).getNextStartedActivity().getComponent().getClassName());
    }
}
