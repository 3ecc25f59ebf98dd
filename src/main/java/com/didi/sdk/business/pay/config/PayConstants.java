/*
 * Empty holder class; the private constructor stops instances from being created.
 */
package com.didi.sdk.business.pay.config;

public final class PayConstants {

    private PayConstants() {
    }
}
