package com.didi.sdk.business.core.sfc.home.util.invite

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.api.LoadingHelper
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.api.invite.OnInviteResultListener
import com.didi.sdk.business.core.sfc.api.model.InviteParam
import com.didi.sdk.business.core.sfc.home.widget.SFCTimePicker
import com.didi.sdk.business.core.sfc.pre.SFCTravelBeforeDetailActivity
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Invites a passenger's order to the driver's trip: asks the start times the passenger accepts,
 * lets the driver pick one, sends the invite and opens the trip's detail on success.
 */
object OrderInviteManager : com.didi.sdk.business.core.sfc.api.invite.OrderInviteManager {

    /** Told when an invite cannot go on; with showError the driver is told so. */
    interface Host {
        fun fail(oid: String, showError: Boolean)
    }

    /**
     * Copy-on-write, so a listener can register or unregister while notify iterates.
     */
    private val listeners = CopyOnWriteArraySet<OnInviteResultListener>()
    /**
     * Listener of the invite in flight. A new invite replaces it, and notify clears it after one
     * result.
     */
    private var current: OnInviteResultListener? = null

    private val host = object : Host {
        override fun fail(oid: String, showError: Boolean) {
            if (showError) {
                ToastHelper.instance.showToast(AppContextProvider.getInstance().appContext.getString(R.string.hh_sfc_invite_fail))
            }
            // Listeners are told on every failure, with or without the toast.
            notify { it.onInviteError() }
        }
    }

    override fun inviteAndJumpTravelDetail(param: InviteParam?, listener: OnInviteResultListener?) {
        // Without an order id nothing happens: no loading and no listener kept.
        val oid = param?.orderId ?: return
        current = listener
        LoadingHelper.getInstance().showLoading()
        CoroutineScope(Dispatchers.Main).launch {
            requestPsgStartTime(oid) { pickerParam, error ->
                val activity = AppContextProvider.getInstance().topActivity as? FragmentActivity
                // The picker needs both the times and a FragmentActivity on top.
                if (pickerParam == null || activity == null) {
                    ToastHelper.instance.showToast(error)
                    // The generic failure toast shows only when there was no error text to show
                    // above.
                    host.fail(oid, error == null)
                    return@requestPsgStartTime
                }
                SFCTimePicker.show(activity, pickerParam, StartTimeSelectListener(host, oid, param, null, null))
            }
        }
    }

    /** Sends the invite; success opens the trip, failure tells the listeners. */
    fun startInvite(request: InviteRequest) {
        NetManager.getInstance().sendRequest(
            NetRequest.Builder()
                .api("dSfcInviteOrder")
                .param("oid", request.orderId)
                .param("product_id", request.productId)
                .param("start_time", request.time)
                .param("type", request.type)
                .param("tag", request.tag)
                .param("city_id", request.cityId)
                .param("extra", request.extra)
                .build(),
            object : NetRequestCallback<InviteResponse> {
                override fun onReceiveResponse(id: String?, response: InviteResponse?) {
                    // Any errno other than 0, and a null response, take the error path.
                    if (response?.errno != 0) return onReceiveError(id, response)
                    // Listeners hear of success before the detail page opens.
                    notify { it.onInviteFinish() }
                    SFCTravelBeforeDetailActivity.start(
                        AppContextProvider.getInstance().appContext, response?.data?.travelId, request.orderId
                    )
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    ToastHelper.instance.showToast(response?.errmsg)
                    // false because the server's message was already toasted.
                    host.fail(request.orderId.orEmpty(), false)
                }
            })
    }

    override fun registerInviteResultListener(listener: OnInviteResultListener) {
        listeners.add(listener)
    }

    override fun unregisterInviteResultListener(listener: OnInviteResultListener) {
        listeners.remove(listener)
    }

    /**
     * The invite's own listener hears the result first and only once; registered listeners hear
     * every result.
     */
    private fun notify(action: (OnInviteResultListener) -> Unit) {
        current?.let(action)
        current = null
        listeners.forEach(action)
    }

    class InviteResponse : BaseNetResponse() {
        var data: Data? = null

        class Data {
            @SerializedName("travel_id") var travelId: String? = null
        }
    }
}
