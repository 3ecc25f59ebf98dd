/*
 * Implements ITrace by forwarding events to OmegaSDK and answering experiment and toggle queries
 * through Apollo. Each experiment lookup falls back to the caller's default, or to an empty group,
 * when the toggle is absent or not allowed.
 */
package com.didi.drn.trace

import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.facebook.drn.api.ITrace

/**
 * DRN需要返回的ab参数对象
 */
internal class DRNTraceImpl : ITrace {
    override fun trace(eventId: String, attrs: Map<String, Any?>) {
        OmegaSDK.trackEvent(eventId, attrs)
    }

    /**
     * The default is returned unless the toggle exists and allow() is true; then the same default
     * is handed on to getParam.
     */
    override fun getApolloExperimentIntValue(toggleKey: String, paramKey: String, defaultExperimentValue: Int): Int {
        val toggle = Apollo.getToggle(toggleKey)
        var value = defaultExperimentValue
        if (toggle != null && toggle.allow()) {
            value = toggle.experiment.getParam(paramKey, defaultExperimentValue)
        }
        return value
    }

    override fun getApolloExperimentStringValue(toggleKey: String, paramKey: String, defaultExperimentValue: String): String {
        val toggle = Apollo.getToggle(toggleKey)
        var value = defaultExperimentValue
        if (toggle != null && toggle.allow()) {
            value = toggle.experiment.getParam(paramKey, defaultExperimentValue)
        }
        return value
    }

    /**
     * Uses the getToggle overload that takes a default status and returns its allow() directly.
     */
    override fun getApolloStatus(key: String, defaultStatus: Boolean): Boolean {
        return Apollo.getToggle(key, defaultStatus).allow()
    }

    override fun hitGroup(toggleKey: String): String {
        var group = ""
        val toggle = Apollo.getToggle(toggleKey)
        // A non-null experiment is also required here; otherwise the empty group name comes back.
        if (toggle != null && toggle.allow() && toggle.experiment != null) {
            val experiment = toggle.experiment
            group = experiment.hitGroup
        }
        return group
    }

}
