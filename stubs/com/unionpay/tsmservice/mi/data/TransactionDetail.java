package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the UnionPay card service's model of a card transaction, as it crosses processes.
 */
public class TransactionDetail implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TransactionDetailCreator();

    public String amount;
    public String time;

    TransactionDetail(Parcel parcel) {
        amount = parcel.readString();
        time = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeString(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
