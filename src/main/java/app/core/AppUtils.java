// The app's own static helpers: effect files, unzip, request URLs, crop intents, a null check.
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import app.device.DeviceInfo;
import app.device.WallpaperEffectHelper;
import app.net.EntryKeyComparator;
import app.net.api.ApiClient;

import com.plattysoft.leonids.ParticleSystem;

import com.alrevo.maigcfinger.AppApplication;
import com.alrevo.maigcfinger.wallpaper.pojo.Config;

import e.u;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AppUtils {

    /**
     * Returns its argument, so the check can sit inline in an expression; a null argument throws
     * NullPointerException carrying message.
     */
    public static <T> T requireNonNull(T o, String message) {
        if (o == null) {
            throw new NullPointerException(message);
        }
        return o;
    }

    /**
     * Passes the package name and version name from DeviceInfo to c under the names package and
     * version. withCommonParams calls this before sortParams, so these two pairs are sorted in
     * with the rest.
     */
    public static void addCommonParams(u.a_2 builder, Context context) {
        DeviceInfo info = DeviceInfo.getInstance(context);
        builder.c("package", info.getPackageName());
        builder.c("version", info.getVersionName());
    }

    /**
     * Builds a new builder with the query pairs of the URL in a().i reordered by
     * EntryKeyComparator; with no '?' the same builder comes back untouched. Each pair splits at
     * its first '=', a pair without one gets the value "", and keys and values are URL-decoded.
     * The LinkedHashMap keeps one entry per key, so "x=1&y&x=3" yields x=3 and y="". The new
     * builder starts from the part before '?', and c is called once per pair.
     */
    public static u.a_2 sortParams(u.a_2 builder) {
        String url = builder.a().i;
        int q = url.indexOf('?');
        if (q < 0) return builder;
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : url.substring(q + 1).split("&")) {
            int eq = pair.indexOf('=');
            params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        List<Map.Entry<String, String>> entries = new ArrayList<>(params.entrySet());
        Collections.sort(entries, new EntryKeyComparator());
        u.a_2 sorted = u.e(url.substring(0, q)).f();
        for (Map.Entry<String, String> e : entries) {
            sorted.c(e.getKey(), e.getValue());
        }
        return sorted;
    }

    /**
     * Falls back to the raw text if UTF-8 decoding raises an IOException.
     */
    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            return s;
        }
    }

    public static String withCommonParams(Context context, String url) {
        u.a_2 builder = u.e(url).f();
        addCommonParams(builder, context);
        return sortParams(builder).a().i;
    }

    /**
     * Returns the ApiClient observable as it is; the caller chooses the threads to subscribe and
     * observe on.
     */
    public static <T> io.reactivex.Observable<T> request(String url, Class<T> type) {
        return ApiClient.getInstance().request(url, type);
    }

    /**
     * Every app file path sits under the app-specific external files directory. These helpers only
     * build paths, except getWallpaperDir, and getCropFile when mkdirs is true.
     */
    private static File dir(String name) {
        return new File(AppApplication.instance.getExternalFilesDir(null), name);
    }

    public static File getEffectDir(String id) {
        return new File(dir("effects"), id);
    }

    /**
     * The zip lies beside its unpacked folder: for id "a", effects/a.zip unpacks into effects/a,
     * which holds config.json.
     */
    public static File getEffectZipFile(String id) {
        return new File(dir("effects"), id + ".zip");
    }

    public static File getEffectConfigFile(String id) {
        return new File(getEffectDir(id), "config.json");
    }

    public static File getWallpaperDir() {
        File folder = dir("wallpapers");
        folder.mkdirs();
        return folder;
    }

    public static File getCropFile(String id, boolean mkdirs) {
        File file = new File(dir("crop"), id + ".png");
        // Pass true when the file is about to be written, so the crop folder exists; the result of
        // mkdirs is ignored.
        if (mkdirs) file.getParentFile().mkdirs();
        return file;
    }

    public static File getSpriteFile(File folder) {
        return new File(folder, "sprite.png");
    }

    /**
     * Extracts every entry under folder in 8 KB chunks and overwrites any existing files. It
     * creates parent folders for files whose directory entry is absent. An IOException stops
     * extraction and is only logged, leaving earlier entries in place, and callers get no result
     * to check.
     */
    public static void unzip(File zip, File folder) {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File file = new File(folder, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks any app that handles the crop action to crop source to the given aspect and size and
     * write a PNG to output. The result comes back to onActivityResult with requestCode. If no app
     * handles the intent, the exception is logged and no result arrives.
     */
    public static void startCrop(Activity activity, int requestCode, Uri source, Uri output, int aspectX, int aspectY, int outputX, int outputY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndTypeAndNormalize(source, "image/*");
        // Grants the crop app read access to a content uri in source.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only passes the config's template on to WallpaperEffectHelper.
     */
    public static void applyEffectAnimation(ParticleSystem particleSystem, Config config) {
        WallpaperEffectHelper.applyEffectAnimation(particleSystem, config.getTemplate());
    }
}
