/*
 * Describes one wallpaper entry that can be passed between Android components through a Parcel.
 * writeToParcel writes id, title, tags, cover and src in that order. CREATOR hands the Parcel to
 * the private constructor, which reads the fields back in the same order. The cover and src
 * objects are written as nested Parcelables, so their own classes must be Parcelable too.
 */
package com.alrevo.maigcfinger.part.wallpaper.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrevo.maigcfinger.common.pojo.MXCover;
import com.alrevo.maigcfinger.common.pojo.MXSrc;

import java.util.ArrayList;

/**
 * 壁纸详情
 */
public class WallpaperDetail implements Parcelable {

    public static final Creator<WallpaperDetail> CREATOR = new Creator<WallpaperDetail>() {
        @Override
        public WallpaperDetail createFromParcel(Parcel parcel) {
            return new WallpaperDetail(parcel);
        }

        @Override
        public WallpaperDetail[] newArray(int size) {
            return new WallpaperDetail[size];
        }
    };

    public String id; //ID
    public String title;  //标题
    public ArrayList<String> tags; //标签
    public MXCover cover; // 封面
    public MXSrc src; // 原图

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If one read is out of step,
     * every later field gets the wrong value.
     */
    private WallpaperDetail(Parcel in) {
        id = in.readString();
        title = in.readString();
        // readArrayList is the partner of writeList below, and a null tags list is written and
        // read back as null.
        tags = in.readArrayList(String.class.getClassLoader());
        cover = in.readParcelable(MXCover.class.getClassLoader());
        src = in.readParcelable(MXSrc.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(title);
        // A change to this write order must be made in the Parcel constructor at the same
        // position.
        parcel.writeList(tags);
        parcel.writeParcelable(cover, i);
        parcel.writeParcelable(src, i);
    }
}
