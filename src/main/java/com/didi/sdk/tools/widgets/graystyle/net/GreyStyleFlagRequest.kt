package com.didi.sdk.tools.widgets.graystyle.net

/**
 * Asks the server whether the app should be grey.
 */
interface GreyStyleFlagRequest {
    fun request(callback: Callback)

    /** The answer, under either pair of names: the "gray style" pair forwards to the other. */
    interface Callback {
        fun onNeedApplyGreyStyle()

        fun onNoNeedApplyGreyStyle()

        // These defaults forward, so implementers write only the grey pair and callers may use
        // either pair.
        fun onGrayStyleOn() = onNeedApplyGreyStyle()

        fun onGrayStyleOff() = onNoNeedApplyGreyStyle()
    }
}
