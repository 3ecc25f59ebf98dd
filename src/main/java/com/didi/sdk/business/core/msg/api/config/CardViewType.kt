/*
 * Integer view-type constants, numbered 0 to 3, kept in an annotation's companion object.
 */
package com.didi.sdk.business.core.msg.api.config

annotation class CardViewType {
    companion object {
        const val HOLDER_TYPE_SERVICE_NOTICE = 0
        const val HOLDER_TYPE_TEXT = 1
        const val HOLDER_TYPE_BROADCAST = 2
        const val HOLDER_TYPE_PIC = 3
    }
}
