package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate

/** What the parts of the recording service share, set each time the service is set up. */
object AudioRecordEnvironment {
    /**
     * Reading any lateinit field before the first refreshConfig throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: () -> Context
        private set
    lateinit var logger: BizLoggerDelegate
        private set
    lateinit var tracker: BizEventTrackerDelegate
        private set
    lateinit var dispatcher: AudioRecordListenerDispatcher
        private set
    lateinit var recordConfig: AudioRecordConfig
        private set
    lateinit var passport: BizPassportManagerDelegate
        private set
    lateinit var order: BizOrderServingManagerDelegate
        private set
    lateinit var uploader: BizAudioUploaderDelegate
        private set
    /**
     * False until set up, so debug logs nothing before refreshConfig and never reads the unset
     * logger.
     */
    private var detailedLog: () -> Boolean = { false }

    /**
     * Called again on each set-up; every field is replaced, none merged.
     */
    fun refreshConfig(
        context: () -> Context,
        enabledFlag: () -> Boolean,
        logger: BizLoggerDelegate,
        tracker: BizEventTrackerDelegate,
        dispatcher: AudioRecordListenerDispatcher,
        recordConfig: AudioRecordConfig,
        passport: BizPassportManagerDelegate,
        order: BizOrderServingManagerDelegate,
        uploader: BizAudioUploaderDelegate
    ) {
        this.context = context
        // Kept as a function and read at each debug call, so a later change of the flag takes
        // effect without a new set-up.
        this.detailedLog = enabledFlag
        this.logger = logger
        this.tracker = tracker
        this.dispatcher = dispatcher
        this.recordConfig = recordConfig
        this.passport = passport
        this.order = order
        this.uploader = uploader
    }

    /** A detail for the log, kept only when the app logs in detail. */
    fun debug(message: String) {
        if (detailedLog()) logger.info(message)
    }
}
