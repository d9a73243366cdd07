/*
 * Drives WebActivity under Robolectric: the intent recorded by its start helper is replayed into a
 * built activity. The tests then check the title text and the URL handed to the WebView. They also
 * check that completing the swipe-back gesture finishes the activity, and that a certificate error
 * raises a dialog whose two buttons forward to the handler's proceed or cancel.
 */
package com.alrevo.maigcfinger.common.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import com.alrevo.maigcfinger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    static final String URL = "http://www.legal-pages.example/wallpaper/static/privacy/magics.html";

    /**
     * WebActivity.start is called on the application, which only records the intent. The activity
     * is then built from that recorded intent, so setup() sees exactly the extras the real start
     * path puts in.
     */
    WebActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        WebActivity.start(app, "Agreement", URL);
        return Robolectric.buildActivity(WebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsTitleLoadsUrlAndBackSwipeCloses() {
        WebActivity a = open();
        assertEquals("Agreement", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals(URL, shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
        // Completing the first swipe consumer's gesture with progress 1 acts as a full back swipe.
        // Idling the main looper lets any queued finish run before isFinishing is checked.
        com.billy.android.swipe.SmartSwipe.wrap(a).consumers.get(0).completeSwipe(1);
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
    }

    @Test
    public void certificateErrorAsksToProceedOrCancel() {
        WebView web = open().findViewById(R.id.webview);
        // A one-element array lets the anonymous handler record which callback ran; each loop pass
        // overwrites it.
        String[] answer = new String[1];
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                answer[0] = "proceed";
            }

            @Override
            public void cancel() {
                answer[0] = "cancel";
            }
        };
        String[] expected = {"proceed", "cancel"};
        int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE};
        // Pass 0 taps the positive button and expects its label from R.string.goon and a call to
        // proceed. Pass 1 taps the negative button, labelled from R.string.cancel, and expects
        // cancel. A fresh dialog is raised on each pass, and a null SslError is passed both times.
        for (int i = 0; i < 2; i++) {
            shadowOf(web).getWebViewClient().onReceivedSslError(web, handler, null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals(web.getContext().getString(i == 0 ? R.string.goon : R.string.cancel), dialog.getButton(buttons[i]).getText().toString());
            dialog.getButton(buttons[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(expected[i], answer[0]);
        }
    }
}
