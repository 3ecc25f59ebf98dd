package com.didi.sdk.business.core.sfc.home.model.event

/**
 * 发布行程订单成功的事件。
 */
class PublishTravelSuccessEvent
