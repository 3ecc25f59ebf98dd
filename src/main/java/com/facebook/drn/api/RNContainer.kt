/*
 * Page container contract: reports page info as JSON, reloads for a given reason, shows error
 * views and follows activity lifecycle events.
 */
package com.facebook.drn.api

import android.app.Activity
import android.content.Context
import org.json.JSONObject

interface RNContainer {
    fun acquirePageInfo(): JSONObject
    fun reload(context: Context, reason: String): Boolean
    fun showErrorView(errorViewDelegate: ErrorViewDelegate)
    fun onPause(activity: Activity?)
    fun onResume(activity: Activity?)
    fun onDestroy(activity: Activity?)
}
