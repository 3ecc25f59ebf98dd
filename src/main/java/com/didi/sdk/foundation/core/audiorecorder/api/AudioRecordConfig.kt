package com.didi.sdk.foundation.core.audiorecorder.api

import java.io.File

/** What the server says about recording, and where recordings are kept. */
interface AudioRecordConfig {
    /** Parameters of the recording business, sent along with every upload. */
    val bizParams: Map<String, Any?>? get() = null

    /** Further parameters for the uploads. */
    val extraParams: Map<String, Any?>? get() = null

    /** The folder of the recordings. */
    val audioDirProvider: () -> File
}
