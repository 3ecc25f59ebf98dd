package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;

/**
 * Stand-in for the UnionPay card service's model of an available update of the card service, as it crosses processes.
 */
public class UpdateInfo extends com.unionpay.tsmservice.data.UpdateInfo {
    UpdateInfo(Parcel parcel) {
        super(parcel);
    }
}
