package com.peltelin.driver.order_serving.voiceassistant.interfaces

/** Where the voice assistant hears the driver: 16 kHz 16-bit PCM frames. */
interface IVoiceDataSource {
    /**
     * start and stop bracket the calls to fetchPcm16kVoiceFrame.
     */
    fun start()
    fun stop()

    /** The next frame, or null when there is none. */
    fun fetchPcm16kVoiceFrame(): ByteArray?
}
