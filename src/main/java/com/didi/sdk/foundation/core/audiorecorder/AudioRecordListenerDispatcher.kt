package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.tools.utils.MainThreadScheduler

/**
 * Fans the recorder's news out to the app's listeners, and the app's managers' news (login,
 * online, order, trip, voice) out to the recorder's parts. Listeners hear on the main thread.
 */
class AudioRecordListenerDispatcher(
    private val passportManager: () -> AudioRecordBizManagers.BizPassportManager?,
    private val onlineStateManager: () -> AudioRecordBizManagers.BizOnlineStateManager?,
    private val orderServingManager: () -> AudioRecordBizManagers.BizOrderServingManager?,
    private val ttsService: () -> AudioRecordBizManagers.TtsService?
) {
    private val durationListeners = DurationListenerSetProvider.newListenerSet()
    private val errorListeners = ErrorListenerSetProvider.newListenerSet()
    private val stateListeners = StateListenerSetProvider.newListenerSet()
    private val uploadListeners = UploadListenerSetProvider.newListenerSet()
    private val loginListeners = LoginStateListenerSetProvider.newListenerSet()
    private val onlineListeners = OnlineStateListenerSetProvider.newListenerSet()
    private val orderListeners = OrderStateListenerSetProvider.newListenerSet()
    private val travelListeners = TravelStateListenerSetProvider.newListenerSet()
    private val ttsListeners = TtsListenerSetProvider.newListenerSet()

    /**
     * Kept in fields, so attach always hands the managers the same listener objects. These
     * fan-outs run on the manager's thread, unlike the notify methods, which post.
     */
    private val loginFanOut = AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener { isLogin ->
        loginListeners.forEach { it.onLoginStateChanged(isLogin) }
    }
    private val onlineFanOut = AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener { isOnline ->
        onlineListeners.forEach { it.onOnlineStateChanged(isOnline) }
    }
    private val orderFanOut = AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener { orderId, status ->
        orderListeners.forEach { it.onOrderStateChanged(orderId, status) }
        // Each order change also tells travel listeners whether status is STATUS_IN_TRIP: 4 gives
        // true, any other status false.
        travelListeners.forEach { it.onTravelServingStateChanged(status == STATUS_IN_TRIP) }
    }
    private val ttsFanOut = AudioRecordBizManagers.TtsService.TtsListener { isPlaying ->
        ttsListeners.forEach { it.onTtsPlayStateChanged(isPlaying) }
    }

    /** Forgets the app's listeners of an earlier set-up. */
    fun initialize() {
        // Only the app's four recorder listener sets are cleared; the login, online, travel and
        // TTS listeners of the recorder's parts stay.
        listOf(durationListeners, errorListeners, stateListeners, uploadListeners).forEach { it.clear() }
    }

    /** Listens to the app's managers. */
    fun attach() {
        // A provider that returns null is skipped, and that manager's news never reaches the
        // parts.
        passportManager()?.addLoginStateChangedListener(loginFanOut)
        onlineStateManager()?.addOnlineStateChangedListener(onlineFanOut)
        orderServingManager()?.addOrderOrStateChangedListener(orderFanOut)
        ttsService()?.addTtsListener(ttsFanOut)
    }

    fun registerRecordDurationListener(l: AudioRecordDurationListener) = durationListeners.add(l)
    fun unregisterRecordDurationListener(l: AudioRecordDurationListener) = durationListeners.remove(l)
    fun registerRecordErrorListener(l: AudioRecordErrorListener) = errorListeners.add(l)
    fun unregisterRecordErrorListener(l: AudioRecordErrorListener) = errorListeners.remove(l)
    fun registerRecordStateListener(l: AudioRecordStateListener) = stateListeners.add(l)
    fun unregisterRecordStateListener(l: AudioRecordStateListener) = stateListeners.remove(l)
    fun registerRecordUploadListener(l: AudioRecordUploadListener) = uploadListeners.add(l)
    fun unregisterRecordUploadListener(l: AudioRecordUploadListener) = uploadListeners.remove(l)

    /**
     * These have no matching remove here, and initialize keeps them.
     */
    fun addLoginListener(l: AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener) = loginListeners.add(l)
    fun addOnlineListener(l: AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener) = onlineListeners.add(l)
    fun addTravelListener(l: AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener) = travelListeners.add(l)
    fun addTtsListener(l: AudioRecordBizManagers.TtsService.TtsListener) = ttsListeners.add(l)

    /**
     * Posted to the main thread; the set is read when the post runs, so listeners added before
     * then hear it.
     */
    fun notifyDuration(durationInMillis: Long) = MainThreadScheduler.post { durationListeners.forEach { it.onRecordDuration(durationInMillis) } }
    fun notifyError(code: Int, message: String?) = MainThreadScheduler.post { errorListeners.forEach { it.onRecordError(code, message) } }
    fun notifyState(state: Int) = MainThreadScheduler.post { stateListeners.forEach { it.onRecordStateChanged(state) } }
    fun notifyUpload(fileName: String, success: Boolean) = MainThreadScheduler.post { uploadListeners.forEach { it.onRecordUploaded(fileName, success) } }

    private companion object {
        /**
         * Order status meaning a trip is being served.
         */
        const val STATUS_IN_TRIP = 4
    }
}
