/*
 * Holds the top-level category list, where each Item carries only an id and a name.
 */
package com.alrevo.maigcfinger.part.wallpaper.pojo;

import java.util.ArrayList;

/**
 * 分类信息的pojo
 */
public class FirstLevel {
    public static class Item {
        public String id;
        public String name;
    }

    public ArrayList<Item> list;
}
