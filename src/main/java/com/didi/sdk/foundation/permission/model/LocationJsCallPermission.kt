/*
 * Mirrors LocationClickModePermission in permission, scene, flags, checker and description, and
 * differs only in its request code.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

class LocationJsCallPermission : PermissionServiceProvider.Permission {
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
     * Code 4 keeps this result distinct from the click-mode request, which uses code 2 for the
     * same permission.
     */
    override fun getRequestCode(): Int {
        return 4
    }
}
