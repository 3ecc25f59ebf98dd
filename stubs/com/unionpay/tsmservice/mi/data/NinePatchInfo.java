package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the UnionPay card service's model of a stretchable keyboard image, as it crosses processes.
 */
public class NinePatchInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new NinePatchInfoCreator();

    public String image;
    public String padding;

    NinePatchInfo(Parcel parcel) {
        image = parcel.readString();
        padding = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(padding);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
