/*
 * Models a category detail response: meta plus a list of items. Each item carries its id, name,
 * preview, source page URL, effect zip URL, restrict value and a list of wallpaper URLs. Items are
 * Parcelable so they can travel in Intents or Bundles. That includes the nested WallpaperInfo
 * list, which is written and read as a typed list through its own CREATOR.
 */
package com.alrevo.maigcfinger.part.main.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrevo.maigcfinger.common.pojo.Meta;

import java.util.ArrayList;

public class CategoryDetail {
    public Meta meta;

    public ArrayList<CategoryDetailItem> list;

    public static class CategoryDetailItem implements Parcelable {

        public static final Creator<CategoryDetailItem> CREATOR = new Creator<CategoryDetailItem>() {
            @Override
            public CategoryDetailItem createFromParcel(Parcel parcel) {
                return new CategoryDetailItem(parcel);
            }

            @Override
            public CategoryDetailItem[] newArray(int size) {
                return new CategoryDetailItem[size];
            }
        };

        public String id;
        public String name;
        public String preview;
        // The page URL the item was loaded from; set by the client, not the server.
        public String groupUrl;
        // The effect zip URL.
        public String file;
        public String restrict;
        public ArrayList<WallpaperInfo> wallpaper;

        /**
         * Fields are read in exactly the order writeToParcel writes them. A field added to one
         * method must go into the other at the same position, or every later field is read
         * shifted.
         */
        private CategoryDetailItem(Parcel in) {
            id = in.readString();
            name = in.readString();
            preview = in.readString();
            groupUrl = in.readString();
            file = in.readString();
            restrict = in.readString();
            // Pairs with writeTypedList below; a null list is written as length -1 and reads back
            // as null, not as an empty list.
            wallpaper = in.createTypedArrayList(WallpaperInfo.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(id);
            parcel.writeString(name);
            parcel.writeString(preview);
            parcel.writeString(groupUrl);
            parcel.writeString(file);
            parcel.writeString(restrict);
            parcel.writeTypedList(wallpaper);
        }

        /**
         * One wallpaper entry; its parcel form is just its url string.
         */
        public static class WallpaperInfo implements Parcelable {

            public static final Creator<WallpaperInfo> CREATOR = new Creator<WallpaperInfo>() {
                @Override
                public WallpaperInfo createFromParcel(Parcel parcel) {
                    return new WallpaperInfo(parcel);
                }

                @Override
                public WallpaperInfo[] newArray(int size) {
                    return new WallpaperInfo[size];
                }
            };

            public String url;

            private WallpaperInfo(Parcel in) {
                url = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(url);
            }
        }
    }
}
