/*
 * Keeps an effect's params and sprite plus a list of live particles, each holding x, y and
 * remaining life. Touches add particles, and each step ages them.
 */
package app.magicfinger.core.wallpaper.effect.model;

import app.core.AppUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alrevo.maigcfinger.wallpaper.effect.EffectParams;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Effect {
    public int state;
    public boolean stopped;
    public EffectParams params;
    public Bitmap sprite;
    public final List<float[]> particles = new ArrayList<>();

    public Effect(String dir) {
        params = EffectParams.load(dir);
        sprite = BitmapFactory.decodeFile(AppUtils.getSpriteFile(new File(dir)).getAbsolutePath());
    }

    public synchronized void touch(float x, float y) {
        if (!stopped && params != null && particles.size() < params.maxParticleCount) {
            // Touches are ignored once the effect is released, when it has no params, or when it
            // has reached maxParticleCount.
            particles.add(new float[]{x, y, params.particleLifeValue});
        }
    }

    public synchronized void step() {
        for (Iterator<float[]> it = particles.iterator(); it.hasNext(); ) {
            // Life falls by one per step: with particleLifeValue 3, a particle reads 2, 1, then 0
            // and is removed on its third step.
            if (--it.next()[2] <= 0) it.remove();
        }
    }

    public synchronized void refresh() {
        particles.clear();
    }

    public void release() {
        stopped = true;
        refresh();
        if (sprite != null) sprite.recycle();
    }
}
