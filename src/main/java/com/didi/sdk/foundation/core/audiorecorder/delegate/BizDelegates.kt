package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import java.io.File

/*
 * Null-safe forwarders to the app's business managers: each resolves its manager at call time, so
 * they can be made before the service is set up and then act as a manager that says no.
 */

class BizEventTrackerDelegate(private val tracker: () -> AudioRecordBizManagers.AudioRecordEventTracker?) {
    /**
     * Sent with every event. A later init overwrites keys already set, and in common + params an
     * event's own value wins on a clash.
     */
    private val common = HashMap<String, Any>()

    fun setContext(context: Context) {
        common["package"] = context.packageName
    }

    fun init(context: Context) {
        // A null versionName is stored as an empty string.
        common["app_version"] = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    }

    /** The business parameters go with every event. */
    fun init(config: AudioRecordConfig) {
        // Null values are skipped, as the map holds only non-null values.
        config.bizParams?.forEach { (k, v) -> if (v != null) common[k] = v }
    }

    fun track(eventId: String, params: Map<String, Any>) {
        // With no tracker the event is dropped.
        tracker()?.track(eventId, common + params)
    }
}

class BizLoggerDelegate(private val logger: () -> AudioRecordBizManagers.AudioRecordLogger?) {
    fun info(message: String) {
        logger()?.info(message)
    }
}

class BizPassportManagerDelegate(private val manager: () -> AudioRecordBizManagers.BizPassportManager?) {
    /**
     * No manager counts as signed out; the online check below likewise counts as offline.
     */
    fun isLogin() = manager()?.isLogin == true

    fun addListener(l: AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener) {
        manager()?.addLoginStateChangedListener(l)
    }
}

class BizOnlineStateManagerDelegate(private val manager: () -> AudioRecordBizManagers.BizOnlineStateManager?) {
    fun isOnline() = manager()?.isOnline == true

    fun addListener(l: AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener) {
        manager()?.addOnlineStateChangedListener(l)
    }
}

class BizOrderServingManagerDelegate(private val manager: () -> AudioRecordBizManagers.BizOrderServingManager?) {
    fun getServingOrderId(): String? = manager()?.servingOrderId

    fun addListener(l: AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener) {
        manager()?.addOrderOrStateChangedListener(l)
    }
}

class BizTtsServiceDelegate(private val service: () -> AudioRecordBizManagers.TtsService?) {
    fun addListener(l: AudioRecordBizManagers.TtsService.TtsListener) {
        service()?.addTtsListener(l)
    }
}

class BizViewServiceDelegate(private val service: () -> AudioRecordBizManagers.BizViewService?) {
    /**
     * Null when there is no view service, or when it makes no card.
     */
    fun createPermissionFloatCardView(page: FragmentActivity) = service()?.createPermissionFloatCardView(page)

    fun showMicPermissionDialog(page: FragmentActivity) = service()?.showMicPermissionDialog(page)
}

class BizAudioUploaderDelegate(private val uploader: () -> AudioRecordBizManagers.BizAudioUploader?) {
    /** False when there is no uploader to take the file. */
    fun upload(file: File, orderId: String?, callback: AudioRecordBizManagers.BizAudioUploader.UploadCallback): Boolean {
        val target = uploader() ?: return false
        target.upload(file, orderId, callback)
        return true
    }
}
