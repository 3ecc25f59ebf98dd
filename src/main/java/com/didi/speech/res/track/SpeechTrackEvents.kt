/*
 * Holds analytics event names used by the speech resource tracker.
 */
package com.didi.speech.res.track

object SpeechTrackEvents {

    /**
     * Tech speech资源下载状态
     */
    const val TECH_SPEECH_RES_DOWNLOAD_STATUS: String =
        "tech_speech_res_download_status"

}
