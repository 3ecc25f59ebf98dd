/*
 * Holds integer codes for a serial event state as constants inside a marker annotation that can
 * tag parameters, fields and functions taking one of these codes.
 */
package com.peltelin.driver.order_serving.serving.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Source retention keeps the marker out of compiled classes, so nothing can check it at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class SerialEventType {
    /**
     * The codes are not in listed order: finish is 1, serving 2, fail 3.
     */
    companion object {
        const val SERIAL_GRAB_FAIL = 3 //服务失败
        const val SERIAL_PULLING_FINISH = 1 //服务结束
        const val SERIVING = 2 //服务中

    }


}
