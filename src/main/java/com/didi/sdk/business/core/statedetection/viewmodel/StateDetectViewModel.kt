/*
 * Runs a driver state-detection flow. A detect request is sent, its result is expected later as a
 * push message, and a 20-second timer reports Timeout if neither a parsed push nor a request
 * failure clears it first. Three LiveData streams carry the status, the parsed detection data, and
 * the combined order and hot-map data. requestCyborgOrderAndHotMapRecommend sets Success only
 * after detection data has arrived, so handlePush is expected to run before it. startDetect must
 * come before handlePush, or the push has no timer to cancel.
 */
package com.didi.sdk.business.core.statedetection.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.api.ApiLogHelper
import com.didi.sdk.business.core.statedetection.data.CommonDataBean
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectPushPayload
import com.didi.sdk.business.core.statedetection.data.StatusResult
import com.didi.sdk.business.core.statedetection.net.StateDetectNetRequest
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.MainThreadScheduler
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class StateDetectViewModel : ViewModel() {

    companion object {
        private const val TAG = "StateDetectViewModel"
        /**
         * 20 * 1000 gives 20000, the delay handed to postDelayed for the detection timeout.
         */
        private const val TIME_OUT: Long = 20 * 1000
    }

    /**
     * Holds Loading, Error, Timeout or Success, and each setter overwrites the last value. Nothing
     * stops a late Timeout from replacing an earlier Success.
     */
    private val _stateDetectStatus: MutableLiveData<StatusResult> = MutableLiveData()

    val stateDetectStatus: LiveData<StatusResult> = _stateDetectStatus

    /**
     * Holds the latest parsed push. Other methods also read it as the sign that detection data has
     * arrived.
     */
    private val _stateDetectData: MutableLiveData<StateDetectBean> = MutableLiveData()

    val stateDetectData: LiveData<StateDetectBean> = _stateDetectData

    /**
     * Holds orders and recommendations; either list may be null when its request failed.
     */
    private val _stateDetectCommonData: MutableLiveData<CommonDataBean> = MutableLiveData()

    val stateDetectCommonData: LiveData<CommonDataBean> = _stateDetectCommonData


    fun startDetect() {
        ApiLogHelper.getInstance().debug(TAG, "startDetect")
        // The timeout is armed before the request goes out. A parsed push in handlePush or a failed
        // detect request removes it; a successful detect response here does not cancel it.
        MainThreadScheduler.postDelayed(mTimeoutRunnable, TIME_OUT)
        StateDetectNetRequest()
            .detect(object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(
                    reqId: String?,
                    response: BaseNetResponse?
                ) {
                    // A non-null response with errno 0 only means the request was accepted, so the
                    // status stays unchanged and the push or the timer decides the outcome.
                    if (response == null || response.errno != 0) {
                        MainThreadScheduler.removeCallbacks(mTimeoutRunnable)
                        _stateDetectStatus.value = StatusResult.Error
                    }
                }

                // A transport failure is handled the same way as a nonzero errno.
                override fun onReceiveError(
                    errMsg: String?,
                    response: BaseNetResponse?
                ) {
                    MainThreadScheduler.removeCallbacks(mTimeoutRunnable)
                    _stateDetectStatus.value = StatusResult.Error
                }
            })
    }

    fun startLoading() {
        _stateDetectStatus.value = StatusResult.Loading
    }

    fun successStatus() {
        _stateDetectStatus.value = StatusResult.Success
    }

    // Reports a timeout when no detection push arrives in time
    private val mTimeoutRunnable = Runnable {
        ApiLogHelper.getInstance().debug(TAG, "mTimeoutRunnable")
        _stateDetectStatus.value = StatusResult.Timeout
    }

    /**
     * The push holds strongInfo and weakInfo as JSON strings inside the outer JSON, so each one is
     * parsed a second time into a list through a TypeToken. Any exception is only logged, leaving
     * the old data and the timer untouched, so a malformed push still ends in Timeout.
     */
    fun handlePush(msg: String) {
        try {
            ApiLogHelper.getInstance().debug(TAG, "handlePush msg: $msg")
            val entity =
                Gson().fromJson(msg, StateDetectPushPayload::class.java)
            val strongInfo = Gson().fromJson<List<StateDetectBean.StrongInfo>>(
                entity.strongInfo,
                object :
                    TypeToken<List<StateDetectBean.StrongInfo?>?>() {}.type
            )
            val weakInfo = Gson().fromJson<List<StateDetectBean.WeakInfo>>(
                entity.weakInfo,
                object :
                    TypeToken<List<StateDetectBean.WeakInfo?>?>() {}.type
            )
            // The arguments are positional, so they must follow the parameter order of
            // StateDetectBean.copy. Reordering either side would put values into the wrong fields
            // without any error.
            _stateDetectData.value = StateDetectBean().copy(
                entity.code,
                entity.text,
                entity.count,
                strongInfo,
                entity.level,
                entity.version,
                weakInfo,
                entity.timestamp
            )
            ApiLogHelper.getInstance()
                .debug(TAG, "handlePush _stateDetectData.value:" + _stateDetectData.value)
            // The value was set just above, so this passes whenever parsing got this far.
            if (_stateDetectData.value != null) {
                MainThreadScheduler.removeCallbacks(mTimeoutRunnable)
                ApiLogHelper.getInstance().debug(TAG, "handlePush removeTimeoutRunnable")
            }
        } catch (e: Exception) {
            ApiLogHelper.getInstance().debug(TAG, "parse error")
            e.printStackTrace()
        }
    }

    /**
     * With needRequest false, no network call is made and only the Success promotion is done. With
     * true, the order and hot-map data are fetched first.
     */
    fun requestCyborgOrderAndHotMapRecommend(needRequest: Boolean) {
        ApiLogHelper.getInstance()
            .debug(TAG, "requestCyborgOrderAndHotMapRecommend needRequest:$needRequest")
        if (needRequest) {
            viewModelScope.launch {
                supervisorScope {
                    // Both async blocks start before either await, so the two requests run at the
                    // same time.
                    val cyBorgOrderJob = async { StateDetectNetRequest().getCyborgOrder() }
                    val hotMapRecommendJob = async { StateDetectNetRequest().getHotMapRecommend() }
                    // Each await is wrapped on its own, and a failed child does not cancel the
                    // supervisor scope, so one failed request yields null for that half and the
                    // other half is still published. The CommonDataBean may then hold
                    // null orders or null recommendations.
                    val cyBorgOrder = try {
                        cyBorgOrderJob.await()
                    } catch (e: Exception) {
                        ApiLogHelper.getInstance().error(TAG, "cyBorgOrder:$e")
                        null
                    }
                    val hotMapRecommend = try {
                        hotMapRecommendJob.await()
                    } catch (e: Exception) {
                        ApiLogHelper.getInstance().error(TAG, "hotMapRecommend:$e")
                        null
                    }
                    _stateDetectCommonData.value =
                        CommonDataBean().copy(cyBorgOrder?.getOrders(), hotMapRecommend?.getRecommendations())
                    ApiLogHelper.getInstance()
                        .debug(TAG, "handlePush _stateDetectCommonData.value:" + _stateDetectCommonData.value)
                    // If no push has been parsed yet, the status stays as it was, even though the
                    // common data was published.
                    if (_stateDetectData.value != null) {
                        _stateDetectStatus.value = StatusResult.Success
                    }
                }
            }
        } else {
            if (_stateDetectData.value != null) {
                _stateDetectStatus.value = StatusResult.Success
            }
        }
    }

    fun requestUpdateDriverFeature(
        updateFeature: List<StateDetectBean.WeakInfo.DriverFeature>?,
        callback: NetRequestCallback<BaseNetResponse>
    ) {
        // The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        // The result reaches the caller only through the callback.
        viewModelScope.launch {
            StateDetectNetRequest().updateDriverFeature(updateFeature, callback)
        }
    }
}
