package com.didi.sdk.tools.utils;

import android.os.CountDownTimer;

/**
 * A countdown on the main thread: onTick every interval, onFinish at the end.
 */
public abstract class LocalCountDownTimer extends CountDownTimer {

    /**
     * Both arguments are in milliseconds; subclasses supply onTick and onFinish.
     */
    public LocalCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
