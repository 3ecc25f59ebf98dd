/*
 * Sends analytics events through Omega.trackEvent, either under a caller-given key or under the
 * fixed REPORT_KEY. It also holds shared string constants for event field names and values.
 */
package com.didi.tools.jvmti.report

import com.didichuxing.omega.sdk.Omega

object CoreReporter : Reporter {

    private const val REPORT_KEY = "tech_jvmti_apm"

    const val INFO = "info"
    const val ERROR = "error"

    const val JVMTI_STATE = "jvmti_state"
    const val ENABLE = "enable"
    const val DISABLE = "disable"
    const val ABILITY_COVERAGE_STATE = "ability_coverage_state"
    const val ABILITY_COVERAGE_CLASS_INFO = "ability_coverage_class_info"
    const val ABILITY_COVERAGE_COMPRESS_SIZE= "ability_coverage_compress_size"

    const val ABILITY_COVERAGE_VERSION= "ability_coverage_version"

    /**
     * The key and map go to Omega.trackEvent unchanged; the single-argument overload below routes
     * through here.
     */
    override fun report(key: String, info: Map<String, Any>) {
        Omega.trackEvent(key, info)
    }

    // Reports under the default APM event key.
    fun report(value: Map<String, Any>) {
        report(REPORT_KEY, value)
    }

}
