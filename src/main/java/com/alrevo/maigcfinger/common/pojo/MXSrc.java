package com.alrevo.maigcfinger.common.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class MXSrc implements Parcelable {

    public static final Creator<MXSrc> CREATOR = new Creator<MXSrc>() {
        @Override
        public MXSrc createFromParcel(Parcel parcel) {
            return new MXSrc(parcel);
        }

        @Override
        public MXSrc[] newArray(int size) {
            return new MXSrc[size];
        }
    };

    public String url;

    private MXSrc(Parcel in) {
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
