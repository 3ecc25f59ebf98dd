/*
 * Exposes the text-to-speech service and the request-environment service to Java through static
 * functions for playing voice data, cancelling a task and reading the driver API URL. The playback
 * and URL calls reach their services through lazy holders.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider

class SpiDepsApi {
    companion object {

        /**
         * Looked up on the first play call, then reused by both play functions.
         */
        private val ttsService: Lazy<TTService> = lazy {
            TTService.getInstance()
        }

        private val reqEnv: Lazy<RequestEnvService> = lazy {
            RequestEnvService.getInstance()
        }

        @JvmStatic
        fun playTtsFromDmc(voiceData: ByteArray, @TTServiceProvider.Priority priority: Int, listener: TTServiceProvider.Listener,
                                   msgId: String, extInfo: String?): Int {
            return ttsService.value.playTts(voiceData, priority, listener, msgId, extInfo)
        }


        @JvmStatic
        fun cancelTtsTask(taskId: Int) {
            // Looks up TTService on every call rather than reading the lazy holder.
            TTService.getInstance().cancel(taskId)
        }

        @JvmStatic
        fun getApiV1DriverUrl() = reqEnv.value.getApiV1DriverUrl()


        @JvmStatic
        fun playTtsFromTrip(voiceData: ByteArray, @TTServiceProvider.Priority priority: Int, listener: TTServiceProvider.Listener,
                                    msgId: String, extInfo: String?): Int {
            // Forwards the same arguments to playTts as playTtsFromDmc does.
            return ttsService.value.playTts(voiceData, priority, listener, msgId, extInfo)
        }
    }
}
