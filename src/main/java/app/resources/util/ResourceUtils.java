/*
 * Turns a list of frame bitmaps into an effect sprite plus a config.json in the effect's
 * directory. saveConfig places the frames side by side in one PNG strip. When a decoration is
 * given, frame first clips each image through the decoration's mask and then draws it over the
 * decoration's background; both images are read from the "decoration" effect directory by id. The
 * config is written last, and it is written even when there are no frames.
 */
package app.resources.util;

import app.core.AppUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.alrevo.maigcfinger.part.diy.pojo.DecorationList;
import com.alrevo.maigcfinger.wallpaper.pojo.Config;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

public class ResourceUtils {
    /**
     * Width and height in pixels of every frame when no decoration background is loaded;
     * EffectUtil also uses it as the size of text frames.
     */
    public static final int FRAME_SIZE = 64;

    public static String generateId() {
        // Result is "diy_" followed by the UUID's 32 hex digits, with its dashes removed.
        return "diy_" + UUID.randomUUID().toString().replace("-", "");
    }

    public static File getOriginFile(String id) {
        return new File(AppUtils.getEffectDir("decoration"), id + "_mask.png");
    }

    public static File getBackgroundFile(String id) {
        return new File(AppUtils.getEffectDir("decoration"), id + "_background.png");
    }

    /**
     * localDir is set before serialising, so the JSON records the absolute directory. With an
     * empty list no sprite is written and effectImgCount keeps its earlier value. Any IOException
     * is printed and swallowed, so the caller can't tell that a write failed.
     */
    public static void saveConfig(Config config, List<Bitmap> images, DecorationList.DecorationItem decoration) {
        File dir = AppUtils.getEffectDir(config.id);
        dir.mkdirs();
        config.localDir = dir.getAbsolutePath();
        try {
            if (!images.isEmpty()) {
                config.effectImgCount = images.size();
                // BitmapFactory.decodeFile returns null when the image is missing or can't be
                // decoded; the sizes below then fall back to FRAME_SIZE.
                Bitmap background = decoration == null ? null : BitmapFactory.decodeFile(getBackgroundFile(decoration.id).getAbsolutePath());
                Bitmap mask = decoration == null ? null : BitmapFactory.decodeFile(getOriginFile(decoration.id).getAbsolutePath());
                int w = background == null ? FRAME_SIZE : background.getWidth();
                int h = background == null ? FRAME_SIZE : background.getHeight();
                // decoration.draw is read only when background is non-null, which already implies
                // decoration is non-null. The image lands in the icon box, with iconS used as its
                // height: iconX=10, iconY=20, iconW=30, iconS=40 gives Rect(10,20,40,60).
                // Otherwise it fills the whole frame.
                Rect zone = background == null || decoration.draw == null ? new Rect(0, 0, w, h)
                        : new Rect(decoration.draw.iconX, decoration.draw.iconY,
                        decoration.draw.iconX + decoration.draw.iconW, decoration.draw.iconY + decoration.draw.iconS);
                // One row of equal cells: 5 frames of 64 px make a 320×64 strip, and frame i
                // starts at x = i*w.
                Bitmap strip = Bitmap.createBitmap(w * images.size(), h, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(strip);
                for (int i = 0; i < images.size(); i++) {
                    canvas.drawBitmap(frame(images.get(i), background, mask, zone, w, h), i * w, 0, null);
                }
                try (FileOutputStream out = new FileOutputStream(AppUtils.getSpriteFile(dir))) {
                    strip.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            try (FileOutputStream out = new FileOutputStream(new File(dir, "config.json"))) {
                out.write(new Gson().toJson(config).getBytes("UTF-8"));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales image into zone on a transparent w×h canvas. The mask is stretched over the full
     * frame with DST_IN, so image pixels survive only where the mask is opaque. The result is then
     * drawn on top of a copy of the background, if one exists.
     */
    private static Bitmap frame(Bitmap image, Bitmap background, Bitmap mask, Rect zone, int w, int h) {
        Bitmap picture = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawBitmap(image, null, zone, null);
        if (mask != null) {
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(mask, null, new Rect(0, 0, w, h), paint);
        }
        if (background == null) return picture;
        // The copy is taken per frame because the decoded background is shared by every frame and
        // may be immutable; drawing on it directly would stack all frames onto one image.
        Bitmap frame = background.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(frame).drawBitmap(picture, 0, 0, null);
        return frame;
    }
}
