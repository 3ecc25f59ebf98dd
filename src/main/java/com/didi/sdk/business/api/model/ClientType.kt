package com.didi.sdk.business.api.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class ClientType {
    companion object {
        const val CLIENT_TYPE_HH = 0

        const val CLIENT_TYPE_HXZ = 1

        const val CLIENT_TYPE_KQ = 2
    }
}
