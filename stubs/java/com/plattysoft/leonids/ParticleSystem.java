// Stand-in for the Leonids particle system (ParticleSystem): emits particles at a point, moves, ages and removes them on a
// main-looper frame clock, and draws them on a ParticleView or, through renderer c, on a wallpaper surface.
// mCurrentTime is the elapsed time (ms), mEmittingTime the time emission ends, mInitializers the initializers; particles lists the live particles.
package com.plattysoft.leonids;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.animation.Interpolator;

import b.f.a.c_2;

import com.plattysoft.leonids.initializers.ParticleInitializer;
import com.plattysoft.leonids.initializers.RotationSpeedInitializer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class ParticleSystem {
    public c_2 c;
    public long mCurrentTime;
    public long mEmittingTime;
    public final List<ParticleInitializer> mInitializers = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    private final ParticleView view;
    private final int maxParticles;
    private final Drawable[] frames;
    private final long timeToLive;
    private final Random random = new Random();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private boolean running;
    private long base, emitStart;
    private int emitX, emitY, perSecond, emitted;
    private long fadeOutMs;
    private Interpolator fadeOut;

    public ParticleSystem(ParticleView view, int maxParticles, Drawable[] frames, long timeToLive) {
        this.view = view;
        this.maxParticles = maxParticles;
        this.frames = frames;
        this.timeToLive = timeToLive;
        if (view != null) view.system = this;
    }

    public ParticleSystem(Context context, SurfaceHolder holder, int maxParticles, Drawable[] frames, long timeToLive) {
        this(null, maxParticles, frames, timeToLive);
        c = new c_2(holder);
    }

    public void emit(int x, int y, int perSecond) {
        startEmitting(x, y, perSecond, Long.MAX_VALUE);
    }

    public void emit(int x, int y, int perSecond, int emitMs) {
        startEmitting(x, y, perSecond, mCurrentTime + emitMs);
    }

    private void startEmitting(int x, int y, int perSecond, long end) {
        updateEmitPoint(x, y);
        this.perSecond = perSecond;
        emitStart = mCurrentTime;
        emitted = 0;
        mEmittingTime = end;
        if (!running) {
            running = true;
            base = SystemClock.uptimeMillis() - mCurrentTime;
            handler.post(tick);
        }
    }

    public void updateEmitPoint(int x, int y) {
        emitX = x;
        emitY = y;
    }

    public void stopEmitting() {
        mEmittingTime = mCurrentTime;
    }

    public void cancel() {
        handler.removeCallbacks(tick);
        running = false;
        mEmittingTime = mCurrentTime;
        particles.clear();
        redraw();
    }

    public void b() {
        cancel();
    }

    public void setSpeedRange(float minSpeed, float maxSpeed) {
        mInitializers.add(new b.f.a.g.f_2(minSpeed, maxSpeed, 0, 360));
    }

    public void setSpeedModuleAndAngleRange(float minSpeed, float maxSpeed, int minAngle, int maxAngle) {
        mInitializers.add(new b.f.a.g.f_2(minSpeed, maxSpeed, minAngle, maxAngle));
    }

    public void setRotationSpeed(float rotationSpeed) {
        mInitializers.add(new RotationSpeedInitializer(rotationSpeed, rotationSpeed));
    }

    public void setAcceleration(float acceleration, int angle) {
        double radians = Math.toRadians(angle);
        mInitializers.add((p, r) -> {
            p.accelerationX = (float) (acceleration * Math.cos(radians));
            p.accelerationY = (float) (acceleration * Math.sin(radians));
        });
    }

    public void setScaleRange(float minScale, float maxScale) {
        mInitializers.add((p, r) -> p.scale = minScale + r.nextFloat() * (maxScale - minScale));
    }

    public void setFadeOut(long fadeOutMs, Interpolator interpolator) {
        this.fadeOutMs = fadeOutMs;
        this.fadeOut = interpolator;
    }

    private void tick() {
        mCurrentTime = SystemClock.uptimeMillis() - base;
        for (int due = (int) ((Math.min(mCurrentTime, mEmittingTime) - emitStart) * perSecond / 1000); emitted < due; emitted++) {
            if (particles.size() < maxParticles) {
                Particle p = new Particle();
                p.drawable = frames[random.nextInt(frames.length)];
                p.x = emitX;
                p.y = emitY;
                p.born = mCurrentTime;
                for (ParticleInitializer initializer : mInitializers) initializer.initParticle(p, random);
                particles.add(p);
            }
        }
        for (Iterator<Particle> it = particles.iterator(); it.hasNext(); ) {
            Particle p = it.next();
            long age = mCurrentTime - p.born;
            if (age >= timeToLive) it.remove();
            else if (fadeOut != null && age > timeToLive - fadeOutMs)
                p.alpha = (int) (255 * (1 - fadeOut.getInterpolation((age - (timeToLive - fadeOutMs)) / (float) fadeOutMs)));
        }
        redraw();
        // Steps every 16 ms on the main looper in this stub, unlike Leonids, which runs its update
        // on a Timer thread about every 33 ms.
        if (mCurrentTime < mEmittingTime || !particles.isEmpty()) handler.postDelayed(tick, 16);
        else running = false;
    }

    private void redraw() {
        if (c != null) c.a(this);
        else view.invalidate();
    }

    public void draw(Canvas canvas) {
        for (Particle p : particles) p.draw(canvas, mCurrentTime - p.born);
    }
}
