/*
 * Plain mutable holder for the background bitmap and the ready flag.
 */
package lib.magic.app.wallpaper.render;

import android.graphics.Bitmap;

public class WallpaperState {
    public Bitmap background;
    public boolean ready;
}
