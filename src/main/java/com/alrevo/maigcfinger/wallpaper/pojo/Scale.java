/*
 * Holds a float size range from min to max, plus a flag for whether the size changes over time. It
 * is carried through a Parcel as min, max, then the flag.
 */
package com.alrevo.maigcfinger.wallpaper.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public final class Scale implements Parcelable {

    public static final Creator<Scale> CREATOR = new Creator<Scale>() {
        @Override
        public Scale createFromParcel(Parcel parcel) {
            return new Scale(parcel);
        }

        @Override
        public Scale[] newArray(int size) {
            return new Scale[size];
        }
    };

    //图像大小的范围
    public float min, max;

    //是否动态变化
    public boolean isDynamic;

    public Scale(float min, float max, boolean isDynamic) {

        this.min = min;
        this.max = max;
        this.isDynamic = isDynamic;
    }

    private Scale(Parcel in) {
        this.min = in.readFloat();
        this.max = in.readFloat();
        // Reads min, max and then isDynamic, the order in which they are written. The boolean read
        // here must stay paired with writeBoolean in writeToParcel.
        this.isDynamic = in.readBoolean();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(min);
        parcel.writeFloat(max);
        // This writes the same field order that the Parcel constructor reads back.
        parcel.writeBoolean(isDynamic);
    }
}
