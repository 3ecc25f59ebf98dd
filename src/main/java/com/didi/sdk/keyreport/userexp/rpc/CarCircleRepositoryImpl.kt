/*
 * Puts the CarCircleRepository contract on top of an injected RpcServiceCarCircle. Each call
 * passes its request and callback unchanged to the service method of the same name. Nothing is
 * cached, checked or transformed here, and the caller gets its result only through the callback.
 */
package com.didi.sdk.keyreport.userexp.rpc

import com.didi.sdk.keyreport.tools.RpcServiceCarCircle
import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.rpc.RpcService

class CarCircleRepositoryImpl(private val rpcServiceCarCircle: RpcServiceCarCircle) : CarCircleRepository {
    override fun postExpComment(request: ExpPostCommentRequest, callBack: RpcService.Callback<ExpPostCommentEntry>) {
        rpcServiceCarCircle.postExpComment(request, callBack)
    }

    /**
     * Adding and deleting a great use the same ExpGreatRequest type, and they report through the
     * ExpPostCommentEntry callback type that postExpComment also uses.
     */
    override fun addExpGreat(request: ExpGreatRequest, callBack: RpcService.Callback<ExpPostCommentEntry>) {
        rpcServiceCarCircle.addExpGreat(request, callBack)
    }

    override fun delExpGreat(request: ExpGreatRequest, callBack: RpcService.Callback<ExpPostCommentEntry>) {
        rpcServiceCarCircle.delExpGreat(request, callBack)
    }
}
