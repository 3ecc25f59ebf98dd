package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;

/**
 * Stand-in for the UnionPay card service's model of an app on the secure element, as it crosses processes.
 */
public class SeAppDetail extends com.unionpay.tsmservice.data.AppDetail {
    SeAppDetail(Parcel parcel) {
        super(parcel);
    }
}
