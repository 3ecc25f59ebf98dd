package com.didi.sdk.foundation.core.audiorecorder.api

import com.didichuxing.foundation.service.ServiceLocator

/** The recording service as the app reaches it: the registered provider. */
class AudioRecordService private constructor(provider: AudioRecordServiceProvider) :
    AudioRecordServiceProvider by provider {

    companion object {
        /**
         * Looked up once, on first getInstance; a provider registered later is not seen.
         */
        private val service by lazy {
            AudioRecordService(ServiceLocator.getService(AudioRecordServiceProvider::class.java).get())
        }

        @JvmStatic
        fun getInstance(): AudioRecordService = service
    }
}
