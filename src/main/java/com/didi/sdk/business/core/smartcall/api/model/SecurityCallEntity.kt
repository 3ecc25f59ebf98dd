package com.didi.sdk.business.core.smartcall.api.model

import com.google.gson.annotations.SerializedName

/**
 * A security call the server places for an order: the virtual number's id and kind.
 */
class SecurityCallEntity {
    @SerializedName("phone_id")
    var phoneId: String? = null

    @SerializedName("phone_type")
    var phoneType: Int? = null

    /**
     * No SerializedName, so it is read from the JSON key oid as named.
     */
    var oid: String? = null
}
