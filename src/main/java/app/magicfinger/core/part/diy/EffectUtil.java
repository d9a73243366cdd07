/*
 * Collects the DIY screen's file and effect helpers: paths for an effect's config, folder, sprite
 * and zip, unzipping, crop setup, and applying an effect to the wallpaper.
 */
package app.magicfinger.core.part.diy;

import app.core.AppUtils;

import android.app.Activity;
import android.net.Uri;

import app.device.WallpaperEffectHelper;
import app.magic.finger.util.WallpaperHelper;
import app.magic.finger.util.prefs.Prefs;

import java.io.File;

public class EffectUtil {
    public static File getParamsFile(String id) {
        return AppUtils.getEffectConfigFile(id);
    }

    public static File getEffectDir(String id) {
        return AppUtils.getEffectDir(id);
    }

    public static File getSpriteFile(File effectDir) {
        return AppUtils.getSpriteFile(effectDir);
    }

    public static File getDownloadFile(String id) {
        return AppUtils.getEffectZipFile(id);
    }

    public static void extract(File zip, File dir) {
        AppUtils.unzip(zip, dir);
    }

    public static void applyEffect(Activity activity, String effectId, File wallpaper) {
        // Without a wallpaper the previously stored custom path is kept as it was.
        if (wallpaper != null) {
            Prefs.edit().editor.putString("custom_wallpaper_path", wallpaper.getAbsolutePath());
        }
        // The effect's JSON config is read from the same file that getParamsFile returns. If it
        // cannot be read, a default Config is applied.
        WallpaperEffectHelper.getInstance(activity).applyEffect(activity, WallpaperHelper.loadConfig(AppUtils.getEffectConfigFile(effectId)));
    }

    public static File createCropFile() {
        return lib.app.core.part.diy.EffectUtil.createTempImageFile();
    }

    public static void startCrop(Activity activity, int requestCode, Uri src, Uri out,
                                 int aspectX, int aspectY, int outputX, int outputY) {
        AppUtils.startCrop(activity, requestCode, src, out, aspectX, aspectY, outputX, outputY);
    }
}
