/*
 * Describes a non-compulsory fine location permission request that is not checked at page start
 * and hands its check to LocationPermission.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

class LocationClickModePermission : PermissionServiceProvider.Permission {
    override fun getString(): Array<String> {
        return arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    override fun getScene(): Int {
        return 1
    }

    override fun checkOnPageStarted(): Boolean {
        return false
    }

    override fun isCompulsive(): Boolean {
        return false
    }

    override fun getCheckerClz(): Class<LocationPermission> {
        return LocationPermission::class.java
    }

    override fun getDesc(): String {
        return "定位"
    }

    /**
     * Code 2 tells this request's result apart from LocationJsCallPermission, which asks for the
     * same permission with code 4.
     */
    override fun getRequestCode(): Int {
        return 2
    }
}
