package com.didi.speech.res.config

import com.didichuxing.apollo.sdk.Apollo

/** Whether speech-resource events are reported: the remote switch speech_res_track. */
object ResConfig {
    /**
     * The default is true, so reporting stays on when the toggle is absent.
     */
    fun isEnabled(): Boolean = Apollo.getToggle("speech_res_track", true).allow()
}
