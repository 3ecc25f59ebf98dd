package com.didi.sdk.business.core.sfc.api.invite

import com.didi.sdk.business.core.sfc.api.model.InviteParam

/**
 * Listeners passed per call are optional; registered ones are added and removed explicitly by the
 * caller.
 */
interface OrderInviteManager {

    /**
     * 邀请并跳转行程详情
     *
     * @param param 邀请参数
     * @param listener 邀请结果监听
     */
    fun inviteAndJumpTravelDetail(
        param: InviteParam?,
        listener: OnInviteResultListener? = null
    )

    /**
     * 注册邀请结果监听
     *
     * @param listener 邀请结果监听
     */
    fun registerInviteResultListener(listener: OnInviteResultListener)

    /**
     * 注销邀请结果监听
     *
     * @param listener 邀请结果监听
     */
    fun unregisterInviteResultListener(listener: OnInviteResultListener)

    /** The manager itself, for callers that use the type as a value. */
    companion object : OrderInviteManager by com.didi.sdk.business.core.sfc.home.util.invite.OrderInviteManager
}
