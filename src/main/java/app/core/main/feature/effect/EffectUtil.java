/*
 * Works out which vendor Android skin the device runs by reading system properties through
 * reflection. getRomType checks one property per skin in a fixed order and returns the first
 * match. getProperty turns any reflection failure into an empty string, so an unreadable device
 * falls through to Other.
 */
package app.core.main.feature.effect;

import android.text.TextUtils;

import app.core.main.system.RomType;

public class EffectUtil {
    public static RomType getRomType() {
        if (!TextUtils.isEmpty(getProperty("ro.build.version.opporom"))) return RomType.ColorOS;
        if (!TextUtils.isEmpty(getProperty("ro.vivo.os.version"))) return RomType.FuntouchOS;
        if (!TextUtils.isEmpty(getProperty("ro.build.version.emui"))) return RomType.EMUI;
        // Earlier checks win: a device that reports both an EMUI and a MIUI property is classed as
        // EMUI.
        if (!TextUtils.isEmpty(getProperty("ro.miui.ui.version.name"))) return RomType.MIUI;
        // Flyme is found by substring in the lower-cased display id, so "Flyme" and "FLYME" both
        // match.
        if (getProperty("ro.build.display.id").toLowerCase().contains("flyme")) return RomType.Flyme;
        return RomType.Other;
    }

    private static String getProperty(String key) {
        try {
            // SystemProperties.get is static, hence the null receiver; a missing property yields
            // the passed default "".
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class).invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
