package com.didi.sdk.keyreport.tools;

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig;
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult;
import com.didichuxing.foundation.rpc.RpcService;

import java.util.HashMap;

/** Stand-in for the road-report server's comment list API; {@link KeyReportRpc} reaches it. */
public interface RpcServiceComment extends RpcService {
    void fetchCommentList(HashMap<String, Object> params, Callback<ExpCommentResult> callback);

    void fetchCommentConfig(HashMap<String, Object> params, Callback<ExpCommentConfig> callback);
}
