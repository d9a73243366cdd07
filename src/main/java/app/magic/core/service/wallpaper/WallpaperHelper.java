/*
 * Sets the system wallpaper from a file in the app's cache directory named wallpaper_ plus the
 * wallpaper id. Whatever writes that file must use getCacheFile with the same id before
 * setWallpaper is called.
 */
package app.magic.core.service.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;

import com.alrevo.maigcfinger.AppApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class WallpaperHelper {
    public static final WallpaperHelper instance = new WallpaperHelper();

    public static WallpaperHelper getInstance() {
        return instance;
    }

    public static File getCacheFile(String wallpaperId) {
        return new File(AppApplication.instance.getCacheDir(), "wallpaper_" + wallpaperId);
    }

    public void setWallpaper(Activity activity, String wallpaperId) {
        try (InputStream in = new FileInputStream(getCacheFile(wallpaperId))) {
            WallpaperManager.getInstance(activity).setStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
