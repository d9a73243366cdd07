/*
 * Gives the renderer a background bitmap and effect directories. Both bitmap getters return the
 * current system wallpaper. The preview path and the in-use path come from effect ids saved under
 * two preference keys.
 */
package lib.magic.app.wallpaper.render;

import app.core.AppUtils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.device.WallpaperEffectHelper;

import com.alrevo.maigcfinger.AppApplication;

public class WallpaperSource {
    public Bitmap getBitmap() {
        return getDefaultBitmap();
    }

    public String getPath() {
        return effectPath("effect_id_preview");
    }

    public Bitmap getDefaultBitmap() {
        return WallpaperEffectHelper.getInstance(AppApplication.instance).getWallpaperBitmap();
    }

    public String getDefaultPath() {
        return effectPath("effect_id_in_use");
    }

    private static String effectPath(String key) {
        String id = PreferenceHelper.getInstance().preferences.getString(key, "");
        // TextUtils.isEmpty also treats a null id as empty, so a missing or empty id yields null
        // instead of a path. Otherwise AppUtils.getEffectDir maps the id to its folder.
        return TextUtils.isEmpty(id) ? null : AppUtils.getEffectDir(id).getAbsolutePath();
    }
}
