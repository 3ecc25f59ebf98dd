package com.didi.sdk.business.core.assistantwindow.util

/** The log tag of the assistant (dock) window. */
object AssistantWindowLog {
    /**
     * Every assistant-window log line shares this tag, so one filter finds them all.
     */
    const val TAG = "AssistantWindow"
}
