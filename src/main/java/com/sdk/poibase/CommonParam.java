package com.sdk.poibase;

import android.content.Context;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** What every POI request carries: the calling page, the product, and whether it is abroad. */
public class CommonParam implements Serializable {
    /**
     * Travels as Serializable, so fields added in subclasses must be serializable too.
     */
    public String callerId;
    public int productid;
    public boolean isGlobalRequest;

    /** A new map of the common request keys, for the request to add its own. */
    public Map<String, Object> getCommonParams(Context context) {
        // A new map on each call, so callers may add their own keys.
        Map<String, Object> params = new HashMap<>();
        params.put("caller_id", callerId);
        params.put("product_id", productid);
        params.put("is_global_request", isGlobalRequest);
        // A language tag such as "en-US".
        params.put("lang", Locale.getDefault().toLanguageTag());
        // context must not be null.
        params.put("app_id", context.getPackageName());
        return params;
    }
}
