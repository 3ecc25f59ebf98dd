/*
 * Turns a calendar notice from the backend into a calendar event by converting its second-based
 * times to milliseconds and its reminder to minutes.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.tools.utils.StringUtils

/**
 * 后端给出的参数同一个单位不同，需要统一处理
 */
fun CalendarNoticeInfo?.toCalendarEvent(): CalendarUtil.CalendarEvent? {
    // The event is built only when content is non-empty and start time, duration and remind time
    // are all present, otherwise the result is null.
    if (!StringUtils.isEmpty(this?.content) && this?.startTime != null && this.duration != null && this.remindTime != null) {
        val beginTime = this.startTime!! * 1000L
        val endTime = (this.startTime!! + this.duration!!) * 1000L
        // Example: startTime 1000, duration 600, remindTime 400 gives begin 1,000,000 ms, end
        // 1,600,000 ms and advance 10 minutes.
        val advance = ((this.startTime!! - this.remindTime!!) / 60).toInt()
        return CalendarUtil.CalendarEvent(this.title ?: "", this.content ?: "", beginTime, endTime, advance)
    }
    return null
}
