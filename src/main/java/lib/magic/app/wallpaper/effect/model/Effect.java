/*
 * Effect model built from a directory that renames two inherited calls: move forwards a point to
 * touch, and reset calls refresh.
 */
package lib.magic.app.wallpaper.effect.model;

public class Effect extends app.magicfinger.core.wallpaper.effect.model.Effect {
    public Effect(String dir) {
        super(dir);
    }

    public void move(float x, float y) {
        touch(x, y);
    }

    public void reset() {
        refresh();
    }
}
