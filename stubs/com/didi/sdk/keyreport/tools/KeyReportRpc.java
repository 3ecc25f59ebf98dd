package com.didi.sdk.keyreport.tools;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetManager;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail;
import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig;
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult;
import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest;
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry;
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the RPC framework's road-report services: each call goes to the app's server
 * (its developer config's address) under keyreport/, and a server error (errno other than 0)
 * reaches the callback as a failure.
 */
public final class KeyReportRpc implements RpcServiceCarCircle, RpcServiceComment, RpcServiceEventVote {

    @Override
    public void postExpComment(ExpPostCommentRequest request, Callback<ExpPostCommentEntry> callback) {
        call("keyreport/comment/post", fields(request), new Answer<ExpPostCommentEntry>(callback) { });
    }

    @Override
    public void addExpGreat(ExpGreatRequest request, Callback<ExpPostCommentEntry> callback) {
        call("keyreport/great/add", fields(request), new Answer<ExpPostCommentEntry>(callback) { });
    }

    @Override
    public void delExpGreat(ExpGreatRequest request, Callback<ExpPostCommentEntry> callback) {
        call("keyreport/great/del", fields(request), new Answer<ExpPostCommentEntry>(callback) { });
    }

    @Override
    public void fetchCommentList(HashMap<String, Object> params, Callback<ExpCommentResult> callback) {
        call("keyreport/comment/list", params, new Answer<ExpCommentResult>(callback) { });
    }

    @Override
    public void fetchCommentConfig(HashMap<String, Object> params, Callback<ExpCommentConfig> callback) {
        call("keyreport/comment/config", params, new Answer<ExpCommentConfig>(callback) { });
    }

    @Override
    public void fetchEventVoteDetail(HashMap<String, Object> params, Callback<EventVoteDetail> callback) {
        call("keyreport/vote/detail", params, new Answer<EventVoteDetail>(callback) { });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> fields(Object request) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(request), Map.class);
    }

    private static void call(String path, Map<String, Object> params, NetRequestCallback<?> answer) {
        NetRequest.Builder builder = new NetRequest.Builder().path(path);
        for (Map.Entry<String, Object> param : params.entrySet()) {
            builder.param(param.getKey(), param.getValue());
        }
        NetManager.getInstance().sendRequest(builder.build(), answer);
    }

    private abstract static class Answer<T extends BaseNetResponse> implements NetRequestCallback<T> {
        private final Callback<T> callback;

        Answer(Callback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onReceiveResponse(String id, T response) {
            if (response.errno == 0) {
                callback.onSuccess(response);
            } else {
                callback.onFailure(new IOException(response.errmsg));
            }
        }

        @Override
        public void onReceiveError(String id, BaseNetResponse response) {
            callback.onFailure(new IOException(response.errmsg));
        }
    }
}
