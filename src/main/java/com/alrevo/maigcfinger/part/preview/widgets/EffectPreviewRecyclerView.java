/*
 * A RecyclerView whose onTouchEvent always returns false, so it declines every touch stream it
 * would otherwise handle itself.
 */
package com.alrevo.maigcfinger.part.preview.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class EffectPreviewRecyclerView extends RecyclerView {
    public EffectPreviewRecyclerView(Context context) {
        super(context, null);
    }

    public EffectPreviewRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public EffectPreviewRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning false hands events back to the parent instead of scrolling or dragging the list
     * here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
