/*
 * Shows an error view for fatal exceptions as one step of the exception interceptor chain. It
 * reads the isFatal flag from the request's JSON, then passes the same request on.
 */
package com.didi.drn.exception.interceptors

import com.didi.drn.exception.errorview.DefaultErrorViewDelegate
import com.didi.drn.util.interceptor.Interceptor
import com.didi.drn.util.interceptor.Response
import com.didi.drn.util.Logger2

class ErrorViewInterceptor : ExceptionInterceptor {
    private val tag = "ErrorViewExceptionInter"

    override fun intercept(chain: Interceptor.Chain<Boolean, ExceptionRequest>): Response<Boolean> {
        val newRequest = chain.request()
        val errorData = newRequest.data.json
        // Missing JSON or a missing isFatal key counts as a soft error.
        val isFatal = errorData?.optBoolean("isFatal", false) ?: false
        // Only fatal errors show the error view; the business delegate's view is preferred over the default one
        isFatal.takeIf { it }?.apply {
            Logger2.log(tag, "Fatal Error show ErrorView")
            (newRequest.data.container?.delegate?.errorViewDelegate
                ?: DefaultErrorViewDelegate())?.let {
                newRequest.data.container?.showErrorView(it)
            } ?: Logger2.log(tag, "ErrorViewDelegate is null")
        } ?: let {
            Logger2.log(tag, "Soft Error not show ErrorView")
        }
        // Runs for fatal and soft errors alike, so the chain's result comes from later
        // interceptors.
        return chain.proceed(newRequest)
    }
}
