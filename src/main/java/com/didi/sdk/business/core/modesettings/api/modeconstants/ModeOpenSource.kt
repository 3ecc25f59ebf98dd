/*
 * Source-retained annotation grouping the Int codes 0, 1 and 2 that record why something was
 * opened; it has no runtime effect.
 */
package com.didi.sdk.business.core.modesettings.api.modeconstants

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@kotlin.annotation.MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class ModeOpenSource {
    companion object{
        /**
         * 正常打开
         */
        const val NORMAL = 0

        /**
         * 用于其他原因打开
         */
        const val OTHER = 1

        /**
         * 从失败详情dialog打开
         */
        const val FAIL_DIALOG = 2
    }
}
