/*
 * Holds rotation settings: a direction flag and an integer angular speed range from min to max.
 * getDirecFlag turns the direction into a sign of 1 or -1, and the Parcel form stores that same
 * sign as an int. The code does not require min to be less than max.
 */
package com.alrevo.maigcfinger.wallpaper.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public final class Rotate implements Parcelable {

    public static final Creator<Rotate> CREATOR = new Creator<Rotate>() {
        @Override
        public Rotate createFromParcel(Parcel parcel) {
            return new Rotate(parcel);
        }

        @Override
        public Rotate[] newArray(int size) {
            return new Rotate[size];
        }
    };

    //是否顺时针旋转
    public boolean clockwise;

    //角速度范围
    public int min, max;

    public Rotate(boolean clockwise, int min, int max) {
        this.clockwise = clockwise;
        this.min = min;
        this.max = max;
    }

    private Rotate(Parcel in) {
        // writeToParcel stores 1 or -1, so 1 reads back as clockwise and -1 reads back as false.
        // Any positive value would also count as clockwise.
        this.clockwise = in.readInt() > 0;
        this.min = in.readInt();
        this.max = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    //角速度的方向
    public int getDirecFlag() {
        // Clockwise gives 1 and counter-clockwise gives -1.
        return this.clockwise ? 1 : -1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The direction is written as the same sign that getDirecFlag returns, not as a boolean.
        // This keeps it in step with the > 0 check in the Parcel constructor.
        parcel.writeInt(clockwise ? 1 : -1);
        parcel.writeInt(min);
        parcel.writeInt(max);
    }
}
