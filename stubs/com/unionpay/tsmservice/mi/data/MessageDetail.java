package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the UnionPay card service's model of a message from the card service, as it crosses processes.
 */
public class MessageDetail extends com.unionpay.tsmservice.data.MessageDetail {
    public static final Parcelable.Creator CREATOR = new MessageDetailCreator();

    MessageDetail(Parcel parcel) {
        super(parcel);
    }
}
