package com.peltelin.driver.order_serving

import com.didi.sdk.business.api.ToastHelper

/** Toasts of the order pages. */
object ServingToaster {
    @JvmStatic
    fun showToast(text: String) {
        // The text is passed to the shared toast helper as given.
        ToastHelper.instance.showToast(text)
    }
}
