/*
 * Wraps the shared PreferenceStore.INSTANCE, and getInstance makes a new wrapper per call.
 * WallpaperSource reads effect ids back from this same store.
 */
package lib.magic.app.wallpaper.render;

import app.device.preferences.PreferenceStore;

public class PreferenceHelper {
    public final PreferenceStore preferences = PreferenceStore.INSTANCE;

    public static PreferenceHelper getInstance() {
        return new PreferenceHelper();
    }

    public void putString(String key, String value) {
        preferences.putString(key, value);
    }
}
