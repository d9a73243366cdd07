// Stand-in for the GL shader program: no shaders are compiled, so the ids stay 0.
package app.magicfinger.core.wallpaper.gl;

/**
 * Plain holder for a GL program id, its two shader ids and a released flag.
 */
public class ShaderProgram {
    public boolean released;
    public int programId;
    public int vertexShader;
    public int fragmentShader;
}
