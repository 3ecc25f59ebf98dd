package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/** The drunk-passenger report requests. */
object DrunkReportApi {

    fun requestReportInfo(orderId: String, callback: NetRequestCallback<DrunkReportInfo>) {
        NetManager.getInstance().sendRequest(request("dGetDrunkReportInfo").param("oid", orderId).build(), callback)
    }

    /**
     * question_id and answer_type are sent as the strings given. The reply goes to callback
     * unchecked.
     */
    fun report(orderId: String, questionId: String, answerType: String, callback: NetRequestCallback<DrunkReportResult>) {
        NetManager.getInstance().sendRequest(
            request("dDrunkReport").param("oid", orderId).param("question_id", questionId).param("answer_type", answerType).build(),
            callback
        )
    }

    /**
     * Every request starts from the common request params. Each call then adds its own, always
     * including the order id under "oid".
     */
    private fun request(api: String) = NetRequest.Builder().api(api).params(RequestEnvService.getInstance().commonParams)
}
