/*
 * Each getInstance call returns a new, stateless object; isEnabled only forwards to isMagicEnabled
 * of app.magic.finger.device.prefs.AppPreferences.
 */
package app.lib.common.device.prefs;

public class AppPreferences {
    public static AppPreferences getInstance() {
        return new AppPreferences();
    }

    public boolean isEnabled() {
        return app.magic.finger.device.prefs.AppPreferences.getInstance().isMagicEnabled();
    }
}
