/*
 * Advances an Effect every 16 ms plus step time on whichever thread runs it. It calls back after
 * each step until running goes false, effect becomes null or the thread is interrupted.
 */
package app.magicfinger.core.wallpaper.effect;

import app.magicfinger.core.wallpaper.effect.model.Effect;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class EffectAnimator implements Runnable {
    public interface Callback {
        default void onFrame() {
        }
    }

    public Callback callback;
    public Effect effect;
    public volatile boolean running;
    public Executor executor = Executors.newSingleThreadExecutor();

    public EffectAnimator(Callback callback) {
        this.callback = callback;
    }

    public void reset() {
        running = false;
    }

    @Override
    public void run() {
        Effect current;
        // running must be set true before run starts, or the loop exits at once. effect is read
        // again on each pass, so swapping it takes effect on the next frame.
        while (running && (current = effect) != null) {
            current.step();
            callback.onFrame();
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
