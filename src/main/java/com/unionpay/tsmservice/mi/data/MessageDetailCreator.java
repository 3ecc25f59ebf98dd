/*
 * Rebuilds MessageDetail objects from a Parcel for Android's Parcelable machinery, with the raw
 * Object-typed Creator methods delegating to typed helpers.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator {
    MessageDetailCreator() {
    }

    public final MessageDetail createMessageDetail(Parcel parcel) {
        return new MessageDetail(parcel);
    }

    public final MessageDetail[] newMessageDetailArray(int i) {
        // Every slot starts null, as with any new object array in Java.
        return new MessageDetail[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createMessageDetail(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return newMessageDetailArray(i);
    }
}
