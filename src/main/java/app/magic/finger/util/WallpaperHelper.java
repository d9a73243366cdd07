/*
 * Wraps WallpaperEffectHelper. An instance forwards wallpaper reads and effect application to it,
 * while the static helpers load an effect Config from a JSON file and split a bitmap into particle
 * drawables.
 */
package app.magic.finger.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.device.WallpaperEffectHelper;

import com.alrevo.maigcfinger.wallpaper.pojo.Config;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

public class WallpaperHelper {
    public final WallpaperEffectHelper helper;

    public WallpaperHelper(WallpaperEffectHelper helper) {
        this.helper = helper;
    }

    public static WallpaperHelper getInstance(Context context) {
        return new WallpaperHelper(WallpaperEffectHelper.getInstance(context));
    }

    /**
     * A missing or unreadable file yields a default Config rather than null. Malformed JSON throws
     * a Gson runtime exception, which is not an IOException, so it is not caught here.
     */
    public static Config loadConfig(File file) {
        try (Reader reader = new FileReader(file)) {
            return new Gson().fromJson(reader, Config.class);
        } catch (IOException e) {
            return new Config();
        }
    }

    public static Drawable[] createParticleDrawables(Context context, Bitmap source, Config config) {
        return WallpaperEffectHelper.splitBitmap(context, source, config);
    }

    public Bitmap getWallpaperBitmap() {
        return helper.getWallpaperBitmap();
    }

    public void applyWallpaper(Context context, Config config) {
        helper.applyEffect(context, config);
    }
}
