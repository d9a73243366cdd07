/*
 * Returns a new wrapper on every call, but every wrapper's prefs is the shared
 * PreferenceStore.INSTANCE.
 */
package lib.app.core.util.prefs;

import app.device.preferences.PreferenceStore;

public class PrefsManager {
    public final PreferenceStore prefs = PreferenceStore.INSTANCE;

    public static PrefsManager getInstance() {
        return new PrefsManager();
    }
}
