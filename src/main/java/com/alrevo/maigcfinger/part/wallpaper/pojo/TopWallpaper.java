/*
 * Pairs an MXMeta value with the list of WallpaperTopic groups that make up the top wallpapers.
 */
package com.alrevo.maigcfinger.part.wallpaper.pojo;

import com.alrevo.maigcfinger.common.pojo.MXMeta;

import java.util.ArrayList;

/**
 * 热门壁纸的pojo
 */
public class TopWallpaper {
    public MXMeta meta;
    public ArrayList<WallpaperTopic> list;
}
