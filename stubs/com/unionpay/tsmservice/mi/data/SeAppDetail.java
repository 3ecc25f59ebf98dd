package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the UnionPay card service's model of an app on the secure element, as it crosses processes.
 */
public class SeAppDetail extends com.unionpay.tsmservice.data.AppDetail {
    public static final Parcelable.Creator CREATOR = new SeAppDetailCreator();

    SeAppDetail(Parcel parcel) {
        super(parcel);
    }
}
