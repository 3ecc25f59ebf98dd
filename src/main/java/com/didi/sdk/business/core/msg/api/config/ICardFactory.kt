/*
 * Declares a pluggable factory that builds a card holder for a given view type and hands each card
 * a callback for reporting unread-count changes.
 */
package com.didi.sdk.business.core.msg.api.config

import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.model.UnReadMsgCountChangedMsg

/**
 * 定制卡片
 */
interface ICardFactory {
    /**
     * The nullable return lets an implementation build nothing for a view type it does not handle.
     */
    fun createCard(
        parent: ViewGroup,
        viewType: Int,
        callBack: ViewHolderCallBack
    ): Holder?

    interface ViewHolderCallBack {
        fun updateMsgCount(msgCount: UnReadMsgCountChangedMsg)
    }

}
