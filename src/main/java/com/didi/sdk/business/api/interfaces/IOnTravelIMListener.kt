package com.didi.sdk.business.api.interfaces

interface IOnTravelIMListener {
    fun onUnreadCountChanged(count: Int)
}
