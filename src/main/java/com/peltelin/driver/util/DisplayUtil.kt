package com.peltelin.driver.util

import com.didi.sdk.business.api.AppContextProvider

/** Screen units. */
object DisplayUtil {
    /**
     * Rounds to the nearest pixel: 10 dp at density 2.625 gives 26.25 + 0.5, which becomes 26 px.
     */
    @JvmStatic
    fun dp2px(dp: Float): Int =
        (dp * AppContextProvider.getInstance().appContext.resources.displayMetrics.density + 0.5f).toInt()
}
