// Stand-in for the Leonids particle system: one particle, moved, turned, scaled and faded by its age.
package com.plattysoft.leonids;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class Particle {
    public Drawable drawable;
    public float x, y, speedX, speedY, accelerationX, accelerationY, rotationSpeed, scale = 1f;
    public int alpha = 255;
    public long born;

    void draw(Canvas canvas, long age) {
        float t = age;
        int w = (int) (drawable.getIntrinsicWidth() * scale / 2), h = (int) (drawable.getIntrinsicHeight() * scale / 2);
        canvas.save();
        // Halves the acceleration term, unlike Leonids, which adds acceleration times age squared
        // unhalved.
        canvas.translate(x + speedX * t + accelerationX * t * t / 2, y + speedY * t + accelerationY * t * t / 2);
        canvas.rotate(rotationSpeed * t / 1000f);
        drawable.setBounds(-w, -h, w, h);
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
        canvas.restore();
    }
}
