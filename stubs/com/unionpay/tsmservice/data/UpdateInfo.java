package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the UnionPay card service's model of an available update of the card service, as it crosses processes.
 */
public class UpdateInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new UpdateInfoCreator();

    public String version;
    public String downloadUrl;

    protected UpdateInfo(Parcel parcel) {
        version = parcel.readString();
        downloadUrl = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(version);
        dest.writeString(downloadUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
