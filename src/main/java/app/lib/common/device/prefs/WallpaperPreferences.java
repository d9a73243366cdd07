/*
 * Adds only a getInstance factory to PreferencesEditor; each call returns a new object over the
 * same shared store.
 */
package app.lib.common.device.prefs;

public class WallpaperPreferences extends PreferencesEditor {
    public static WallpaperPreferences getInstance() {
        return new WallpaperPreferences();
    }
}
