/*
 * Builds PTracker event reporters for the offline package SDK and the extra maps sent with their
 * events. track() fixes the bid and SDK version and sets only the optional fields that are
 * non-empty. The other helpers each add the environment tag from DownloadSdk.getConfig().getXenv()
 * under "o_xenv", so the SDK config must be reachable whenever they run.
 */
package com.didichuxing.pkg.download.report

import android.text.TextUtils
import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.TrackerProperties
import com.didichuxing.pkg.download.core.DownloadSdk

/**
 * 埋点SDK
 *
 */
internal object TrackReporter {

    /**
     * A null or empty argument leaves that property at its TrackerProperties default instead of
     * overwriting it.
     */
    internal fun track(
        moduleName: String? = null,
        moduleVersion: String? = null,
        resource: String? = null
    ): PTracker {

        val properties = TrackerProperties()
        properties.bid = "Offline"
        // SDK version is a fixed literal and does not come from build settings.
        properties.sdkVersion = "1.9.4"
        if (!TextUtils.isEmpty(moduleName))
            properties.sdkName = moduleName
        if (!TextUtils.isEmpty(moduleVersion))
            properties.iv = moduleVersion
        if (!TextUtils.isEmpty(resource))
            properties.resource = resource

        return PTracker(properties)
    }

    /**
     * Example: getExtraMap(null) gives {"o_xenv": xenv}, while getExtraMap("h5") also adds
     * "o_pkgtype" = "h5".
     */
    internal fun getExtraMap(pkgType: String?): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        if (!TextUtils.isEmpty(pkgType)) {
            // isEmpty returned false, so pkgType is not null here.
            map["o_pkgtype"] = pkgType!!
        }
        map["o_xenv"] = DownloadSdk.getConfig().getXenv()
        return map
    }

    /**
     * Unlike getExtraMap, these "NoPkg" helpers send only "o_xenv" and no package type.
     */
    internal fun trackNoPkgCommonEngineStart(
        track: PTracker,
        indicator: EngineItem.CommonIndicator
    ) {
        val map = HashMap<String, Any>()
        map["o_xenv"] = DownloadSdk.getConfig().getXenv()
        track.commonEngineStart(indicator, map)
    }

    /**
     * For a success the error fields can be left at their defaults, "" and 0.
     */
    internal fun trackNoPkgCommonEngineEnd(
        track: PTracker,
        indicator: EngineItem.CommonIndicator,
        success: Boolean,
        errorMsg: String = "",
        errorCode: Int = 0,
    ) {
        val map = HashMap<String, Any>()
        map["o_xenv"] = DownloadSdk.getConfig().getXenv()
        track.commonEngineEnd(
            indicator,
            success,
            errorMsg,
            errorCode,
            map
        )
    }
}
