/*
 * Turns a receive tap on the filter bar into a FilterReceiveEvent on the default EventBus, leaving
 * all handling to its subscribers.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.core.sfc.home.model.event.FilterReceiveEvent
import com.didi.sdk.business.core.sfc.home.widget.SFCFilterLayout

import org.greenrobot.eventbus.EventBus

/**
 * 筛选栏"领取"点击 —— 发送事件。
 */
class FilterReceiveClickListener : SFCFilterLayout.OnItemClickListener {
    override fun onReceiveClick() {
        EventBus.getDefault().post(FilterReceiveEvent())
    }
}
