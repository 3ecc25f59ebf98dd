/*
 * Handles the choose-order page request. Either outcome dismisses the loading dialog and clears
 * the view model's loading flag. Success then publishes the page data to chooseOrderPage, while
 * any failure sets it to null and passes the server message to showError.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.api.LoadingHelper
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class SfcChooseOrderCallback(private val viewModel: SFCChooseOrderViewModel) : NetRequestCallback<SFCChooseOrderResponse> {

    override fun onReceiveResponse(s: String?, response: SFCChooseOrderResponse?) {
        handleResponse(s, response)
    }

    override fun onReceiveError(s: String?, response: BaseNetResponse?) {
        // A failed request ends the loading too, as a response does.
        LoadingHelper.instance.dismiss()
        viewModel.loading.value = false
        viewModel.chooseOrderPage.value = null
        viewModel.showError(response?.errmsg)
    }

    private fun handleResponse(s: String?, response: SFCChooseOrderResponse?) {
        LoadingHelper.instance.dismiss()
        viewModel.loading.value = false
        // A null response or a nonzero errno takes the same path as a transport error.
        if (response == null || response.errno != 0) {
            viewModel.chooseOrderPage.value = null
            viewModel.showError(response?.errmsg)
            return
        }

        viewModel.chooseOrderPage.value = response.data
    }
}
