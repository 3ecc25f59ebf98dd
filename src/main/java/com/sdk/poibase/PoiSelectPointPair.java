/*
 * Pairs a selected point with its city, address type and source type, and is used for the start
 * and end points. It reports whether the point is valid and makes shallow copies.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

/**
 * @description 起点、终点
 */
public class PoiSelectPointPair implements Serializable, Cloneable {

    private static final long serialVersionUID = -8924097149589702118L;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public int addressType;//地址选择类型

    public RpcPoi rpcPoi;

    public int sourceType;

    public RpcCity rpcCity;

    public PoiSelectPointPair() {
    }

    public PoiSelectPointPair(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }


    /**
     * False when rpcPoi is null. Otherwise it gives the point's own isValid result.
     */
    public boolean isRpcPoiValid() {
        return rpcPoi != null && rpcPoi.isValid();
    }

    /**
     * Object.clone copies the fields shallowly, so the copy shares the same rpcPoi and rpcCity
     * objects.
     */
    public PoiSelectPointPair copy() {
        PoiSelectPointPair newAddressPair = null;

        try {
            newAddressPair = (PoiSelectPointPair) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return newAddressPair;
    }

    @Override
    public String toString() {
        return "PoiSelectPointPair{" +
                "addressType=" + addressType +
                ", rpcPoi=" + rpcPoi +
                ", sourceType=" + sourceType +
                ", rpcCity=" + rpcCity +
                '}';
    }
}
