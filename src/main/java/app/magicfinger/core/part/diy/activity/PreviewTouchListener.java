/*
 * Hands every touch to the touched view, which must be an EffectDisplayView or the cast throws.
 */
package app.magicfinger.core.part.diy.activity;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.alrevo.maigcfinger.common.effect.EffectDisplayView;

public class PreviewTouchListener implements View.OnTouchListener {
    public PreviewTouchListener(Activity activity) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ((EffectDisplayView) v).handleTouch(event);
        // Always consuming the event keeps the rest of the gesture coming to this view.
        return true;
    }
}
