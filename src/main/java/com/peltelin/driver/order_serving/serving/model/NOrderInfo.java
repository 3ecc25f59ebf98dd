package com.peltelin.driver.order_serving.serving.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An order being served: its id, destination, status (4 while the trip is charging) and the state
 * of its in-trip recording.
 */
public class NOrderInfo implements Serializable {
    @SerializedName("oid")
    public String mOrderId;
    /**
     * Primitive fields cannot be null, so a missing coordinate reads as 0.0 and a missing status
     * as 0.
     */
    @SerializedName("to_lat")
    public double mToLat;
    @SerializedName("to_lng")
    public double mToLng;
    @SerializedName("status")
    public int mStatus;
    @SerializedName("end_charge_supported")
    public boolean mEndChargeSupported;
    /**
     * Null when the reply has no record_info; OrderCacheManager.updateRecord creates one when a
     * push reports a state.
     */
    @SerializedName("record_info")
    public RecordInfo mRecordInfo;

    public String getOrderId() {
        return mOrderId;
    }

    /** Whether the driver ends the charging of this order himself. */
    public boolean isEndChargeSupported() {
        return mEndChargeSupported;
    }

    /** The in-trip recording: its state flag. */
    public static class RecordInfo implements Serializable {
        /**
         * Integer, not int, so a missing flag stays null and is told apart from 0.
         */
        public Integer flag;
    }
}
