/*
 * Parcelable holding one url string. The parcel layout is that single string, written in
 * writeToParcel and read back in the constructor.
 */
package com.alrevo.maigcfinger.common.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class MXCover implements Parcelable {

    public static final Creator<MXCover> CREATOR = new Creator<MXCover>() {
        @Override
        public MXCover createFromParcel(Parcel parcel) {
            return new MXCover(parcel);
        }

        @Override
        public MXCover[] newArray(int size) {
            return new MXCover[size];
        }
    };

    public String url;

    /**
     * Package-private so MXSrc can reuse it; the read order here must mirror writeToParcel.
     */
    MXCover(Parcel in) {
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
