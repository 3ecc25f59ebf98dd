package com.kf.universal.base.params;

import android.content.Context;

import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;

/**
 * The pay module's parameter contract: who supplies the common params and token, who hears of a
 * new order's pay params, and the pay params of the order being paid.
 */
public final class ParamSpi {

    /**
     * Only a holder of the contracts and getParams, so it is never built.
     */
    private ParamSpi() {
    }

    /** Supplies the common request params and the user's token. */
    public interface Provider {
        /**
         * A new map may be made on each call, built for the given context.
         */
        HashMap<String, Object> getParams(Context context);

        String getToken(Context context);
    }

    /** Hears the pay params of the order being paid. */
    public interface Listener {
        void onParamsChanged(UniversalPayParams params);
    }

    /** The pay params of the order being paid: none, as no pay entry of this app sets them. */
    public static UniversalPayParams getParams() {
        // Always null, so every caller must handle a missing order.
        return null;
    }
}
