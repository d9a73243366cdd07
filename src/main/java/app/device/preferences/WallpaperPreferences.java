/*
 * Saves a wallpaper Config as JSON in the shared preference store; each get call returns a new
 * wrapper over PreferenceStore.INSTANCE.
 */
package app.device.preferences;

import com.alrevo.maigcfinger.wallpaper.pojo.Config;
import com.google.gson.Gson;

public class WallpaperPreferences {
    public final PreferenceStore store = PreferenceStore.INSTANCE;

    public static WallpaperPreferences get() {
        return new WallpaperPreferences();
    }

    public void saveConfig(Config config) {
        // The whole Config is serialized with Gson under the key "template-id", replacing any
        // earlier value.
        store.putString("template-id", new Gson().toJson(config));
    }
}
