/*
 * Drives the effect animation. Each update starts the inherited run loop on the executor when an
 * effect is loaded and no loop is running, then asks the callback for a frame.
 */
package lib.magic.app.wallpaper.render;

import app.magicfinger.core.wallpaper.effect.EffectAnimator;

public class EffectController extends EffectAnimator {
    public EffectController(EffectListener listener) {
        super(listener);
    }

    public void update() {
        if (effect != null && !running) {
            // running is set before the task is submitted, so repeated updates from the same
            // thread do not start a second loop.
            running = true;
            // The loop also ends when the effect is cleared; the next update starts it again.
            executor.execute(() -> {
                run();
                running = false;
            });
        }
        // A frame is requested on every update, whether or not a loop was started.
        callback.onFrame();
    }
}
