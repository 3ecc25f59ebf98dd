package com.didi.sdk.foundation.permission

/** The string of a resource id ("" for none). */
fun getStringResource(id: Int): String = id.getAsString()
