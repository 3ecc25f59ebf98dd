package com.didi.sdk.foundation.core.audiorecorder.api

import androidx.fragment.app.FragmentActivity

/** In-trip audio recording: the recorder, its listeners and the microphone permission. */
interface AudioRecordServiceProvider {
    /**
     * The configuration this service runs on; isInitialized tells whether a configuration has been
     * given.
     */
    fun init(recordConfig: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig)
    fun isInitialized(): Boolean
    fun isRecording(): Boolean
    fun startRecord()

    /** Records for the given time (0: until stopped). */
    fun startRecord(durationInMillis: Long)
    /**
     * Ends the recording; pauseRecord instead leaves it to be picked up by startRecord.
     */
    fun stopRecord()
    fun pauseRecord()
    fun registerRecordDurationListener(listener: AudioRecordDurationListener)
    fun unregisterRecordDurationListener(listener: AudioRecordDurationListener)
    fun registerRecordErrorListener(listener: AudioRecordErrorListener)
    fun unregisterRecordErrorListener(listener: AudioRecordErrorListener)
    fun registerRecordStateListener(listener: AudioRecordStateListener)
    fun unregisterRecordStateListener(listener: AudioRecordStateListener)
    fun registerRecordUploadListener(listener: AudioRecordUploadListener)
    fun unregisterRecordUploadListener(listener: AudioRecordUploadListener)

    /** Uploads the recordings that are still waiting. */
    fun resumeUploadTasks()

    /** Closes the current recording file for upload and goes on in a new one. */
    fun sliceAudioFile()
    fun isMicPermissionGranted(): Boolean
    /**
     * No scene given here; the overload below also carries the scene the request comes from.
     */
    fun requestMicPermission(curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)
    /**
     * Checks only; requestMicPermission is the call that may ask the user.
     */
    fun checkMicPermission(@AudioRecordScene scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)
    fun requestMicPermission(@AudioRecordScene scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)
}
