/*
 * Gives typed get and put access to the app's default SharedPreferences through the single
 * INSTANCE. Every call looks the preferences up again from AppApplication.instance, so that field
 * must be set before any use.
 */
package app.device.preferences;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alrevo.maigcfinger.AppApplication;

public class PreferenceStore {
    public static final PreferenceStore INSTANCE = new PreferenceStore();

    public SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppApplication.instance);
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
