/*
 * Creates SeAppDetail objects and arrays when a Parcel is unmarshalled, routing the raw Creator
 * overrides through typed helper methods.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator implements Parcelable.Creator {
    SeAppDetailCreator() {
    }

    public final SeAppDetail createSeAppDetail(Parcel parcel) {
        return new SeAppDetail(parcel);
    }

    public final SeAppDetail[] newSeAppDetailArray(int i) {
        // Length i comes from the caller; a negative value throws NegativeArraySizeException.
        return new SeAppDetail[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createSeAppDetail(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return newSeAppDetailArray(i);
    }
}
