/*
 * Decides, from Apollo remote toggles and the device model, whether three hooks may run. Each
 * check reads its own toggle, which defaults to off, and then reads a comma-separated model list
 * from that toggle's experiment parameters. One check treats the list as a white list and the
 * other two treat it as a black list. Every call reads Apollo and DeviceInfo again, because
 * nothing here is cached.
 */
package com.didi.tools.performance.hook.utils

import android.text.TextUtils
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.security.safecollector.DeviceInfo

class ApolloUtils {
    companion object {
        private const val threadSuspendAbortHookKey = "thread_suspend_abort_hook"

        private const val blackModelsKey = "black_models"
        private const val whiteModelsKey = "white_models"

        private const val ioThreadCountKey = "hook_io_thread_count"
        private const val ioThreadCountCheckKey = "hook_io_thread_count_check"

        // Allowed when the toggle is on and the device model is in the white list (or no list is set).
        @JvmStatic
        fun getIsAllow(): Boolean {
            val toggle =
                Apollo.getToggle(
                    ioThreadCountKey,
                    false
                )
            // When the toggle is off, the answer is false and the model list is never read.
            if (!toggle.allow()) {
                return false
            }
            val whiteModels = toggle.getExperiment().getParam(whiteModelsKey, "")
            if (TextUtils.isEmpty(whiteModels)) {
                return true
            }

            val deviceMode = DeviceInfo.getModel()
            // Example: "A1, ,B2" splits into "A1", " " and "B2". The blank entry is skipped after
            // trim, and the device model must then equal "A1" or "B2" exactly, with case counting.
            val models: List<String> = whiteModels.split(",")
            for (mod in models) {
                val model: String = mod.trim()
                if (TextUtils.isEmpty(model)) {
                    continue
                }

                if (TextUtils.equals(model, deviceMode)) {
                    return true
                }
            }
            // A non-empty list that names no matching model denies the hook even with the toggle
            // on.
            return false
        }

        // Allowed when the toggle is on and the device model is not in the black list.
        @JvmStatic
        fun getIsAllowCheck(): Boolean {
            // A model in the black list is refused even when the toggle is on.
            val toggle =
                Apollo.getToggle(
                    ioThreadCountCheckKey,
                    false
                )
            if (!toggle.allow()) {
                return false
            }
            val blackModels = toggle.getExperiment().getParam(blackModelsKey, "")
            if (TextUtils.isEmpty(blackModels)) {
                return true
            }
            val deviceMode = DeviceInfo.getModel()
            val models: List<String> = blackModels.split(",")
            for (mod in models) {
                val model: String = mod.trim()
                if (TextUtils.isEmpty(model)) {
                    continue
                }
                // Entries are trimmed before the comparison, so a list entry "A1 " still blocks
                // model "A1".
                if (TextUtils.equals(model, deviceMode)) {
                    return false
                }
            }
            return true
        }

        /**
         * This check has its own toggle key, but it reads the same black_models parameter name, so
         * each toggle's experiment carries its own list.
         */
        @JvmStatic
        fun getThreadSuspendAbortHookAllow(): Boolean {
            // Same black-list rule as getIsAllowCheck.
            val toggle =
                Apollo.getToggle(
                    threadSuspendAbortHookKey,
                    false
                )
            if (!toggle.allow()) {
                return false
            }
            val blackModels = toggle.getExperiment().getParam(blackModelsKey, "")
            if (TextUtils.isEmpty(blackModels)) {
                return true
            }
            val deviceMode = DeviceInfo.getModel()
            val models: List<String> = blackModels.split(",")
            for (mod in models) {
                val model: String = mod.trim()
                if (TextUtils.isEmpty(model)) {
                    continue
                }
                if (TextUtils.equals(model, deviceMode)) {
                    return false
                }
            }
            // Reached only when no non-blank entry equals the device model.
            return true
        }
    }

}
