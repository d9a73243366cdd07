/*
 * Animator callback that turns every frame request into GLSurfaceView.requestRender, which
 * schedules one redraw of the given view.
 */
package lib.magic.app.wallpaper.render;

import android.opengl.GLSurfaceView;

import app.magicfinger.core.wallpaper.effect.EffectAnimator;

public class EffectListener implements EffectAnimator.Callback {
    public GLSurfaceView view;

    public EffectListener(GLSurfaceView view) {
        this.view = view;
    }

    @Override
    public void onFrame() {
        view.requestRender();
    }
}
