/*
 * Base class that hands its subclasses the shared PreferenceStore.INSTANCE as preferences.
 */
package app.lib.common.device.prefs;

import app.device.preferences.PreferenceStore;

public class PreferencesEditor {
    public final PreferenceStore preferences = PreferenceStore.INSTANCE;
}
