/*
 * Sends two custom key-value events to the stats library: diy_entry with the effect id, and
 * change_wallpaper with its source. Each event carries a one-entry Properties map.
 */
package lib.app.core.util.stat;

import android.content.Context;

import com.tencent.stat.StatService;

import java.util.Properties;

public class StatHelper {
    public static void trackDiyEntry(Context context, String effectId) {
        Properties params = new Properties();
        // Properties.setProperty throws on a null value, so effectId and source must be non-null.
        params.setProperty("effect_id", effectId);
        StatService.trackCustomKVEvent(context, "diy_entry", params);
    }

    public static void trackChangeWallpaper(Context context, String source) {
        Properties params = new Properties();
        params.setProperty("src", source);
        StatService.trackCustomKVEvent(context, "change_wallpaper", params);
    }
}
