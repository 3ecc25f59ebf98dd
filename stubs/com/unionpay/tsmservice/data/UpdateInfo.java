package com.unionpay.tsmservice.data;

import android.os.Parcel;

/**
 * Stand-in for the UnionPay card service's model of an available update of the card service, as it crosses processes.
 */
public class UpdateInfo {
    protected UpdateInfo(Parcel parcel) {
    }
}
