/*
 * Describes a topic group with an id, a title, a description and a cover, plus the WallpaperDetail
 * entries listed under show.
 */
package com.alrevo.maigcfinger.part.wallpaper.pojo;

import com.alrevo.maigcfinger.common.pojo.MXCover;

import java.util.ArrayList;

public class WallpaperTopic {
    public String id; //ID
    public String title;  //标题
    public String desc;  //描述
    public MXCover cover; // 封面
    public ArrayList<WallpaperDetail> show;
}
