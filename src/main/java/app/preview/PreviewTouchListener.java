package app.preview;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.plattysoft.leonids.ParticleSystem;

import com.alrevo.maigcfinger.part.preview.activities.ListPreviewActivity;

public class PreviewTouchListener implements View.OnTouchListener {

    public final ListPreviewActivity activity;

    public PreviewTouchListener(ListPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Without split frames there is nothing to draw. Returning false leaves the touch to the
        // view's own handling.
        Drawable[] frames = activity.frames;
        if (frames == null || frames.length == 0) {
            return false;
        }
        // Each press calls cancel() on the previous particle system and then builds a fresh one from
        // the current config, so only one system follows the finger.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ParticleSystem previous = activity.particleSystem;
            if (previous != null) {
                previous.cancel();
            }
            activity.particleSystem = activity.createParticleSystem(activity.config);
            // Raw screen coordinates are used here and on moves, not view-relative ones.
            activity.particleSystem.emit((int) motionEvent.getRawX(), (int) motionEvent.getRawY(), 40);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Release copies mCurrentTime into mEmittingTime on the system created at ACTION_DOWN. Every other action
            // passes the new raw position to that same system.
            activity.particleSystem.mEmittingTime = activity.particleSystem.mCurrentTime;
        } else {
            activity.particleSystem.updateEmitPoint((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
        }
        return true;
    }
}
