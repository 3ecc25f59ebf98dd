/*
 * Turns a count of seconds into a localized minutes-and-seconds string using a string resource.
 */
package com.didi.sdk.foundation.map.time

import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.foundation.map.R
import java.util.concurrent.TimeUnit

object TimeFormatter {
    @JvmStatic
    fun formatDuration(timeUnitSecond: Long): String {
        var timeSeconds = timeUnitSecond

        // Negative input is clamped to zero, so neither part of the output is ever negative.
        if (timeSeconds < 0) {
            timeSeconds = 0
        }

        val minute = TimeUnit.SECONDS.toMinutes(timeSeconds)
        // For example, 3700 seconds gives 61 minutes and 40 seconds, because hours are never split
        // out.
        val second = timeSeconds - TimeUnit.MINUTES.toSeconds(minute)

        return String.format(AppContextProvider.getInstance().appContext.getString(R.string.common_txt_minute_second), minute, second)
    }
}
