/*
 * Reads app flags from the shared preference store. The magic flag reads true until something
 * stores false.
 */
package app.magic.finger.device.prefs;

public class AppPreferences extends PreferencesEditor {
    public static AppPreferences getInstance() {
        return new AppPreferences();
    }

    public boolean isMagicEnabled() {
        return store.getBoolean("magic-enabled", true);
    }
}
