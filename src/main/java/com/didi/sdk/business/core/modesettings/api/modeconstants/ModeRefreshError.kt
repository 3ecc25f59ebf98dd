/*
 * Source-retained annotation grouping the Int codes for refresh failures, with convertToMsg
 * turning a code into its Chinese message.
 */
package com.didi.sdk.business.core.modesettings.api.modeconstants

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@kotlin.annotation.MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class ModeRefreshError {
    companion object{

        fun convertToMsg(errno :Int):String{
            // Codes 1 to 3 each get their own message; any other value, including 0 or a negative
            // number, falls back to the generic other-error text.
            return when(errno){
                NO_LOCATION->"未获取到定位信息"
                HTTP_ERROR->"网络请求异常"
                BIZ_ERROR->"业务接口异常"
                else -> "其他异常"
            }
        }

        /**
         * 获取不到位置
         */
        const val NO_LOCATION = 1

        /**
         * http网络请求异常
         */
        const val HTTP_ERROR = 2

        /**
         * 接口返回错误码
         */
        const val BIZ_ERROR = 3
    }
}
