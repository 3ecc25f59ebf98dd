package com.peltelin.driver.app.third.audiorecorder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ApiLogHelper
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.core.setting.api.SettingNavigator
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFactory
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager
import java.io.File

/**
 * The app's side of in-trip recording: sign-in, car status, the served order (its status comes by
 * the order broadcast), the voice engine, analytics, log, the permission card and dialog, and the
 * upload of recordings to the server.
 */
class BizAudioRecordBizManagers(private val recordConfig: AudioRecorderInitHelper.BizAudioRecordConfig) :
    AudioRecordBizManagers,
    AudioRecordBizManagers.BizPassportManager,
    AudioRecordBizManagers.BizOnlineStateManager,
    AudioRecordBizManagers.BizOrderServingManager,
    AudioRecordBizManagers.TtsService,
    AudioRecordBizManagers.AudioRecordEventTracker,
    AudioRecordBizManagers.AudioRecordLogger,
    BizViewService,
    AudioRecordBizManagers.BizAudioUploader {

    /**
     * One object plays every role, so each getter returns this.
     */
    override fun getPassportManager() = this
    override fun getOnlineStateManager() = this
    override fun getOrderServingManager() = this
    override fun getTtsService() = this
    override fun getAudioRecordEventTracker() = this
    override fun getAudioRecordLogger() = this
    override fun getViewService() = this
    override fun getAudioUploader() = this

    override fun isLogin() = DriverInfoService.getInstance().isLogin

    override fun addLoginStateChangedListener(listener: AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener) {
        // Each call adds a new wrapper around the listener.
        DriverInfoService.getInstance().addListener(DriverInfoServiceProvider.LoginStateChangedListener { listener.onLoginStateChanged(it) })
    }

    override fun removeLoginStateChangedListener(listener: AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener) {
    }

    override fun isOnline() = CarStatusManager.getInstance().isOnline()

    override fun addOnlineStateChangedListener(listener: AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener) {
        CarStatusManager.getInstance().addListener { listener.onOnlineStateChanged(it) }
    }

    override fun removeOnlineStateChangedListener(listener: AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener) {
    }

    /**
     * Null when no order is being served.
     */
    override fun getServingOrderId(): String? = OrderCacheManager.getInstance().getCurrentOrder()?.mOrderId

    override fun addOrderOrStateChangedListener(listener: AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener) {
        // A new receiver for each listener. A missing oid extra gives null and a missing status 0.
        BroadcastHelper.register(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                listener.onOrderStateChanged(intent.getStringExtra("parameter_order_change_oid"),
                    intent.getIntExtra("parameter_order_change_status", 0))
            }
        }, "action_order_status_changed")
    }

    override fun removeOrderOrStateChangedListener(listener: AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener) {
    }

    override fun addTtsListener(listener: AudioRecordBizManagers.TtsService.TtsListener) {
        TTService.getInstance().addPlayStateListener { listener.onTtsPlayStateChanged(it) }
    }

    override fun removeTtsListener(listener: AudioRecordBizManagers.TtsService.TtsListener) {
    }

    /**
     * Parameters go to the tracker as they came.
     */
    override fun track(eventId: String, params: Map<String, Any>) {
        EventTracker.getInstance().trackEvent(eventId, params)
    }

    override fun info(message: String) {
        ApiLogHelper.getInstance().log("AudioRecord", message)
    }

    override fun createPermissionFloatCardView(page: FragmentActivity): BizViewService.BizPermissionFloatCardView =
        AudioRecorderInitHelper.BizViewService.PermissionTipsCardView(page)

    override fun showMicPermissionDialog(page: FragmentActivity): BizViewService.BizDialog {
        val dialog = HHDialogFactory().create(
            DialogServiceProvider.DialogInfo.Builder()
                .setTitle(page.getString(R.string.hh_audio_record_mic_off_title))
                .setMessage(page.getString(R.string.hh_audio_record_mic_off_message))
                .setPositiveButton(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                    .setText(page.getString(R.string.hh_audio_record_mic_off_settings)).setStyle(1).build())
                .build()
        )
        // Every dialog callback opens the settings page, whatever its arguments.
        dialog.dialogListener = DialogServiceProvider.DialogListener { _, _, _ -> SettingNavigator.getInstance().open(page) }
        DialogManager.getInstance().show(page.supportFragmentManager, dialog, 0)
        // The caller closes the dialog through this wrapper.
        return AudioRecorderInitHelper.BizViewService.DialogDismisser(dialog)
    }

    override fun upload(file: File, orderId: String?, callback: AudioRecordBizManagers.BizAudioUploader.UploadCallback) {
        // The whole file is read into memory and encoded without line breaks; Base64 grows it by
        // 4/3, so a 3 MB file sends about 4 MB. A missing file throws here before any request.
        NetManager.getInstance().sendRequest(
            NetRequest.Builder().api("dUploadTripAudio").params(RequestEnvService.getInstance().commonParams)
                .params(AudioRecordConfigHolder.params).param("oid", orderId).param("file_name", file.name)
                .param("audio", Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)).build(),
            AudioRecorderInitHelper.BizNetService.UploadCallback(callback)
        )
    }
}
