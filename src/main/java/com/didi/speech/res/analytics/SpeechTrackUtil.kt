/*
 * Forwards an event id and its attribute map unchanged to the analytics SDK's trackEvent.
 */
package com.didi.speech.res.analytics

import com.didichuxing.omega.sdk.init.OmegaSDK

object SpeechTrackUtil {

    fun trackEvent(eventId: String?, mapTracks: Map<String, Any>){
        OmegaSDK.trackEvent(eventId, mapTracks)
    }

}
