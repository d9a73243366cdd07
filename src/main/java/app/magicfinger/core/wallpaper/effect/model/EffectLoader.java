/*
 * Builds an Effect, which loads its params and decodes its sprite on the calling thread.
 */
package app.magicfinger.core.wallpaper.effect.model;

public class EffectLoader {
    public static Effect load(String effectDir) {
        return new Effect(effectDir);
    }
}
