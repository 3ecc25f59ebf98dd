package com.peltelin.driver.order_serving.voiceassistant

import android.Manifest
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.didi.sdk.business.api.AppContextProvider

/**
 * The microphone as 16 kHz mono 16-bit PCM, a frame (20 ms) at a time. There is one, and only
 * while the app may record.
 */
class RecordDataBuffer private constructor() {

    private var record: AudioRecord? = null

    @Synchronized
    fun start() {
        // A second start keeps the recorder that is already running.
        if (record != null) return
        val min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        // Without the record permission, creation or start throws SecurityException. The recorder
        // then stays null, and read returns null.
        record = try {
            // The buffer holds at least four frames: 4 × 640 = 2,560 bytes.
            AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, maxOf(min, FRAME_BYTES * 4)).also { it.startRecording() }
        } catch (e: SecurityException) {
            null
        }
    }

    @Synchronized
    fun stop() {
        record?.run {
            stop()
            release()
        }
        // Calling stop with nothing running is harmless.
        record = null
    }

    /** The next frame, or null when not recording or nothing was read. */
    @Synchronized
    fun read(): ByteArray? {
        val source = record ?: return null
        val frame = ByteArray(FRAME_BYTES)
        val read = source.read(frame, 0, frame.size)
        // A short read is trimmed to its length. Zero or a negative error code gives null.
        return if (read > 0) frame.copyOf(read) else null
    }

    companion object {
        private const val SAMPLE_RATE = 16_000
        /**
         * 16,000 samples/s ÷ 50 = 320 samples per 20 ms, × 2 bytes = 640 bytes.
         */
        private const val FRAME_BYTES = SAMPLE_RATE / 50 * 2

        private val buffer by lazy { RecordDataBuffer() }

        @JvmStatic
        fun getInstance(): RecordDataBuffer? {
            val context = AppContextProvider.getInstance().appContext
            val granted = context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
            // The permission is checked on every call, so a revoked grant yields null even after
            // the instance exists. The instance is only created on the first granted call.
            return if (granted) buffer else null
        }
    }
}
