package com.didi.sdk.keyreport.tools;

import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest;
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry;
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest;
import com.didichuxing.foundation.rpc.RpcService;

/** Stand-in for the road-report server's comment and like API; {@link KeyReportRpc} reaches it. */
public interface RpcServiceCarCircle extends RpcService {
    void postExpComment(ExpPostCommentRequest request, Callback<ExpPostCommentEntry> callback);

    void addExpGreat(ExpGreatRequest request, Callback<ExpPostCommentEntry> callback);

    void delExpGreat(ExpGreatRequest request, Callback<ExpPostCommentEntry> callback);
}
