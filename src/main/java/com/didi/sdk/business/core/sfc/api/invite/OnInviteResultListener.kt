/*
 * Invite result callbacks that default to doing nothing, so implementers override only what they
 * need.
 */
package com.didi.sdk.business.core.sfc.api.invite

interface OnInviteResultListener {

    /**
     * 邀请结束
     */
    fun onInviteFinish(){}

    /**
     * 邀请错误
     */
    fun onInviteError(){}
}
