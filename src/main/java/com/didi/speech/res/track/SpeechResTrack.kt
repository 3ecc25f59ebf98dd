/*
 * Reports a speech resource's download status as an analytics event carrying its type, version and
 * status, but only while ResConfig says it is enabled.
 */
package com.didi.speech.res.track

import com.didi.speech.res.analytics.SpeechTrackUtil
import com.didi.speech.res.config.ResConfig

object SpeechResTrack {

    /**
     * 埋点资源类型上报
     * @param resType 资源类型
     * @param version 资源版本号
     * @param downloadStatus 下载状态
     */
    fun trackDownloadStatus(resType: String, version: Int, downloadStatus: Int) {
        // When disabled, nothing is built or sent, so the call does nothing.
        if (ResConfig.isEnabled()) {
            val data = HashMap<String, Any>()
            data["res_type"] = resType
            data["res_version"] = version
            data["download_status"] = downloadStatus
            SpeechTrackUtil.trackEvent(
                SpeechTrackEvents.TECH_SPEECH_RES_DOWNLOAD_STATUS,
                data
            )
        }
    }

}
