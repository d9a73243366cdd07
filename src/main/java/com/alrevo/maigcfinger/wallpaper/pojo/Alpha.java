/*
 * Holds the begin and end integer values of an alpha setting. The Parcel form writes and reads
 * beginValue first and then endValue. The code puts no bound on either value and does not require
 * begin to be less than end.
 */
package com.alrevo.maigcfinger.wallpaper.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public final class Alpha implements Parcelable {
    public static final Creator<Alpha> CREATOR = new Creator<Alpha>() {
        @Override
        public Alpha createFromParcel(Parcel parcel) {
            return new Alpha(parcel);
        }

        @Override
        public Alpha[] newArray(int size) {
            return new Alpha[size];
        }
    };

    public int beginValue, endValue;

    public Alpha(int beginValue, int endValue) {
        this.beginValue = beginValue;
        this.endValue = endValue;
    }

    /**
     * Reads the values in the same order that writeToParcel writes them.
     */
    private Alpha(Parcel in) {
        this.beginValue = in.readInt();
        this.endValue = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(beginValue);
        dest.writeInt(endValue);
    }
}
