/*
 * Holds a list of categories, each with a display name and a key.
 */
package com.alrevo.maigcfinger.part.main.pojo;

import java.util.ArrayList;

public class Categories {

    public ArrayList<CategoryItem> list;

    public static class CategoryItem {

        public String name;
        public String key;

    }

}
