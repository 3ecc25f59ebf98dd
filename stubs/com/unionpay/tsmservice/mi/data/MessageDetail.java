package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;

/**
 * Stand-in for the UnionPay card service's model of a message from the card service, as it crosses processes.
 */
public class MessageDetail extends com.unionpay.tsmservice.data.MessageDetail {
    MessageDetail(Parcel parcel) {
        super(parcel);
    }
}
