/*
 * Static helpers for the DIY screens. Most methods resolve effect, sprite, zip, font and
 * temp-image paths through AppUtils or app storage. An effect directory counts as valid only if
 * EffectParams can load it. generateTextEffect renders each character of a string as a square
 * frame. It then passes the frames, with a Config converted from EffectParams, to
 * ResourceUtils.saveConfig, which writes the sprite and config.json.
 */
package lib.app.core.part.diy;

import app.core.AppUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.Settings;

import app.magicfinger.core.wallpaper.effect.model.Effect;
import app.magicfinger.core.wallpaper.effect.model.EffectLoader;
import app.resources.util.ResourceUtils;

import com.alrevo.maigcfinger.AppApplication;
import com.alrevo.maigcfinger.wallpaper.effect.EffectParams;
import com.alrevo.maigcfinger.wallpaper.pojo.Config;
import com.google.gson.Gson;

import lib.app.core.part.diy.model.TextState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EffectUtil {
    public static void openAppSettings(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)), requestCode);
    }

    public static File getEffectFile(String id) {
        return AppUtils.getEffectDir(id);
    }

    public static File getEffectResourceFile(String id) {
        return AppUtils.getSpriteFile(AppUtils.getEffectDir(id));
    }

    public static File getEffectZipFile(String id) {
        return AppUtils.getEffectZipFile(id);
    }

    /**
     * AppUtils.unzip's outcome is not checked; success is judged only by whether the target now
     * loads as effect params.
     */
    public static boolean unzip(File src, File target) {
        AppUtils.unzip(src, target);
        return isValidEffectFile(target);
    }

    public static File createTempImageFile() {
        // Named by the current millisecond, so two calls within the same millisecond return the
        // same file.
        return new File(AppUtils.getWallpaperDir(), "image_" + System.currentTimeMillis() + ".png");
    }

    public static void cropImage(Activity activity, int requestCode, Uri src, Uri out,
                                 int aspectX, int aspectY, int outputX, int outputY) {
        AppUtils.startCrop(activity, requestCode, src, out, aspectX, aspectY, outputX, outputY);
    }

    public static boolean checkEffectPath(String path) {
        return isValidEffectFile(new File(path));
    }

    /**
     * Valid means EffectParams.load returns non-null for the directory's absolute path.
     */
    public static boolean isValidEffectFile(File effectDir) {
        return EffectParams.load(effectDir.getAbsolutePath()) != null;
    }

    public static Effect parseEffect(String path) {
        return EffectLoader.load(path);
    }

    /**
     * Fixed particle count 60 and life value 90 for every DIY effect; only the template comes from
     * the caller.
     */
    public static EffectParams createEffectParams(int effectIndex) {
        EffectParams params = new EffectParams();
        params.template = effectIndex;
        params.maxParticleCount = 60;
        params.particleLifeValue = 90;
        return params;
    }

    public static String newEffectId() {
        return ResourceUtils.generateId();
    }

    public static File getFontFile(String fontId) {
        // Fonts live under the app's private files directory as fonts/<fontId>.ttf.
        return new File(AppApplication.instance.getFilesDir(), "fonts/" + fontId + ".ttf");
    }

    /**
     * For text "Hi": two 64×64 frames. Each character is centred at x=32 with its baseline and
     * text size both at 51.2 (64×0.8). saveConfig, given no decoration, writes them as a 128×64
     * strip. Empty text gives no frames and returns false, yet config.json is still written.
     */
    public static boolean generateTextEffect(EffectParams params, String text, TextState.FontSelection font) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A non-default font is loaded from the path getFontFile gives for its id.
        paint.setTypeface(font.isDefault() ? Typeface.DEFAULT : Typeface.createFromFile(getFontFile(font.fontId)));
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        int size = ResourceUtils.FRAME_SIZE;
        paint.setTextSize(size * 0.8f);
        List<Bitmap> frames = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            Bitmap frame = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            new Canvas(frame).drawText(text, i, i + 1, size / 2f, size * 0.8f, paint);
            frames.add(frame);
        }
        // The JSON round trip copies into Config every field whose name both classes share.
        ResourceUtils.saveConfig(new Gson().fromJson(params.getJson(), Config.class), frames, null);
        return !frames.isEmpty();
    }
}
