package com.didi.sdk.foundation.permission.model

/** The checker of the location permissions (map clicks, pages asking for the location). */
class LocationPermission : AbsPermission() {
    companion object {
        /**
         * Built on the first get(); lazy's default mode makes that thread-safe.
         */
        private val instance by lazy { LocationPermission() }

        @JvmStatic
        fun get(): LocationPermission = instance
    }
}
