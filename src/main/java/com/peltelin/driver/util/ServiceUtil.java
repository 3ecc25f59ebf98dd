package com.peltelin.driver.util;

import android.content.Context;

/**
 * System services, null when the context has none of that name.
 */
public final class ServiceUtil {

    private ServiceUtil() {
    }

    public static Object getSystemService(Context context, String name) {
        // A null context, an unknown name and a RuntimeException from the lookup all give null.
        try {
            return context == null ? null : context.getSystemService(name);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The same as getSystemService.
     */
    public static Object getService(Context context, String name) {
        return getSystemService(context, name);
    }
}
