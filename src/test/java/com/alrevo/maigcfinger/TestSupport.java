/*
 * Polls a condition for tests by advancing the Robolectric main looper 20 ms at a time, with a
 * real sleep between steps. It stops when the condition holds or after 250 steps, about 5 s, then
 * asserts the condition.
 */
package com.alrevo.maigcfinger;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

public class TestSupport {
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // The condition is checked once more after the loop, so a condition that became true on
        // the last step still passes.
        assertTrue(done.getAsBoolean());
    }
}
