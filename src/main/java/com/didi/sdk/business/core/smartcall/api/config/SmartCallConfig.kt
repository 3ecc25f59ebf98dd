/*
 * Holds three optional smart-call callbacks. It is built directly or through Builder, whose
 * setters each return the builder for chaining.
 */
package com.didi.sdk.business.core.smartcall.api.config

class SmartCallConfig(
    val mUploadCallStatus: IUploadCallStatus?,
    val mCreateSmartCallView: ICreateSmartCallView?,
    val mOpenNotification: IOpenNotification?
) {
    companion object {
        /**
         * Runs the block on a new Builder, so any callback the block never sets stays null in the
         * result.
         */
        inline fun build(block: Builder.() -> Unit): SmartCallConfig {
            return Builder().apply(block).build()
        }
    }

    class Builder {
        private var mUploadCallStatus: IUploadCallStatus? = null
        private var mCreateSmartCallView: ICreateSmartCallView? = null
        private var mOpenNotification: IOpenNotification? = null

        fun uploadCallStatus(callStatus: IUploadCallStatus) = apply {
            this.mUploadCallStatus = callStatus
        }

        fun createSmartCallView(smartView:ICreateSmartCallView) = apply {
            this.mCreateSmartCallView = smartView
        }

        fun openNotification(openNotification: IOpenNotification) = apply {
            this.mOpenNotification = openNotification
        }

        /**
         * Each build call makes a new config from the builder's current values.
         */
        fun build() = SmartCallConfig(mUploadCallStatus, mCreateSmartCallView, mOpenNotification)
    }
}
