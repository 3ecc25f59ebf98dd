/*
 * Meets the EventVoteRepository contract by delegating to the injected RpcServiceEventVote, which
 * keeps callers tied to the interface.
 */
package com.didi.sdk.keyreport.userexp.rpc

import com.didi.sdk.keyreport.tools.RpcServiceEventVote
import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

class EventVoteRepositoryImpl(private val rpcServiceEventVote: RpcServiceEventVote) : EventVoteRepository {
    /**
     * The same map instance goes through, uncopied and unchecked.
     */
    override fun fetchEventVoteDetail(params: HashMap<String, Any>, callBack: RpcService.Callback<EventVoteDetail>) {
        rpcServiceEventVote.fetchEventVoteDetail(params, callBack)
    }
}
