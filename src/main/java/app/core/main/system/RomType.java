/*
 * Vendor skins that getRomType can report, with Other for any device not matched.
 */
package app.core.main.system;

public enum RomType {
    ColorOS, FuntouchOS, EMUI, MIUI, Flyme, Other
}
