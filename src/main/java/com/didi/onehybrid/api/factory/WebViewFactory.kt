/*
 * Declares the contract for building an IWebView from an Android Context, so callers depend only
 * on the interface.
 */
package com.didi.onehybrid.api.factory

import android.content.Context
import com.didi.onehybrid.api.core.IWebView

interface WebViewFactory {

    /**
     * 创建一个WebView实例
     *
     * @param context
     */
    fun createWebView(context: Context): IWebView
}
