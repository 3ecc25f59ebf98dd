package com.peltelin.driver.app.third.audiorecorder

import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper.BizAudioRecordConfig

/** Told the recording config once it is loaded. */
interface LoadRecordConfigCallback {
    /**
     * Only success is reported: a failed load calls nothing.
     */
    fun onSucceed(recordConfig: BizAudioRecordConfig)
}
