/*
 * Tests the consent screen ProtocolActivity. Its start helper must add FLAG_ACTIVITY_NEW_TASK. The
 * body text carries two clickable, primary-coloured spans over the user protocol and privacy
 * titles, and each opens WebActivity. Back does not dismiss the screen, confirm records consent in
 * PreferenceStore and finishes, and deny finishes without recording anything.
 */
package com.alrevo.maigcfinger.part.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import app.device.preferences.PreferenceStore;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.common.activities.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProtocolActivityTest {
    /**
     * The start helper runs from the application context, so the recorded intent must carry the
     * new-task flag. That intent is then reused to build the activity.
     */
    ProtocolActivity open() {
        ProtocolActivity.start(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
    }

    @Test
    public void spansCoverLinkTitlesAndOpenTheirPages() {
        ProtocolActivity a = open();
        TextView content = a.findViewById(R.id.content);
        Spanned text = (Spanned) content.getText();
        // Spans are expected in text order: index 0 covers the user protocol title and index 1 the
        // privacy title. Each must start under a ForegroundColorSpan and open WebActivity with its
        // title and a URL ending in the matching page.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        int[] titles = {R.string.setting_user_protocol, R.string.setting_privacy};
        String[] pages = {"/magics.html", "/magicsprivacy.html"};
        assertEquals(2, links.length);
        for (int i = 0; i < 2; i++) {
            int start = text.getSpanStart(links[i]);
            assertEquals(a.getString(titles[i]), text.subSequence(start, text.getSpanEnd(links[i])).toString());
            assertEquals(a.getColor(R.color.colorPrimary), text.getSpans(start, start + 1, ForegroundColorSpan.class)[0].getForegroundColor());
            links[i].onClick(content);
            Intent web = shadowOf(a).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(a.getString(titles[i]), web.getStringExtra("title"));
            assertTrue(web.getStringExtra("url").endsWith(pages[i]));
        }
    }

    @Test
    public void confirmStoresConsentAndCloses() {
        ProtocolActivity a = open();
        // A full back press, down then up, must neither finish the screen nor store consent.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(a.isFinishing());
        assertFalse(PreferenceStore.INSTANCE.getBoolean("user_protocol_confirmed", false));
        a.findViewById(R.id.confirm).performClick();
        assertTrue(PreferenceStore.INSTANCE.getBoolean("user_protocol_confirmed", false));
        assertTrue(a.isFinishing());
    }

    @Test
    public void denyQuitsTheApp() {
        ProtocolActivity a = open();
        // Deny finishes the activity and leaves user_protocol_confirmed false.
        a.findViewById(R.id.deny).performClick();
        assertTrue(a.isFinishing());
        assertFalse(PreferenceStore.INSTANCE.getBoolean("user_protocol_confirmed", false));
    }
}
