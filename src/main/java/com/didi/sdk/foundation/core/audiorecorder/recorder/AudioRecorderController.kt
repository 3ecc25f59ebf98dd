package com.didi.sdk.foundation.core.audiorecorder.recorder

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.SystemClock
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordEnvironment
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordState
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import java.io.File
import java.io.FileOutputStream
import com.didi.sdk.tools.utils.MainThreadScheduler

/**
 * Records the microphone (16 kHz mono PCM) into files in the recordings folder, one file per slice,
 * and hands each finished file to the uploader under the order its name carries; a file is deleted
 * once the server took it (errno 0). Logging out, going offline or the trip ending stops the
 * recording; the app's voice pauses it while it speaks (a timed recording's clock stops meanwhile).
 */
class AudioRecorderController(
    private val checker: MicPermissionChecker,
    private val passport: BizPassportManagerDelegate,
    private val online: BizOnlineStateManagerDelegate,
    private val order: BizOrderServingManagerDelegate,
    private val tts: BizTtsServiceDelegate
) {
    private val env get() = AudioRecordEnvironment
    /**
     * Read from the configuration on every use.
     */
    private val dir: File get() = env.recordConfig.audioDirProvider()

    /**
     * Volatile because the tick and the listeners read it outside the lock.
     */
    @Volatile
    private var state = AudioRecordState.IDLE
    private var record: AudioRecord? = null
    private var reader: Thread? = null
    private var out: FileOutputStream? = null
    private var file: File? = null
    private var orderId: String? = null
    private var startedAt = 0L
    /** What is left of a timed recording (0: not timed), and when it runs out (uptime). */
    private var timeLeft = 0L
    private var stopAt = 0L
    /**
     * Names of files now uploading, so one file is never sent twice at once; guarded by this
     * controller's lock.
     */
    private val uploading = mutableSetOf<String>()
    /**
     * Guards out and file between the reader thread and opening or closing a file.
     */
    private val fileLock = Any()
    private val stopOnTime = Runnable { stop() }
    private val tick = object : Runnable {
        override fun run() {
            // Ticking ends once paused or stopped; start posts the tick again.
            if (state != AudioRecordState.RECORDING) return
            // startedAt is set only on a fresh start, so the duration also counts paused time.
            env.dispatcher.notifyDuration(SystemClock.elapsedRealtime() - startedAt)
            MainThreadScheduler.postDelayed(this, 1000)
        }
    }

    /** Stops or pauses the recording on what the app's managers report. */
    fun setup() {
        env.dispatcher.addLoginListener { if (!it) stop() }
        // Going offline stops only when no order is being served.
        env.dispatcher.addOnlineListener { if (!it && order.getServingOrderId() == null) stop() }
        env.dispatcher.addTravelListener { if (!it) stop() }
        // Resuming passes 0, so a timed recording goes on with the time it had left.
        env.dispatcher.addTtsListener { playing ->
            if (playing && state == AudioRecordState.RECORDING) pause() else if (!playing && state == AudioRecordState.PAUSED) start(0)
        }
    }

    fun prepare() {
        dir.mkdirs()
    }

    fun isRecording() = state == AudioRecordState.RECORDING

    @Synchronized
    fun start(durationInMillis: Long) {
        // A call while recording is ignored, including its duration.
        if (state == AudioRecordState.RECORDING) return
        if (!passport.isLogin() || !checker.isGranted()) {
            env.dispatcher.notifyError(ERROR_NOT_ALLOWED, "not signed in or no microphone permission")
            return
        }
        // At least BUFFER bytes: 3200 bytes at 16 kHz, 16-bit mono is 100 ms.
        val min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val mic = try {
            AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, maxOf(min, BUFFER))
        } catch (e: SecurityException) {
            null
        }
        if (mic == null || mic.state != AudioRecord.STATE_INITIALIZED) {
            env.dispatcher.notifyError(ERROR_MIC, "the microphone cannot be opened")
            return
        }
        // Only a fresh start opens a file and resets the clock. Resuming from a pause appends to
        // the same file under the same order.
        if (state == AudioRecordState.IDLE) {
            orderId = order.getServingOrderId()
            openFile()
            startedAt = SystemClock.elapsedRealtime()
        }
        // Set before the reader starts, because the read loop runs only while record is this mic.
        record = mic
        mic.startRecording()
        state = AudioRecordState.RECORDING
        reader = Thread({ readLoop(mic) }, "audio-record").also { it.start() }
        MainThreadScheduler.post(tick)
        // Any earlier timer is dropped before a new one is set.
        MainThreadScheduler.removeCallbacks(stopOnTime)
        // A positive duration restarts the countdown, and 0 keeps what a pause left. Example:
        // start(60000), a pause after 20000 leaves 40000, and start(0) then stops 40000 later.
        if (durationInMillis > 0) timeLeft = durationInMillis
        if (timeLeft > 0) {
            stopAt = SystemClock.uptimeMillis() + timeLeft
            MainThreadScheduler.postDelayed(stopOnTime, timeLeft)
        }
        env.dispatcher.notifyState(state)
        env.tracker.track("hh_audio_record_start", mapOf("oid" to orderId.orEmpty(), "online" to online.isOnline()))
        env.debug("recording into ${file?.name}")
    }

    @Synchronized
    fun pause() {
        if (state != AudioRecordState.RECORDING) return
        MainThreadScheduler.removeCallbacks(stopOnTime)
        // Kept at least 1, so a timer that had just run out still counts as timed on resume.
        if (timeLeft > 0) timeLeft = maxOf(1, stopAt - SystemClock.uptimeMillis())
        closeMic()
        state = AudioRecordState.PAUSED
        env.dispatcher.notifyState(state)
    }

    @Synchronized
    fun stop() {
        if (state == AudioRecordState.IDLE) return
        MainThreadScheduler.removeCallbacks(stopOnTime)
        timeLeft = 0
        closeMic()
        // The file is closed only after the mic, so the last reads are written.
        val done = closeFile()
        state = AudioRecordState.IDLE
        env.dispatcher.notifyState(state)
        env.tracker.track("hh_audio_record_stop", mapOf("oid" to orderId.orEmpty()))
        done?.let(::upload)
    }

    /** Sends the current file and goes on recording into a new one. */
    @Synchronized
    fun sliceAudioFile() {
        // Works while paused too: the new file is what resuming writes to.
        if (state == AudioRecordState.IDLE) return
        val done = closeFile()
        openFile()
        done?.let(::upload)
    }

    /** Uploads the finished files that are still in the folder. */
    @Synchronized
    fun resumeUploadTasks() {
        // Everything in the folder except the file being written; names already uploading are
        // skipped in upload.
        dir.listFiles().orEmpty().filter { it.isFile && it != file }.forEach(::upload)
    }

    private fun readLoop(mic: AudioRecord) {
        val buffer = ByteArray(BUFFER)
        // Ends once closeMic clears record or a new start replaces it.
        while (record === mic) {
            val read = try {
                mic.read(buffer, 0, buffer.size)
            } catch (e: IllegalStateException) {
                -1
            }
            if (read > 0) {
                synchronized(fileLock) { out?.write(buffer, 0, read) }
            } else {
                // On no data or a read error, backs off 20 ms instead of spinning.
                Thread.sleep(20)
            }
        }
    }

    private fun openFile() = synchronized(fileLock) {
        // The name is <order>_<ms>.pcm, and upload takes the order id back as everything before
        // the last underscore. Example: "a_b_5.pcm" gives order "a_b"; "record_5.pcm" gives no
        // order.
        val next = File(dir.apply { mkdirs() }, "${orderId ?: NO_ORDER}_${System.currentTimeMillis()}.pcm")
        file = next
        out = FileOutputStream(next)
    }

    private fun closeFile(): File? = synchronized(fileLock) {
        out?.close()
        out = null
        file.also { file = null }
    }

    private fun closeMic() {
        val mic = record ?: return
        record = null
        // Waits up to 500 ms for the read loop to see record change before the mic is stopped and
        // released.
        reader?.join(500)
        reader = null
        mic.stop()
        mic.release()
    }

    private fun upload(done: File) {
        if (!uploading.add(done.name)) return
        val fileOrderId = done.name.substringBeforeLast('_').takeIf { it != NO_ORDER }
        val sent = env.uploader.upload(done, fileOrderId, object : AudioRecordBizManagers.BizAudioUploader.UploadCallback {
            // Only errno 0 counts as taken. Otherwise the file stays for a later
            // resumeUploadTasks.
            override fun onSucceed(response: AudioRecordBizManagers.BizAudioUploader.UploadResponse) = finished(response.errno == 0)
            override fun onFailed() = finished(false)

            private fun finished(success: Boolean) {
                // Callbacks may come from another thread, so the set is changed under the
                // controller's lock.
                synchronized(this@AudioRecorderController) { uploading.remove(done.name) }
                if (success) done.delete()
                env.dispatcher.notifyUpload(done.name, success)
            }
        })
        // With no uploader the name is released, so a later call can try again.
        if (!sent) uploading.remove(done.name)
    }

    private companion object {
        const val NO_ORDER = "record"
        const val SAMPLE_RATE = 16_000
        const val BUFFER = 3_200
        const val ERROR_NOT_ALLOWED = 1
        const val ERROR_MIC = 2
    }
}
