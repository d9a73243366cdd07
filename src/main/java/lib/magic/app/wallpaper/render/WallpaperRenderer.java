// Stand-in for the GL wallpaper renderer: it draws nothing; its state and effect are real.
package lib.magic.app.wallpaper.render;

import android.content.Context;

import app.magicfinger.core.common.render.EffectRenderer;

public class WallpaperRenderer extends EffectRenderer {
    /**
     * Starts with no background and with ready set to false.
     */
    public WallpaperState state = new WallpaperState();

    /**
     * All other behaviour comes from EffectRenderer, built with the given context.
     */
    public WallpaperRenderer(Context context) {
        super(context);
    }
}
