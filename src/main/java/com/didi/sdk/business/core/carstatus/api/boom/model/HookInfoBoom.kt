package com.didi.sdk.business.core.carstatus.api.boom.model

import com.google.gson.annotations.SerializedName

/** What the order-boom intercept shows: the privileges the driver gets in the boom window. */
class HookInfoBoom {
    /**
     * Null when the server sends no privileges. Each item is one privilege row.
     */
    @SerializedName("privilege_list") var privilegeList: List<PrivilegeInfo>? = null

    class PrivilegeInfo {
        var title: String? = null
        /** The text, its {braced} parts highlighted. */
        var content: String? = null
        var tags: List<TagInfo>? = null
    }
}
