package com.didi.sdk.foundation.permission

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.model.AbsPermission
import com.didi.sdk.foundation.permission.model.CalendarPermission
import com.didi.sdk.foundation.permission.model.CameraPermission
import com.didi.sdk.foundation.permission.model.LocationPermission
import com.didi.sdk.foundation.permission.model.PhoneInfoPermission
import com.didi.sdk.foundation.permission.model.SdCardPermission
import com.didichuxing.foundation.spi.annotation.ServiceAnnotation

/** Hands out the permission kinds and runs a request through the permission's own checker. */
@ServiceAnnotation(PermissionServiceProvider::class)
class PermissionServiceProviderImpl : PermissionServiceProvider {

    override fun requestPermission(activity: FragmentActivity, permission: PermissionServiceProvider.Permission,
                                   callback: PermissionServiceProvider.RequestCallback?) {
        // Picks the checker by the class the permission names; any other class, null included,
        // falls to location.
        val checker: AbsPermission = when (permission.getCheckerClz()) {
            CalendarPermission::class.java -> CalendarPermission.get()
            CameraPermission::class.java -> CameraPermission.get()
            // This kind is reached through getInstance(), not get().
            PhoneInfoPermission::class.java -> PhoneInfoPermission.getInstance()
            SdCardPermission::class.java -> SdCardPermission.get()
            else -> LocationPermission.get()
        }
        // The checker does the grant check, the prompt and the callback.
        checker.requestPermission(activity, permission, callback)
    }

    /**
     * The same accessors requestPermission uses, so both ways reach the same checker object.
     */
    override fun getCalendarPermission() = CalendarPermission.get()

    override fun getCameraPermission() = CameraPermission.get()

    override fun getPhoneInfoPermission() = PhoneInfoPermission.getInstance()

    override fun getSdCardPermission() = SdCardPermission.get()
}
