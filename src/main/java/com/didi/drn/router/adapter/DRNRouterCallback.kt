/*
 * Single-method callback through which a routing attempt reports its Result.
 */
package com.didi.drn.router.adapter

interface DRNRouterCallback {
    fun onResult(result: Result)
}
