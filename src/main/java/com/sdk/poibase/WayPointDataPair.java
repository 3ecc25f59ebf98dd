/*
 * Describes one waypoint: its point, city, address type, whether it has been passed, whether it
 * can be edited, and a source tag.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

public class WayPointDataPair implements Serializable {


    private static final long serialVersionUID = 44383079964702234L;

    public int addressType;

    public RpcCity rpcCity;

    public RpcPoi rpcPoi;

    public boolean isHasPass = false;//是否路过

    public boolean isEnableEdit = true;

    public String sourceType = "";

    public static String RECOMMEND_SOURCE = "rec";

    public static String SUGGEST_SOURCE = "sug";


    public WayPointDataPair() {

    }

    /**
     * rpcCity stays null, sourceType stays "" and isEnableEdit stays true.
     */
    public WayPointDataPair(int addressType, boolean isHasPass, RpcPoi rpcPoi) {
        this.addressType = addressType;
        this.isHasPass = isHasPass;
        this.rpcPoi = rpcPoi;
    }

    /**
     * Prints only addressType and rpcPoi. It shows "null" when there is no point.
     */
    @Override
    public String toString() {
        return "WayPointDataPair{" +
                "addressType=" + addressType +
                ", mRpcPoi=" + (rpcPoi == null ? "null" : rpcPoi) +
                '}';
    }
}
