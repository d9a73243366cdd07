package app.magicfinger.core.part.diy.activity;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.alrevo.maigcfinger.common.effect.EffectDisplayView;

/**
 * Hands every touch on the effect view to the view's effect, as the GL effect preview does.
 */
public class PreviewTouchListener implements View.OnTouchListener {
    public PreviewTouchListener(Activity activity) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ((EffectDisplayView) v).handleTouch(event);
        return true;
    }
}
