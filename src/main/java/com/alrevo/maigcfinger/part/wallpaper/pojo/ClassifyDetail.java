/*
 * Pairs an MXMeta value with the list of WallpaperDetail entries that belong to one category.
 */
package com.alrevo.maigcfinger.part.wallpaper.pojo;

import com.alrevo.maigcfinger.common.pojo.MXMeta;

import java.util.ArrayList;

/**
 * 分类详情的pojo
 */
public class ClassifyDetail {
    public MXMeta meta;
    public ArrayList<WallpaperDetail> list;
}
