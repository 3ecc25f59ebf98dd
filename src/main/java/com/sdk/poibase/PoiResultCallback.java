/*
 * Callback that receives the point a user selected, with its context and an int fromType.
 */
package com.sdk.poibase;

import android.content.Context;

import com.sdk.poibase.model.RpcPoi;

public interface PoiResultCallback {
    void onPoiSelected(Context context, RpcPoi poi, int fromType);
}
