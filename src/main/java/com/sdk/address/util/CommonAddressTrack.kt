/*
 * Sends common-address page analytics through OmegaSDK.trackEvent. Each call pairs a fixed event
 * key with a HashMap of parameters. The companion also holds the business-line and function-name
 * strings that callers read through the getters and pass back into trackSettingItemClick.
 */
package com.sdk.address.util

import com.didichuxing.omega.sdk.init.OmegaSDK

class CommonAddressTrack {

    companion object {
        /**
         * Only the getters below read these, so the getters return these literals unless something
         * reassigns them.
         */
        private var FUNCTION_NAME_SAVE_ADDRESS = "save_address"
        private var FUNCTION_NAME_COMMUTE_MSG = "commute_msg"
        private var BUSINESS_LINE_WYC = "wyc"
        private var BUSINESS_LINE_KF = "kf"

        /**
         * 常用地址页面显示埋点
         */
        fun trackPageSwitch(is_home: String, is_company: String) {
            val hashMap = HashMap<String, Any>()
            hashMap["is_home"] = is_home
            hashMap["is_company"] = is_company
            OmegaSDK.trackEvent("kf_address_pg_sw", hashMap)
        }

        /**
         * 设置家地址埋点
         */
        fun trackHomeClick() {
            // Click events send an empty map rather than no parameters.
            OmegaSDK.trackEvent("kf_address_home_ck", HashMap<String, Any>())
        }

        /**
         * 设置公司地址埋点
         */
        fun trackCompanyClick() {
            OmegaSDK.trackEvent("kf_address_company_ck", HashMap<String, Any>())
        }

        /**
         * 点击设置项目埋点
         */
        fun trackSettingItemClick(businessLine: String, functionName: String, result: Int) {
            val hashMap = HashMap<String, Any>()
            hashMap["business_line"] = businessLine
            hashMap["function_name"] = functionName
            // result goes in as an Int, while the other values are Strings.
            hashMap["result"] = result
            OmegaSDK.trackEvent("kf_address_setting_item_ck", hashMap)
        }

        fun getBusinessLineWyc() = BUSINESS_LINE_WYC

        fun getBusinessLineKf() = BUSINESS_LINE_KF

        fun getFunctionNameSaveAddress() = FUNCTION_NAME_SAVE_ADDRESS

        fun getFunctionNameCommuteMsg() = FUNCTION_NAME_COMMUTE_MSG
    }
}
