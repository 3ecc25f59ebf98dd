package com.kf.universal.open.param;

/** The pay params of one order: business, order, its status and car level, prepay and source. */
public class UniversalPayParams {
    /**
     * Fields have no set values, so unset ints read 0, strings null and isPrepay false.
     */
    public int bid;
    public String oid;
    public int orderStatus;
    public String carLevel;
    public boolean isPrepay;
    public int source;
}
