/*
 * Two callbacks report whether a custom web view finished loading or failed.
 */
package com.didi.sdk.business.core.home.component.viewholder.webviewclient

/**
 * 自定义webview组件加载会回调
 */
interface HomeCustomWebViewLoadListener {

    fun onLoadFinished()

    fun onLoadError()
}
