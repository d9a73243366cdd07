/*
 * Plain data holder with two int fields, pages and page.
 */
package com.alrevo.maigcfinger.common.pojo;

public class MXMeta {
    public int pages;
    public int page;
}
