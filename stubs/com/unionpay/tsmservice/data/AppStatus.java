package com.unionpay.tsmservice.data;

import android.os.Parcel;

/**
 * Stand-in for the UnionPay card service's model of an app's state on the secure element, as it crosses processes.
 */
public class AppStatus {
    AppStatus(Parcel parcel) {
    }
}
