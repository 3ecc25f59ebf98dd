package com.unionpay.tsmservice.data;

import android.os.Parcel;

/**
 * Stand-in for the UnionPay card service's model of an app on the secure element, as it crosses processes.
 */
public class AppDetail {
    protected AppDetail(Parcel parcel) {
    }
}
