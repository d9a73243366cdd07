package lib.magic.app.wallpaper.render;

import app.magicfinger.core.wallpaper.effect.EffectAnimator;

public class EffectController extends EffectAnimator {
    public EffectController(EffectListener listener) {
        super(listener);
    }

    public void update() {
        callback.onFrame();
    }
}
