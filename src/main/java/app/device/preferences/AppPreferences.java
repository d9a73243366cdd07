/*
 * Each getDefault call returns a new wrapper, but every wrapper shares PreferenceStore.INSTANCE,
 * so no state lives in the wrapper.
 */
package app.device.preferences;

public class AppPreferences {
    public final PreferenceStore store = PreferenceStore.INSTANCE;

    public static AppPreferences getDefault() {
        return new AppPreferences();
    }
}
