package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordEnvironment
import com.didi.sdk.foundation.core.audiorecorder.MicPermissionListenerSetProvider
import com.didi.sdk.foundation.core.audiorecorder.R
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordScene
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate

/**
 * The microphone permission. A signed-in driver who is online or serving an order is asked for it
 * with a card on the page that says why; when it is refused, a dialog points to the settings.
 * Everyone waiting hears the answer.
 */
class MicPermissionChecker(
    private val page: () -> FragmentActivity?,
    private val passport: BizPassportManagerDelegate,
    private val online: BizOnlineStateManagerDelegate,
    private val order: BizOrderServingManagerDelegate,
    private val view: BizViewServiceDelegate
) {
    /**
     * Callbacks waiting on the system dialog. One result answers them all and then clears the set.
     */
    private val waiting = MicPermissionListenerSetProvider.newListenerSet()
    private var card: BizViewService.BizPermissionFloatCardView? = null
    private var deniedDialog: BizViewService.BizDialog? = null

    fun isGranted(): Boolean = AudioRecordEnvironment.context().checkSelfPermission(Manifest.permission.RECORD_AUDIO) ==
        PackageManager.PERMISSION_GRANTED

    /** Answers at once, without asking. */
    fun checkMicPermission(@AudioRecordScene scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        callback?.onResult(isGranted())
    }

    fun requestMicPermission(@AudioRecordScene scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        // Falls back to the page the service knows when the caller passes none.
        val host = curPage ?: page()
        // Answers at once with the current state, without card or dialog, when already granted,
        // when there is no page to ask from, or when the driver is signed out or neither online
        // nor serving an order.
        if (isGranted() || host == null || !passport.isLogin() || !(online.isOnline() || order.getServingOrderId() != null)) {
            callback?.onResult(isGranted())
            return
        }
        // Queued even when a request is already pending, so a second caller gets the same answer.
        callback?.let(waiting::add)
        AudioRecordEnvironment.tracker.track("hh_audio_record_mic_request", mapOf("scene" to scene))
        card = view.createPermissionFloatCardView(host)?.setTitle(host.getString(R.string.hh_audio_record_mic_title))
            ?.setContent(host.getString(R.string.hh_audio_record_mic_reason))
        // One request fragment per page. Committing now lets the next call find it by tag;
        // allowing state loss lets it run after the page saved its state.
        if (host.supportFragmentManager.findFragmentByTag(RequestFragment.TAG) == null) {
            host.supportFragmentManager.beginTransaction().add(RequestFragment(), RequestFragment.TAG).commitNowAllowingStateLoss()
        }
    }

    private fun onRequestResult(host: FragmentActivity, granted: Boolean) {
        // The card is taken off whichever view group holds it.
        card?.view?.let { (it.parent as? android.view.ViewGroup)?.removeView(it) }
        card = null
        deniedDialog?.dismiss()
        // An earlier denial dialog is always dismissed, so at most one is left, and a new one is
        // shown only on refusal.
        deniedDialog = if (granted) null else view.showMicPermissionDialog(host)
        waiting.forEach { it.onResult(granted) }
        waiting.clear()
    }

    /** Asks the system once it is on the page, and hands the answer back. */
    class RequestFragment : Fragment() {
        @Suppress("DEPRECATION")
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Asks as soon as the fragment is created; the answer comes to
            // onRequestPermissionsResult.
            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_CODE)
        }

        @Suppress("DEPRECATION")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // The activity is read before the removal is queued.
            val host = requireActivity()
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            (checker ?: return).onRequestResult(host, grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
        }

        companion object {
            const val TAG = "mic_permission_request"
            private const val REQUEST_CODE = 0x6d1c

            /** The checker that asked; the service has one. */
            internal var checker: MicPermissionChecker? = null
        }
    }

    init {
        // A later checker replaces this one, so results go to the most recent checker.
        RequestFragment.checker = this
    }
}
