/*
 * A transparent GLSurfaceView that draws an Effect through an EffectRenderer on top of other
 * views, adds and removes itself from a parent ViewGroup, and turns touches into effect input. The
 * same effect reference is held by this view, the renderer and the EffectAnimator, and setEffect
 * updates all three together. The code writes effect.state 1 on play and touch, 2 on detach and 3
 * on a cancelled touch. attach, detach and handleTouch all read parent, which only the ViewGroup
 * constructor sets.
 */
package com.alrevo.maigcfinger.common.effect;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.magicfinger.core.common.render.EffectRenderer;
import app.magicfinger.core.wallpaper.effect.EffectAnimator;
import app.magicfinger.core.wallpaper.effect.model.Effect;
import app.magicfinger.core.wallpaper.gl.ShaderProgram;

public class EffectDisplayView extends GLSurfaceView {
    /**
     * Its running flag is set true on touch-down and cleared by detach and release.
     */
    public EffectAnimator gestureHandler;
    public Effect effect;
    public boolean attached;
    public ViewGroup parent;
    public EffectRenderer renderer;

    //region Constructors

    public EffectDisplayView(Context context) {
        super(context);
        initView();
    }

    public EffectDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EffectDisplayView(ViewGroup parent) {
        super(parent.getContext());
        this.parent = parent;
        initView();
    }

    //endregion

    //region View init

    public final void initView() {
        setLayoutParams(new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));

        // Use OpenGL ES2.0
        setEGLContextClientVersion(2);

        // Set GLSurfaceView transparent
        setZOrderOnTop(true);
        // Eight bits each for red, green, blue and alpha, a 16-bit depth buffer and no stencil;
        // the alpha channel together with the translucent surface format lets the views behind
        // show through.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);

        // Create renderer
        renderer = new EffectRenderer(getContext());
        setRenderer(renderer);
        // GLSurfaceView needs setRenderer before setRenderMode; with WHEN_DIRTY a frame is drawn
        // only on requestRender or a surface change.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        // Create gesture handler
        gestureHandler = new EffectAnimator(new EffectAnimator.Callback() {});
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    //endregion

    //region Properties

    public void setEffect(Effect effect, boolean playAnimation) {
        // Release old effect
        if (this.effect != null) {
            // The outgoing effect is released even when the same instance is passed in again, and
            // that instance then stays the current effect.
            this.effect.release();
        }

        this.effect = effect;
        renderer.effect = effect;

        // Set the new effect state
        if (this.effect != null) {
            if (playAnimation) {
                // playAnimation true sets state 1, the same state a touch sets; false only calls
                // refresh and leaves the state as it was.
                this.effect.state = 1;
            } else {
                this.effect.refresh();
            }
        }

        // Update gesture handler
        gestureHandler.effect = effect;
        // The animator gets the new effect, which may be null, before it is reset.
        gestureHandler.reset();
    }

    //endregion

    //region Methods

    public void attach(int index) {
        try {
            // The attached flag keeps repeated calls from adding the view twice, which addView
            // would reject because the view would already have a parent.
            if (!attached) {
                parent.addView(this, index);
                attached = true;

                if (effect != null) {
                    effect.stopped = false;
                }
            }
        } catch (Exception e) {
            detach();
        }
    }

    public void attachWithParams(int index, ViewGroup.LayoutParams params) {
        if (params == null) {
            // With null params, addView uses the view's own layout params, the MATCH_PARENT
            // FrameLayout params set in initView.
            attach(index);
            return;
        }

        try {
            if (!attached) {
                parent.addView(this, index, params);
                attached = true;

                if (effect != null) {
                    effect.stopped = false;
                }
            }
        } catch (Exception e) {
            detach();
        }
    }

    /**
     * Does nothing unless attached; attached is cleared after the effect has been put in state 2
     * and refreshed, or when the remove fails.
     */
    public void detach() {
        try {
            if (attached) {
                parent.removeView(this);
                gestureHandler.running = false;

                if (effect != null) {
                    effect.state = 2;
                    effect.refresh();
                }

                attached = false;
            }
        } catch (Exception e) {
            // A failed remove still clears the flag, so a later attach will try addView again.
            attached = false;
        }
    }

    public void release() {
        gestureHandler.running = false;
        ShaderProgram program = renderer.program;
        // The released flag on the renderer's ShaderProgram makes a second call delete nothing;
        // the GLES20 calls act on the EGL context current on the calling thread.
        if (!program.released) {
            program.released = true;
            GLES20.glDeleteProgram(program.programId);
            GLES20.glDeleteShader(program.vertexShader);
            GLES20.glDeleteShader(program.fragmentShader);
        }
    }

    public void handleTouch(MotionEvent event) {
        if (effect == null) {
            return;
        }

        // Moves the origin to the parent's centre with y pointing up: for a 1080x1920 parent, a
        // touch at (540, 0) gives x = 0, y = 960. The halves use integer division, so a width of
        // 1081 also gives 540.
        float x = event.getX() - parent.getWidth() / 2;
        float y = parent.getHeight() / 2 - event.getY();

        // Secondary-pointer actions such as ACTION_POINTER_DOWN match no case and change nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                effect.state = 1;
                gestureHandler.running = true;
                // On every touch-down the animator is handed, as a Runnable, to its own executor.
                gestureHandler.executor.execute(gestureHandler);
                // falls through to pass the touch position
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                effect.state = 1;
                effect.touch(x, y);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture sets state 3 and passes no position to the effect.
                effect.state = 3;
                break;
        }
    }

    //endregion
}
