/*
 * Converts between hour and minute integers and "HH:mm" strings through Calendar and a
 * SimpleDateFormat in the default locale. Both directions catch any Throwable and return null
 * instead.
 */
package com.sdk.address.util

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TimeUtil {
    private const val FORMAT_PATTERN_HM = "HH:mm"

    /**
     * 将[hourOfDay]:[minute]时间转成HH:mm格式的字符串，失败时返回null
     */
    fun convertTimeHM2Str(hourOfDay: Int, minute: Int): String? {
        try {
            // The calendar starts at the current moment, and only the hour and minute are
            // replaced. Calendar is lenient by default, so out-of-range input rolls over:
            // hourOfDay 25 with minute 0 formats as "01:00".
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = hourOfDay
            calendar[Calendar.MINUTE] = minute

            val sd = SimpleDateFormat(FORMAT_PATTERN_HM, Locale.getDefault())
            return sd.format(calendar.time)
        } catch (e: Throwable) {
        }
        return null
    }

    /**
     * 将HH:mm格式的[time]解析，提取其中的小时和分钟[Calendar.HOUR_OF_DAY] [Calendar.MINUTE]
     *
     * return int[hour,minute]，解析失败时返回null
     */
    fun convertTimeStr2HM(time: String): IntArray? {
        if (TextUtils.isEmpty(time)) {
            return null
        }
        try {
            val sd = SimpleDateFormat(FORMAT_PATTERN_HM, Locale.getDefault())
            // Parsing stops after the minutes, so trailing text such as "12:30xyz" still gives
            // [12, 30].
            val date = sd.parse(time)
            if (date != null) {
                val cal = Calendar.getInstance()
                cal.time = date
                return intArrayOf(
                    cal[Calendar.HOUR_OF_DAY],
                    cal[Calendar.MINUTE]
                )
            }
        } catch (e: Throwable) {
        }
        return null
    }
}
