package com.didi.sdk.business.core.home.api.model

/** The home's word on hitch (SFC): content is there when hitch is not available, with why. */
class SFCInfo {
    /**
     * Null when hitch is available, since there is then nothing to explain.
     */
    var content: Content? = null

    class Content {
        var text: String? = null
    }
}
