package com.alrevo.maigcfinger.wallpaper.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable min/max float pair. The only constructor is private and reads a Parcel, so other code
 * gets instances through CREATOR.
 */
public final class Speed implements Parcelable {

    public static final Creator<Speed> CREATOR = new Creator<Speed>() {
        @Override
        public Speed createFromParcel(Parcel parcel) {
            return new Speed(parcel);
        }

        @Override
        public Speed[] newArray(int size) {
            return new Speed[size];
        }
    };

    public float min;

    public float max;

    /**
     * min is read before max, the same order writeToParcel writes them.
     */
    private Speed(Parcel in) {
        this.min = in.readFloat();
        this.max = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(min);
        parcel.writeFloat(max);
    }
}
