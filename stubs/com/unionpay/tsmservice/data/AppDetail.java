package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the UnionPay card service's model of an app on the secure element, as it crosses processes.
 */
public class AppDetail implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AppDetailCreator();

    public String appAid;
    public String appName;

    protected AppDetail(Parcel parcel) {
        appAid = parcel.readString();
        appName = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appAid);
        dest.writeString(appName);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
