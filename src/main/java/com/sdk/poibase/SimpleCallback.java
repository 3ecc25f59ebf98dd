/*
 * Callback with a single no-argument completion notice.
 */
package com.sdk.poibase;

public interface SimpleCallback {
    void onComplete();
}
