/*
 * Holds an acceleration range in scaled form. min and max are stored as given, and getRealMin and
 * getRealMax divide them by 10000 to get the actual value. Instances pass through a Parcel as two
 * floats, min first and then max.
 */
package com.alrevo.maigcfinger.wallpaper.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Accelerate的真实数值需要除以10000
 */
public final class Accelerate implements Parcelable {

    public static final Creator<Accelerate> CREATOR = new Creator<Accelerate>() {
        @Override
        public Accelerate createFromParcel(Parcel parcel) {
            return new Accelerate(parcel);
        }

        @Override
        public Accelerate[] newArray(int size) {
            return new Accelerate[size];
        }
    };

    public float min;

    public float max;

    public Accelerate(float min, float max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Reads min and then max, the same order in which writeToParcel writes them.
     */
    private Accelerate(Parcel in) {
        this.min = in.readFloat();
        this.max = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // 除以10000之后的真实数值
    public float getRealMax() {
        // This is float division, so a max of 25 gives 0.0025 with no truncation.
        return max / 10000;
    }

    public float getRealMin() {
        return min / 10000;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(min);
        parcel.writeFloat(max);
    }
}
