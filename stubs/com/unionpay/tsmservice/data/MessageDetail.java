package com.unionpay.tsmservice.data;

import android.os.Parcel;

/**
 * Stand-in for the UnionPay card service's model of a message from the card service, as it crosses processes.
 */
public class MessageDetail {
    protected MessageDetail(Parcel parcel) {
    }
}
