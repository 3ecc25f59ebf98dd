/*
 * Sends analytics events through OmegaSDK.trackEvent for an IO-thread hook and a thread-suspend
 * abort hook, each tagged with a fixed sdk_ver and the device model. The two error reporters skip
 * sending once a Boolean flag stored through SpUtils is true, and set that flag only after
 * sending; the message reporters send on every call.
 */
package com.didi.tools.performance.hook.utils

import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didichuxing.security.safecollector.DeviceInfo
import java.util.HashMap

class ReportUtils {
    companion object {

        private const val HOOK_IO_THREAD_ERROR_EVENT = "tech_hook_io_thread_error"
        private const val HOOK_IO_THREAD_MSG_EVENT = "tech_hook_io_thread_msg"
        private const val THREAD_SUSPEND_ABORT_EVENT = "tech_thread_suspend_abort_hook"
        private const val HOOK_IO_THREAD_INIT_ERROR_EVENT = "tech_hook_io_thread_init_error"

        /**
         * Codes run "0" to "4"; the abort codes below reuse "0" to "2", so a code means something
         * only together with its event name.
         */
        const val TYPE_TI_HOOK_INIT_CHECK = "0"
        const val TYPE_TI_HOOK_START_ERROR = "1"
        const val TYPE_TI_HOOK_NO_START_ERROR = "2"
        const val TYPE_TI_HOOK_GET_INFO_CHECK = "3"
        const val TYPE_TI_HOOK_GET_INFO_ERROR = "4"

        const val TYPE_ABORT_HOOK_INIT = "0"
        const val TYPE_ABORT_HOOK_ERROR = "1"
        const val TYPE_ABORT_HOOK_TIME_OUT = "2"


        /**
         * 上报hook错误，只上报一次
         */
        @JvmStatic
        fun reportHookError(type: Boolean) {

            // A flag that is already true means this error was sent before, so nothing is sent
            // again.
            if (SpUtils.instance.getBoolean("is_reported", false)) {
                return
            }

            val params = HashMap<String, Any>()
            // The Boolean argument is sent under the key "allow", not "type".
            params["allow"] = type
            params["sdk_ver"] = "0.1.9"
            params["model"] = DeviceInfo.getModel().toString()
            OmegaSDK.trackEvent(HOOK_IO_THREAD_ERROR_EVENT, params)

            // The flag is set after trackEvent, so if trackEvent throws, the next call tries
            // again; two concurrent callers can both pass the check.
            SpUtils.instance.putBoolean("is_reported", true)
        }

        /**
         * 上报Init阶段结果
         */
        @JvmStatic
        fun reportInitError() {

            // This uses a different key from reportHookError, so the init error and the hook error
            // are each limited separately.
            if (SpUtils.instance.getBoolean("is_init_reported", false)) {
                return
            }

            val params = HashMap<String, Any>()
            params["sdk_ver"] = "0.1.9"
            params["model"] = DeviceInfo.getModel().toString()
            OmegaSDK.trackEvent(HOOK_IO_THREAD_INIT_ERROR_EVENT, params)

            SpUtils.instance.putBoolean("is_init_reported", true)
        }

        @JvmStatic
        fun reportTIHookMsg(type: String, msg: String) {
            // Nothing is deduplicated here: each call sends one event.
            val params = HashMap<String, Any>()
            params["type"] = type
            params["msg"] = msg
            params["sdk_ver"] = "0.1.9"
            params["model"] = DeviceInfo.getModel().toString()
            OmegaSDK.trackEvent(HOOK_IO_THREAD_MSG_EVENT, params)
        }

        @JvmStatic
        fun reportThreadSuspendAbortHook(type: String, msg: String) {
            val params = HashMap<String, Any>()
            params["type"] = type
            params["msg"] = msg
            params["sdk_ver"] = "0.1.9"
            params["model"] = DeviceInfo.getModel().toString()
            OmegaSDK.trackEvent(THREAD_SUSPEND_ABORT_EVENT, params)
        }
    }
}
