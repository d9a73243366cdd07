/*
 * Gives settings code its own entry point to the same shared preference store.
 */
package app.magic.finger.device.prefs;

public class AppSettings extends PreferencesEditor {
    public static AppSettings getInstance() {
        return new AppSettings();
    }
}
