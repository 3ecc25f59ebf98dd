package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;

/**
 * Stand-in for the UnionPay card service's model of a card transaction, as it crosses processes.
 */
public class TransactionDetail {
    TransactionDetail(Parcel parcel) {
    }
}
