/*
 * Each edit() call returns a fresh wrapper, but its editor is always the shared
 * PreferenceStore.INSTANCE.
 */
package app.magic.finger.util.prefs;

import app.device.preferences.PreferenceStore;

public class Prefs {
    public final PreferenceStore editor = PreferenceStore.INSTANCE;

    public static Prefs edit() {
        return new Prefs();
    }
}
