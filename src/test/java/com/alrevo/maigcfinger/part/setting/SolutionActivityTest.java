/*
 * Checks three things in SolutionActivity: it opens on the tab chosen from system properties
 * overridden through ShadowSystemProperties, tapping a tab title moves the selection, and back
 * finishes the activity.
 */
package com.alrevo.maigcfinger.part.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class SolutionActivityTest {

    /**
     * Looks through the six tab titles, tagged 0 to 5, and returns the tag of the one in bold. It
     * fails if two are bold and returns -1 if none is.
     */
    static int selectedTab(SolutionActivity a) {
        int selected = -1;
        for (int i = 0; i < 6; i++) {
            TextView title = a.binding.tabIndicator.findViewWithTag(i);
            if (title.getTypeface().getStyle() == Typeface.BOLD) {
                assertEquals(-1, selected);
                selected = i;
            }
        }
        return selected;
    }

    @Test
    public void opensOnDetectedSystemAndTabSwitchesPage() {
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V14");
        SolutionActivity a = Robolectric.setupActivity(SolutionActivity.class);
        // A version-name property of V14 is expected to select tab 3.
        assertEquals(3, selectedTab(a));

        a.binding.tabIndicator.findViewWithTag(0).performClick();
        assertEquals(0, selectedTab(a));

        a.binding.back.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void displayIdChoosesFlymePageAndUnknownSystemTheLast() {
        ShadowSystemProperties.override("ro.build.display.id", "Flyme 9.2.3.1A");
        // A display id of this form selects tab 4, and one that matches nothing falls back to tab
        // 5, the last.
        assertEquals(4, selectedTab(Robolectric.setupActivity(SolutionActivity.class)));
        ShadowSystemProperties.override("ro.build.display.id", "generic");
        assertEquals(5, selectedTab(Robolectric.setupActivity(SolutionActivity.class)));
    }
}
