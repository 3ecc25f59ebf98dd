package com.didi.sdk.business.core.carstatus.api.model

import com.didi.sdk.business.api.DialogServiceProvider
import com.google.gson.annotations.SerializedName

/**
 * Why going on line or serving was stopped and what to show: a dialog (types 1-3), a page (4), face
 * verification (5) or the verify dialog (7).
 */
class InterceptModel {
    /**
     * This is 0 when the server omits type, and 0 matches none of the handled types.
     */
    var type: Int = 0
    @SerializedName("dialog_info") var dialogInfo: DialogServiceProvider.DialogInfo? = null
    @SerializedName("other_data") var otherData: OtherData? = null

    class OtherData {
        @SerializedName("interrupt_url") var interruptUrl: String? = null
        /**
         * This is 0 when missing. It is read with faceSession for face verification (type 5).
         */
        @SerializedName("face_biz_code") var faceBizCode: Int = 0
        @SerializedName("face_session") var faceSession: String? = null
    }
}
