package com.didi.drn.util.interceptor

/** One step of a chain that handles a request of T and answers R. */
interface Interceptor<R, T> {
    /**
     * Answers by itself or passes on through chain.proceed.
     */
    fun intercept(chain: Chain<R, T>): Response<R>

    interface Chain<R, T> {
        fun request(): Request<T>

        /** Hands the request to the rest of the chain. */
        fun proceed(request: Request<T>): Response<R>
    }
}

class Request<T>(val data: T)

class Response<R>(val value: R)
