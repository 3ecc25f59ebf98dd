package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the UnionPay card service's model of an app's state on the secure element, as it crosses processes.
 */
public class AppStatus implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AppStatusCreator();

    public String appAid;
    public String status;

    AppStatus(Parcel parcel) {
        appAid = parcel.readString();
        status = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appAid);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
