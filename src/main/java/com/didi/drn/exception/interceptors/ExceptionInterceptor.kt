/*
 * Fixes the exception interceptor type: ExceptionRequest data in, Boolean response out.
 */
package com.didi.drn.exception.interceptors

import com.didi.drn.util.interceptor.Interceptor

interface ExceptionInterceptor : Interceptor<Boolean, ExceptionRequest>
