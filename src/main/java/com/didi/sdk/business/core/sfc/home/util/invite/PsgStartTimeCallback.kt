/*
 * Adapts the network callback of the start-time request into a two-argument block: invite
 * parameters and a null message on success, or null plus the server's error message on failure,
 * always after hiding the loading dialog.
 */
package com.didi.sdk.business.core.sfc.home.util.invite

import com.didi.sdk.business.api.DialogHelper
import com.didi.sdk.business.core.sfc.home.model.SFCTimePickerResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class PsgStartTimeCallback(private val block: (SFCTimePickerResponse.InviteParam?, String?) -> Unit) : NetRequestCallback<SFCTimePickerResponse?> {
    override fun onReceiveResponse(id: String?, result: SFCTimePickerResponse?) {
        handleResponse(id, result)
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        DialogHelper.getInstance().hideLoading()
        block(null, response?.errmsg)
    }

    fun handleResponse(id: String?, response: SFCTimePickerResponse?) {
        DialogHelper.getInstance().hideLoading()
        // A nonzero errno counts as failure; when the response itself is null, the message passed
        // on is null too.
        if (response == null  || response.errno != 0) {
            block(null, response?.errmsg)
        } else {
            block(response.inviteParam, null)
        }
    }

}
