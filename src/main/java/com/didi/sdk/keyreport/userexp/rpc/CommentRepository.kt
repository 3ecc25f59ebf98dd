/*
 * Declares the comment calls. Each takes a loose String-to-Any parameter map and returns nothing,
 * giving its typed result only through the callback.
 */
package com.didi.sdk.keyreport.userexp.rpc

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

interface CommentRepository {
    /**
     * 评论列表拉取
     */
    fun fetchCommentList(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentResult>)

    /**
     * This takes the same parameter-map shape as the list fetch, but its callback is typed to
     * ExpCommentConfig.
     */
    fun fetchCommentConfig(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentConfig>)
}
