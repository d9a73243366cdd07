/*
 * Every subclass instance reads and writes the single PreferenceStore.INSTANCE through store.
 */
package app.magic.finger.device.prefs;

import app.device.preferences.PreferenceStore;

public class PreferencesEditor {
    public final PreferenceStore store = PreferenceStore.INSTANCE;
}
