package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;

/**
 * Stand-in for the UnionPay card service's model of a stretchable keyboard image, as it crosses processes.
 */
public class NinePatchInfo {
    NinePatchInfo(Parcel parcel) {
    }
}
