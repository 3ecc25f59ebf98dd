package com.didi.sdk.business.core.home.api.interfaces

/** Pages inside the home hear how tall the home's title bar is. */
interface IHomeContainerListener {
    /**
     * The home title bar's height, for use as the page's top margin.
     */
    fun onTitleBarHeightChanged(topMargin: Int)
}
