/*
 * Reports the hh_receive_msg_sw event, sending the received dispatch's id, status and filter flag,
 * plus the current dispatch's id and status when they are known.
 */
package com.didi.sdk.business.core.dispatch.util

import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.tools.utils.StringUtils
import java.util.HashMap

object DispatchOmegaUtil {

    /**
     * 开关埋点
     */
    fun hh_receive_msg_sw(
        dispatchId: String?,
        dispatchStatus: Int?,
        isFilter: Int,
        currentDispatchId: String?,
        currentDispatchStatus: Int?
    ) {
        val args = HashMap<String, Any?>()
        args.put("dispatch_id", dispatchId)
        args.put("dispatch_status", dispatchStatus)
        args.put("is_filter", isFilter)
        // The current id and status are left out rather than sent as null when they are absent or
        // empty, while the received ones are always put.
        if (!StringUtils.isEmpty(currentDispatchId)) {
            args.put("current_dispatch_id", currentDispatchId)
        }
        if (currentDispatchStatus != null) {
            args.put(
                "current_dispatch_status",
                currentDispatchStatus
            )
        }
        EventTracker.getInstance().track("hh_receive_msg_sw", args)
    }
}
