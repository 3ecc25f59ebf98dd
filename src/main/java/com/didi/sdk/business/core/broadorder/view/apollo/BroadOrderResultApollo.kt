/*
 * Wraps a single remote toggle lookup behind a static call, so callers can ask whether perf
 * tracking is allowed.
 */
package com.didi.sdk.business.core.broadorder.view.apollo

import com.didi.sdk.business.api.ToggleConfigs

/**
 * 抢单结果页推送perf埋点
 */
object BroadOrderResultApollo {

    private const val TAG = "BroadOrderResultApollo"

    /**
     * Lets Java callers invoke this without going through INSTANCE.
     */
    @JvmStatic
    fun allowTrack(): Boolean {
        return ToggleConfigs.getInstance()
            .getToggle("hhdriver_broadorder_result_notify_perf_track", false).isAllowed
    }

}
