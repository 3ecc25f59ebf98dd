package com.sdk.poibase;

/** The address pages' params: the current and the target address, and the traffic-report switch. */
public class AddressParam<A, C> extends CommonParam {
    /**
     * Generic, so each page chooses its address types. Both are null until set.
     */
    public A currentAddress;
    public C targetAddress;
    /**
     * False unless set.
     */
    public boolean isDisplayTrafficReport;
}
