package com.didi.sdk.foundation.permission

/** The string of this resource id ("" for none). */
fun Int.getStringResource(): String = getAsString()
