package com.didi.sdk.business.core.sfc.home.model.event

/**
 * 刷新订单入口区域的事件
 */
class RefreshOrderAreaEvent
