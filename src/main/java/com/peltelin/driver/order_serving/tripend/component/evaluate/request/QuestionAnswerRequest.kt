package com.peltelin.driver.order_serving.tripend.component.evaluate.request

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

/** Sends the driver's answer to a trip question. */
class QuestionAnswerRequest {
    /**
     * oid must be given. The question id and both texts may be null and are passed to the builder
     * unchanged. Stage and state are sent as given, and the reply goes to callback unchecked.
     */
    fun request(
        oid: String,
        questionId: String?,
        questionText: String?,
        questionStage: Int,
        answerState: Int,
        answerText: String?,
        callback: NetRequestCallback<BaseNetResponse>
    ) {
        NetManager.getInstance().sendRequest(
            NetRequest.Builder().api("dAnswerTripQuestion").params(RequestEnvService.getInstance().commonParams)
                .param("oid", oid).param("question_id", questionId).param("question_text", questionText)
                .param("question_stage", questionStage).param("answer_state", answerState).param("answer_text", answerText)
                .build(),
            callback
        )
    }
}
