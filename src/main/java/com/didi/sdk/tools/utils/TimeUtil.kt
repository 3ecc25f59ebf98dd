/*
 * Wraps the system clock, Calendar and SimpleDateFormat to give second or millisecond timestamps,
 * pattern-based formatting, same-day checks and countdown text. The pattern constants feed
 * formatTime and formatCurrentTime, which use the default time zone, while isSameDay fixes
 * GMT+08:00.
 */
package com.didi.sdk.tools.utils

import com.didichuxing.security.safecollector.DeviceInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimeUtil {

    companion object {
        private const val MILLISECOND_SPEC = 1000
        private const val TIME_THRESHOLD = 100000000000.0
        const val YMD = "yyyy-MM-dd"
        const val HM = "HH:mm"
        const val YYMD = "yyyy年MM月dd日"
        const val MD_HMS = "MM-dd HH:mm:ss"
        const val MD_HM = "MM-dd HH:mm"
        const val MD = "MM月dd日"
        const val MDHM = "MM月dd日 HH:mm"
        const val MD_OR_HM = "MM/dd HH:mm"
        const val MS = "mm分ss秒"
        const val YMD_HMS = "yyyy-MM-dd HH:mm:ss"
        const val YMD_HMSS = "yyyy-MM-dd HH:mm:ss.SSS"

        @JvmStatic
        fun currentTimeSeconds(): Long {
            val currentTimeMillis = System.currentTimeMillis()
            // Values above 1e11 are taken as milliseconds and divided by 1000, so 1700000000000
            // gives 1700000000.
            return if (currentTimeMillis > TIME_THRESHOLD) currentTimeMillis / MILLISECOND_SPEC else currentTimeMillis
        }

        @JvmStatic
        fun currentTimeMillis(): Long {
            val currentTimeMillis = System.currentTimeMillis()
            // Values below 1e11 are taken as seconds and multiplied by 1000, while present-day
            // millisecond clock values pass through unchanged.
            return if (currentTimeMillis < TIME_THRESHOLD) currentTimeMillis * MILLISECOND_SPEC else currentTimeMillis
        }

        @JvmStatic
        fun getCurrentTimeZone(): String? {
           return DeviceInfo.getTimeZone().toString()
        }

        @JvmStatic
        fun formatTime(ms: Long, format: String?): String? {
            // A pattern that TextUtil.isEmpty reports as empty returns an empty string without
            // formatting.
            return if (TextUtil.isEmpty(format)) {
                ""
            } else {
                SimpleDateFormat(format).format(Date(ms))
            }
        }

        @JvmStatic
        fun formatCurrentTime(format: String?): String? {
            return formatTime(currentTimeMillis(), format)
        }

        @JvmStatic
        fun isSameDay(millisec1: Long, millisec2: Long): Boolean {
            val calendar = Calendar.getInstance()
            // Both calendars use fixed GMT+08:00, so day boundaries fall at 16:00 UTC whatever the
            // device zone is.
            calendar.timeZone = TimeZone.getTimeZone("GMT+08:00")
            calendar.timeInMillis = millisec1
            val calendar2 = Calendar.getInstance()
            calendar2.timeZone = TimeZone.getTimeZone("GMT+08:00")
            calendar2.timeInMillis = millisec2
            // Compares year and day-of-year, not a 24-hour gap, so 23:59 and 00:01 on the next day
            // count as different days.
            return calendar[Calendar.YEAR] == calendar2[Calendar.YEAR] &&
                    calendar[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
        }

        @JvmStatic
        fun getDayHourMinFromTimeStamp(time: Long): IntArray? {
            val instance = Calendar.getInstance()
            instance.timeInMillis = time
            // These fields use the device's default time zone, unlike isSameDay.
            return intArrayOf(instance[Calendar.DAY_OF_MONTH], instance[Calendar.HOUR_OF_DAY], instance[Calendar.MINUTE])
        }

        @JvmStatic
        fun getFormattedCountdown(ms: Long): String {
            val seconds = ms / MILLISECOND_SPEC
            // The modulo drops whole hours: 3725000 ms is 3725 s, which gives min 2 and sec 5,
            // formatted as 02:05.
            val min = seconds / 60 % 60
            val sec = seconds % 60
            return String.format(Locale.getDefault(), "%02d:%02d", min, sec)
        }

    }
}
