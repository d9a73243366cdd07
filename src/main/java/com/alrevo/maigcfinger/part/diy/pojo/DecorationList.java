/*
 * Deserialised page of decorations: a Meta plus a list of items. Each item has preview, background
 * and mask strings and a zone of four integers.
 */
package com.alrevo.maigcfinger.part.diy.pojo;

import com.alrevo.maigcfinger.common.pojo.Meta;

import java.util.ArrayList;

public class DecorationList {
    public Meta meta;

    public ArrayList<DecorationItem> list;

    public static class DecorationItem {
        public String id;
        public String preview;
        public String background;
        public String mask;

        public DecorationValidZone draw;
    }

    public static class DecorationValidZone {
        public int iconX, iconY, iconW, iconS;
    }
}
