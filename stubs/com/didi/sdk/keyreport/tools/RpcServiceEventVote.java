package com.didi.sdk.keyreport.tools;

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail;
import com.didichuxing.foundation.rpc.RpcService;

import java.util.HashMap;

/** Stand-in for the road-report server's vote API; {@link KeyReportRpc} reaches it. */
public interface RpcServiceEventVote extends RpcService {
    void fetchEventVoteDetail(HashMap<String, Object> params, Callback<EventVoteDetail> callback);
}
