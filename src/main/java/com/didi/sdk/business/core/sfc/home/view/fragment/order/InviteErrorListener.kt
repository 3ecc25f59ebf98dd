/*
 * Handles only the invite-error callback, and does so by asking the fragment's presenter to reload
 * the list.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.core.sfc.api.interfaces.IOnInviteResultListener

/**
 * 邀请结果监听 —— 邀请出错时刷新列表。
 */
class InviteErrorListener(private val fragment: MatchOrderListFragment) : IOnInviteResultListener {
    override fun onInviteError() {
        fragment.presenter.reload()
    }
}
