/*
 * Starts the app from its launch intent with native graphics. It grants the storage permissions,
 * hands the permission reply to the welcome screen, then polls for the next activity that screen
 * starts and shows that one too. show builds an activity from an intent, lets it settle, and saves
 * its decor view as a PNG under target. settle advances the main looper in 20 ms steps and also
 * sleeps in real time, so work on other threads gets time to finish.
 */
package com.alrevo.maigcfinger;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.ContentServer;

/** README start example (not a test): starts the launcher screen as the host would and saves a screenshot of each screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void start() throws Exception {
        ContentServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = show(intent, "1-launcher");
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf(app).grantPermissions(storage);
        // Delivers the permission reply directly, with both results 0, which is
        // PERMISSION_GRANTED.
        welcome.onRequestPermissionsResult(2048, storage, new int[]{0, 0});
        Intent next = null;
        // Waits up to 150 rounds of 20 ms, about 3 s. Each round drains all started intents and
        // keeps the last one that names a component, skipping intents without one.
        for (int i = 0; i < 150 && next == null; i++) {
            settle(20);
            for (Intent n; (n = shadowOf(welcome).getNextStartedActivity()) != null; ) {
                if (n.getComponent() != null) next = n;
            }
        }
        System.out.println("Launcher " + welcome.getClass().getName() + " finishing: " + welcome.isFinishing());
        // If nothing was started in time, next is still null here and show fails on getComponent.
        show(next, "2-main");
    }

    static Activity show(Intent intent, String name) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Settles for 1500 ms, that is 75 steps of 20 ms, before drawing.
        settle(1500);
        View decor = activity.getWindow().getDecorView();
        // By now the decor must have a size from setup and settling, because createBitmap throws
        // when the width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist or the stream cannot open.
        File file = new File("target", "start-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Shown: " + type.getName() + " -> " + file);
        return activity;
    }

    static void settle(int ms) throws InterruptedException {
        // Rounds up to whole 20 ms steps, so 30 ms gives two steps.
        for (int t = 0; t < ms; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
