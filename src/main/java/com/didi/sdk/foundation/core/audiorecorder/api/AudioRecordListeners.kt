package com.didi.sdk.foundation.core.audiorecorder.api

/* The listeners of the recording service. */

/** How long the current recording has run. */
interface AudioRecordDurationListener {
    fun onRecordDuration(durationInMillis: Long)
}

/** Recording failed to start or went wrong. */
interface AudioRecordErrorListener {
    fun onRecordError(code: Int, message: String?)
}

/** The recorder's state: AudioRecordState values. */
interface AudioRecordStateListener {
    fun onRecordStateChanged(@AudioRecordState state: Int)
}

/** A recording file's upload ended. */
interface AudioRecordUploadListener {
    fun onRecordUploaded(fileName: String, success: Boolean)
}

/** Whether the app may use the microphone. */
interface MicPermissionCheckCallback {
    fun onResult(granted: Boolean)
}

/** The recorder's states. */
annotation class AudioRecordState {
    /**
     * Plain Int constants; the annotation marks parameters that take one of them.
     */
    companion object {
        const val IDLE = 0
        const val RECORDING = 1
        const val PAUSED = 2
    }
}

/** Where a permission request comes from. */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class AudioRecordScene {
    /**
     * The only scene defined.
     */
    companion object {
        const val DEFAULT = 0
    }
}
