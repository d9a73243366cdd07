package app.magic.finger.device.prefs;

public class AppPreferences extends PreferencesEditor {
    public static AppPreferences getInstance() {
        return new AppPreferences();
    }

    /**
     * The settings switch writes "magic-enabled"; the effect is on until it is switched off.
     */
    public boolean isMagicEnabled() {
        return store.getBoolean("magic-enabled", true);
    }
}
