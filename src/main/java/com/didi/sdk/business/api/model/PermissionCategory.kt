package com.didi.sdk.business.api.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class PermissionCategory {
    companion object {
        //日历
        const val CALENDAR = 1
        //相机
        const val CAMERA = 2
        //定位
        const val LOCATION = 3
        //手机信息
        const val PHONE_INFO = 4
        //外部存储空间
        const val SDCARD = 5
    }
}
