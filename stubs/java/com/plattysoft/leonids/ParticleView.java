// Stand-in for the Leonids ParticleView: draws the particles of the system last built on it.
package com.plattysoft.leonids;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class ParticleView extends View {
    ParticleSystem system;

    public ParticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (system != null) system.draw(canvas);
    }
}
