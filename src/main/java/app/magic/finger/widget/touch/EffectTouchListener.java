/*
 * Turns touches on a preview view into particle bursts. It reads and replaces the particle system
 * held on the DIY preview activity, so the activity's particle drawables must be set before
 * touches arrive.
 */
package app.magic.finger.widget.touch;

import android.view.MotionEvent;
import android.view.View;

import com.alrevo.maigcfinger.part.diy.DIYPreviewActivity;

public class EffectTouchListener implements View.OnTouchListener {
    public final DIYPreviewActivity activity;

    public EffectTouchListener(DIYPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Without drawables the touch is not consumed and passes on to other handlers.
        if (activity.particleDrawables == null || activity.particleDrawables.length == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A new press cancels any running system first, so only one system follows the finger.
            if (activity.particleSystem != null) {
                activity.particleSystem.cancel();
            }
            activity.particleSystem = activity.createParticleEffect(activity.config, activity.particleDrawables);
            activity.particleSystem.emit((int) event.getRawX(), (int) event.getRawY(), 40);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.particleSystem.mEmittingTime = activity.particleSystem.mCurrentTime;
        } else {
            // Every other action, including moves and cancels, moves the emit point to the raw
            // screen position.
            activity.particleSystem.updateEmitPoint((int) event.getRawX(), (int) event.getRawY());
        }
        return true;
    }
}
