/*
 * Contract for order burst interception: implementations report whether the burst was intercepted
 * and accept a replacement listener for the intercept dialog's buttons.
 */
package com.didi.sdk.business.core.carstatus.api.boom

import android.os.Bundle

interface IOrderBoomInterceptBizController {

    interface OnDialogListener {
        /**
         * type tells which button was clicked; bundle is nullable.
         */
        fun onButtonClick(type: Int, bundle: Bundle?)
    }

    companion object {
        const val BUNDLE_KEY_CALENDAR_NOTICE_INFO = "BUNDLE_KEY_CALENDAR_NOTICE_INFO"
    }

    /**
     * 订单爆单拦截场景，外部可替换 拦截dialog 的事件回调
     */
    fun proxyInterceptDialogListener(listener: OnDialogListener?)

    /**
     * 当前爆单是否被拦截
     */
    fun isIntercepted(): Boolean
}
