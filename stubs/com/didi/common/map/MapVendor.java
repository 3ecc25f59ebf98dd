package com.didi.common.map;

/**
 * Stand-in for the map SDK's vendor choice: which map engine draws the map.
 */
public enum MapVendor {
    AMAP,
    DIDI,
    GOOGLE,
    TENCENT,
    DMAP_ONLY
}
