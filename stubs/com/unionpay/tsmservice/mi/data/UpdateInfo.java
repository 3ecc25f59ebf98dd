package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the UnionPay card service's model of an available update of the card service, as it crosses processes.
 */
public class UpdateInfo extends com.unionpay.tsmservice.data.UpdateInfo {
    public static final Parcelable.Creator CREATOR = new UpdateInfoCreator();

    UpdateInfo(Parcel parcel) {
        super(parcel);
    }
}
