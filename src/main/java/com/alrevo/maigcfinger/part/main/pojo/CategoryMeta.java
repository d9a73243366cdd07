/*
 * Total, page and size values for a category listing.
 */
package com.alrevo.maigcfinger.part.main.pojo;

public class CategoryMeta {

    public int total;
    public int page;
    public int size;
}
