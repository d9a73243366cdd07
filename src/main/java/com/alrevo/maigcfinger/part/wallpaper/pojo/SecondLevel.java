/*
 * Holds the second-level category list, whose items add an icon, a description and a url to the id
 * and name.
 */
package com.alrevo.maigcfinger.part.wallpaper.pojo;

import java.util.ArrayList;

public class SecondLevel {
    public static class Item {
        public String id;
        public String name;
        public String icon;
        public String desc;
        public String url;
    }

    public ArrayList<Item> list;
}
