/*
 * Shares MXCover's one-string parcel layout, but has its own CREATOR so unparcelling yields MXSrc
 * instances rather than MXCover.
 */
package com.alrevo.maigcfinger.common.pojo;

import android.os.Parcel;

public class MXSrc extends MXCover {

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

    private MXSrc(Parcel in) {
        super(in);
    }
}
