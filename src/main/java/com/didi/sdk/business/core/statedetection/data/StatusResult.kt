package com.didi.sdk.business.core.statedetection.data

/** Where a state detection stands. */
enum class StatusResult {
    /**
     * Loading lasts until the result comes; Error and Timeout are separate outcomes.
     */
    Loading, Success, Error, Timeout
}
