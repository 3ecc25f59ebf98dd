package com.didi.drn.exception.interceptors

import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.container.DrnContainer
import com.didi.drn.util.interceptor.Interceptor
import org.json.JSONObject

/** A JS exception of a page: its details (isFatal among them) and the page's container. */
class ExceptionRequest(val json: JSONObject?, val container: DrnContainer?)

/** The chain the exception interceptors pass an exception along. */
interface ExceptionInterceptorChain : Interceptor.Chain<Boolean, ExceptionRequest>

/** The container's business hooks, as the interceptors read them. */
internal val DrnContainer.delegate: DRNBusinessDelegate? get() = getDelegate()
