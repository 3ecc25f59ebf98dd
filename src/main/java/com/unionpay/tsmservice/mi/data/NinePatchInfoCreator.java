/*
 * Supplies NinePatchInfo instances and arrays to Android's Parcel unmarshalling; the Object-typed
 * overrides forward to typed methods.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator {
    NinePatchInfoCreator() {
    }

    public final NinePatchInfo createNinePatchInfo(Parcel parcel) {
        // Parcel reads are sequential, so the constructor must read values in the same order they
        // were written.
        return new NinePatchInfo(parcel);
    }

    public final NinePatchInfo[] newNinePatchInfoArray(int i) {
        return new NinePatchInfo[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createNinePatchInfo(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return newNinePatchInfoArray(i);
    }
}
