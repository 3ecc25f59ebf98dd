package com.kf.universal.base.params;

import android.content.Context;

import com.kf.universal.base.registry.ListenerRegistry;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;

/**
 * The pay module's parameter contract: who supplies the common params and token, who hears of a
 * new order's pay params, and the pay params of the order being paid.
 */
public final class ParamSpi {

    private static volatile UniversalPayParams params;

    private ParamSpi() {
    }

    /** Supplies the common request params and the user's token. */
    public interface Provider {
        HashMap<String, Object> getParams(Context context);

        String getToken(Context context);
    }

    /** Hears the pay params of the order being paid. */
    public interface Listener {
        void onParamsChanged(UniversalPayParams params);
    }

    /** The pay params of the order being paid, or null before the pay entry sets them. */
    public static UniversalPayParams getParams() {
        return params;
    }

    /** Set by the pay entry for the order it pays; the registered listeners hear them. */
    public static void setParams(UniversalPayParams payParams) {
        params = payParams;
        for (Listener listener : ListenerRegistry.getListeners()) {
            listener.onParamsChanged(payParams);
        }
    }
}
