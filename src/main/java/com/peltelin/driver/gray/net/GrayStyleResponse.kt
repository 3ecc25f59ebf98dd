package com.peltelin.driver.gray.net

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * The server's answer on the grey style: data.gray_style 1 means grey.
 */
class GrayStyleResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        @SerializedName("gray_style")
        var grayStyle: Int = 0

        /**
         * A missing gray_style reads as 0, so it means not grey, as does any value other than 1.
         */
        fun isGrayStyle(): Boolean = grayStyle == 1
    }
}
