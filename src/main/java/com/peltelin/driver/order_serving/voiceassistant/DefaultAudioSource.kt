/*
 * Exposes the shared RecordDataBuffer as a voice data source. start, stop and frame reads all go
 * straight to that buffer.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource

class DefaultAudioSource private constructor() : IVoiceDataSource {
    companion object {
        /**
         * Returns null when no buffer instance exists, so callers must check the result before
         * calling start or reading frames.
         */
        fun create(): DefaultAudioSource? {
            val buffer = RecordDataBuffer.getInstance()
            if (buffer == null) return null
            val src = DefaultAudioSource()
            src.mVoiceBuffer = buffer
            return src
        }
    }

    private var mVoiceBuffer: RecordDataBuffer? = null
    override fun start() {
        mVoiceBuffer?.start()
    }
    override fun stop() {
        mVoiceBuffer?.stop()
    }
    override fun fetchPcm16kVoiceFrame(): ByteArray? {
        return mVoiceBuffer?.read()
    }
}
