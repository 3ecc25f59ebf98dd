/*
 * Runs exception interceptors in list order. Each proceed call builds the chain for the next index
 * and hands it to the interceptor at the current index, which chooses whether to continue.
 */
package com.didi.drn.exception.interceptors

import com.didi.drn.util.interceptor.Request
import com.didi.drn.util.interceptor.Response
import com.didi.drn.util.Logger2

class ExceptionChainImpl(
    private val interceptors: List<ExceptionInterceptor>,
    private val index: Int,
    private val request: Request<ExceptionRequest>
) : ExceptionInterceptorChain {

    private val tag = "ExceptionInterceptorCha"

    override fun request(): Request<ExceptionRequest> = request

    override fun proceed(request: Request<ExceptionRequest>): Response<Boolean> {
        // Past the last interceptor the chain ends with false; an empty list returns false at
        // once.
        if (index >= interceptors.size) return Response(false)
        val next = ExceptionChainImpl(interceptors, index + 1, request)
        val interceptor = interceptors[index]

        Logger2.log(tag, "Chain--- ${interceptor.javaClass.name} proceed start ...")
        val response = interceptor.intercept(next)
        Logger2.log(tag, "Chain--- ${interceptor.javaClass.name} proceed end ,response is null ${response} ...")
        return response
    }
}
