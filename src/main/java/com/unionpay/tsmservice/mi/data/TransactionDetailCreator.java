/*
 * Turns a Parcel back into TransactionDetail objects and allocates typed arrays for Android's
 * Parcelable.Creator contract; the Object-returning overrides just call the typed methods.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator implements Parcelable.Creator {
    TransactionDetailCreator() {
    }

    public final TransactionDetail createTransactionDetail(Parcel parcel) {
        return new TransactionDetail(parcel);
    }

    public final TransactionDetail[] newTransactionDetailArray(int i) {
        return new TransactionDetail[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each call yields a new object read from the parcel's current position.
        return createTransactionDetail(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return newTransactionDetailArray(i);
    }
}
