// Stand-in for the GL effect renderer: it draws nothing; the Effect it holds is the real model.
package app.magicfinger.core.common.render;

import android.content.Context;
import android.opengl.GLSurfaceView;

import app.magicfinger.core.wallpaper.effect.model.Effect;
import app.magicfinger.core.wallpaper.gl.ShaderProgram;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class EffectRenderer implements GLSurfaceView.Renderer {
    public Effect effect;
    /**
     * Each renderer owns one ShaderProgram, created with the renderer rather than when the surface
     * appears.
     */
    public ShaderProgram program = new ShaderProgram();

    public EffectRenderer(Context context) {
    }

    /**
     * GLSurfaceView calls these on its render thread: onSurfaceCreated first, then
     * onSurfaceChanged with the size, then onDrawFrame once per frame.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
