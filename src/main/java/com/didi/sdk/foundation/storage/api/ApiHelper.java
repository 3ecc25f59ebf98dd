/*
 * Empty holder whose private constructor stops any instance being created.
 */
package com.didi.sdk.foundation.storage.api;

public final class ApiHelper {
    private ApiHelper() {
    }
}
