/*
 * Receives the result of the pre-cancel travel request. On success it publishes the response data
 * to the view model's preCancelTravelInfo, and on failure it shows the server message as a toast.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCPreCancelTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class PreCancelTravelCallback(private val viewModel: SFCChooseOrderViewModel) : NetRequestCallback<SFCPreCancelTravelResponse> {

    override fun onReceiveResponse(s: String?, response: SFCPreCancelTravelResponse?) {
        handleResponse(s, response)
    }

    override fun onReceiveError(s: String?, response: BaseNetResponse?) {
        ToastHelper.instance.showToast(response?.errmsg)
        // A transport error clears any earlier pre-cancel data by setting it to null.
        viewModel.preCancelTravelInfo.value = null
    }

    private fun handleResponse(s: String?, response: SFCPreCancelTravelResponse?) {
        // Success needs a non-null response with errno 0. A null response or a nonzero errno only
        // shows a toast.
        if (response == null || response.errno != 0) {
            ToastHelper.instance.showToast(response?.errmsg)
            return
        }

        viewModel.preCancelTravelInfo.value = response.data
    }
}
