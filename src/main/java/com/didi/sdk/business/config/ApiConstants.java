/*
 * Empty holder class; the private constructor stops instances from being created.
 */
package com.didi.sdk.business.config;

public final class ApiConstants {

    private ApiConstants() {
    }
}
