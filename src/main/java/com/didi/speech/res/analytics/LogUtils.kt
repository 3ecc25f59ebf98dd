/*
 * Wraps android.util.Log with a shared tag prefix and a debug switch. v, d and i do nothing unless
 * setDebug(true) has been called, while w and e always log. Every tag is TAG_PREFIX followed by
 * either the given tag or SpeechRes.
 */
package com.didi.speech.res.analytics

import android.util.Log

object LogUtils {
    /**
     * Prepended to every tag and set through setTagPrefix.
     */
    private var TAG_PREFIX = ""
    private const val DEFAULT_TAG = "SpeechRes"
    private var isDebug = false

    fun setTagPrefix(tagPrefix: String) {
        TAG_PREFIX = tagPrefix
    }

    fun setDebug(debug: Boolean) {
        isDebug = debug
    }

    fun v(tag: String, msg: String?) {
        if (!isDebug) {
            return
        }
        // msg!! throws NullPointerException for a null message. Only the three-argument e passes a
        // null msg on to Log.
        Log.v(TAG_PREFIX + tag, msg!!)
    }

    fun d(tag: String, msg: String?) {
        if (!isDebug) {
            return
        }
        Log.d(TAG_PREFIX + tag, msg!!)
    }

    fun d(msg: String?) {
        if (!isDebug) {
            return
        }
        Log.d(TAG_PREFIX + DEFAULT_TAG, msg!!)
    }

    fun i(tag: String, msg: String?) {
        if (!isDebug) {
            return
        }
        Log.i(TAG_PREFIX + tag, msg!!)
    }

    // Warnings and errors are logged regardless of the debug flag
    fun w(tag: String, msg: String?) {
        Log.w(TAG_PREFIX + tag, msg!!)
    }

    fun e(msg: String?) {
        Log.e(TAG_PREFIX + DEFAULT_TAG, msg!!)
    }

    fun e(tag: String, msg: String?) {
        Log.e(TAG_PREFIX + tag, msg!!)
    }

    fun e(tag: String, msg: String?, throwable: Throwable?) {
        Log.e(TAG_PREFIX + tag, msg, throwable)
    }

}
