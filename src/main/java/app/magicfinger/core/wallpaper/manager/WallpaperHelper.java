/*
 * Fetches the current wallpaper bitmap through the application context, so callers need no context
 * of their own. Each getInstance returns a new helper.
 */
package app.magicfinger.core.wallpaper.manager;

import android.graphics.Bitmap;

import app.device.WallpaperEffectHelper;

import com.alrevo.maigcfinger.AppApplication;

public class WallpaperHelper {
    public static WallpaperHelper getInstance() {
        return new WallpaperHelper();
    }

    public Bitmap getDefaultWallpaper() {
        return WallpaperEffectHelper.getInstance(AppApplication.instance).getWallpaperBitmap();
    }
}
