package com.didi.sdk.business.core.home.orderboom.util

import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didi.sdk.business.core.home.api.OrderBoomBiz
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.business.core.home.util.CalendarUtil
import com.didi.sdk.business.core.home.util.toCalendarEvent
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Order-boom reminders: the window goes into the device calendar and the server is asked to remind
 * the driver too; the callback hears whether the server took it.
 */
object OrderBoomUtil {
    @JvmStatic
    fun addOrderBoomNotice(info: CalendarNoticeInfo?, callback: HomeBusinessServiceProvider.OnAddNoticeCallback?) {
        val event = info.toCalendarEvent()
        // With no usable event, report failure at once and write nothing to the calendar.
        if (event == null) {
            callback?.onAddNotice(false)
            return
        }
        // The calendar entry is written before the server is asked and stays whatever the server
        // answers. The callback reflects only the server.
        CalendarUtil.addEvent(AppContextProvider.getInstance().appContext, event)
        // Locale.US keeps the digits ASCII whatever the device language. Times use the device time
        // zone, so a 17:00 to 19:00 window is sent as "17:00-19:00" with its day as yyyy-MM-dd.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val hour = SimpleDateFormat("HH:mm", Locale.US)
        GlobalScope.launch {
            OrderBoomBiz().requestAddNotice(
                day.format(Date(event.begin)),
                hour.format(Date(event.begin)) + "-" + hour.format(Date(event.end)),
                object : NetRequestCallback<BaseNetResponse> {
                    override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                        // Only errno 0 counts as success. A null response counts as failure.
                        callback?.onAddNotice(response?.errno == 0)
                    }

                    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                        callback?.onAddNotice(false)
                    }
                })
        }
    }
}
