/*
 * Provides a default onFailure that only logs the error, so subclasses need implement only
 * onSuccess.
 */
package com.didichuxing.tracklib.component.http.listener;

import android.util.Log;

import com.didichuxing.tracklib.component.http.ErrorBean;

public abstract class BaseHttpListener<V> implements HttpCallback<V> {
    private static final String TAG = "SuccessHttpListener";
    @Override
    public void onFailure(ErrorBean e) {
        Log.e(TAG, "[onHttpFailure] " + e);
    }
}
