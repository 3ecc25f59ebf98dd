package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.AppContextProvider

// Resolves this string resource id, non-positive ids yield an empty string
internal fun Int.getAsString() : String {
    // Zero or negative ids are never valid resources, so getString would throw NotFoundException.
    return when (this) {
        in Int.MIN_VALUE..0 -> ""
        else -> AppContextProvider.getInstance().appContext.getString(this)
    }
}
