package com.didi.sdk.foundation.core.audiorecorder

import android.Manifest
import android.util.Base64
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.view.dialog.hh.base.AbsDialogFragment
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordState
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.foundation.msg_audio_player.SpiDepsApi
import com.didi.sdk.foundation.net.LocalBackend
import com.didi.unifylogin.api.LoginFacade
import com.peltelin.driver.TestApp
import com.peltelin.driver.app.DriverApplication
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper
import com.peltelin.driver.app.third.audiorecorder.ServingRecordCacheModel
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AudioRecordTest {
    /** The recording service is set up once per process, with the first server it saw. */
    private companion object {
        /**
         * The backend lives in the companion object and is never stopped, so every test keeps
         * talking to the server the service first saw.
         */
        val backend = LocalBackend()
    }

    private val app get() = DriverApplication.getInstance()
    private val service get() = AudioRecordService.getInstance()
    private val states = mutableListOf<Int>()
    private val uploads = mutableListOf<Pair<String, Boolean>>()
    private var seen = 0
    private val voice = byteArrayOf(1, 2, 3, 4)

    @Before
    fun start() {
        backend.answer("dGetRecordConfig", """{"errno":0,"data":{"biz_params":{"scene":"trip"}}}""")
        backend.answer("dUploadTripAudio", """{"errno":0}""")
        var fed = false
        // The shadow mic hands out the four voice bytes on its first read and nothing after, so
        // uploaded audio decodes to exactly those bytes.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                if (fed) return 0
                fed = true
                voice.copyInto(audioData, offsetInBytes)
                return voice.size
            }
        })
        // The call log spans every test, so the wait counts only config requests made after this
        // point; waiting for any request at all would pass at once.
        val loads = backend.calls().count { it.path.endsWith("dGetRecordConfig") }
        TestApp.startAgreed(backend)
        TestApp.await { backend.calls().count { it.path.endsWith("dGetRecordConfig") } > loads }
        // The reply sets the service up again, which forgets earlier listeners: let it arrive.
        repeat(20) {
            Thread.sleep(25)
            TestApp.idle()
        }
        assertTrue(service.isInitialized())
        service.registerRecordStateListener(object : AudioRecordStateListener {
            override fun onRecordStateChanged(state: Int) { states.add(state) }
        })
        service.registerRecordUploadListener(object : AudioRecordUploadListener {
            override fun onRecordUploaded(fileName: String, success: Boolean) { uploads.add(fileName to success) }
        })
        LoginFacade.login(app, "13800000000", "u1", "ticket")
        OrderCacheManager.getInstance().addOrder(NOrderInfo().apply { mOrderId = "o1" })
        // Calls made before this mark belong to setup or earlier tests; sent() drops them.
        seen = backend.calls().size
    }

    @After
    fun stop() {
        // The service is shared by all tests, so a recording left running would carry over into
        // the next one.
        service.stopRecord()
        TestApp.idle()
        OrderCacheManager.getInstance().clear()
        // This undoes the online state set by the permission test.
        CarStatusManager.getInstance().setOnline(false)
    }

    private fun sent() = backend.calls().drop(seen).filter { it.path.endsWith("dUploadTripAudio") }

    @Test
    fun recordingUploadsWhatTheMicrophoneHeardAndSlicesOnRequest() {
        // Without the microphone permission, startRecord leaves the service idle.
        assertFalse(service.isMicPermissionGranted())
        service.startRecord()
        assertFalse(service.isRecording())
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        var duration = 0L
        service.registerRecordDurationListener(object : AudioRecordDurationListener {
            override fun onRecordDuration(durationInMillis: Long) { duration = durationInMillis }
        })
        service.startRecord(10_000)
        assertTrue(service.isRecording())
        // This gives the recorder time to read the voice bytes before slicing, so the first file
        // holds them.
        Thread.sleep(200)
        service.sliceAudioFile()
        // Eleven seconds passes the 10 s limit, ending the recording; together with the slice,
        // that makes two uploads.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        TestApp.await { uploads.size == 2 }
        assertTrue(duration >= 1000)
        assertEquals(listOf(AudioRecordState.RECORDING, AudioRecordState.IDLE), states)
        assertArrayEquals(voice, Base64.decode(sent().first().param("audio"), Base64.DEFAULT))
        assertEquals(listOf("o1", "trip"), listOf(sent().first().param("oid"), sent().first().param("scene")))
        assertTrue(uploads.all { it.second })
        // Every file is deleted once its upload succeeds.
        assertTrue(File(app.filesDir, "hh_audio_dir").listFiles()!!.isEmpty())
    }

    @Test
    fun voicePausesTheRecordingAndLogoutStopsIt() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        service.startRecord()
        // Trip speech pauses the recording, and finishing that speech resumes it.
        val task = SpiDepsApi.playTtsFromTrip("Turn left".toByteArray(), TTServiceProvider.Priority.NORMAL,
            object : TTServiceProvider.Listener {}, "m1", null)
        assertFalse(service.isRecording())
        TTService.getInstance().finish(task)
        assertTrue(service.isRecording())
        LoginFacade.logout(app, 0)
        TestApp.idle()
        assertFalse(service.isRecording())
        assertEquals(listOf(AudioRecordState.RECORDING, AudioRecordState.PAUSED, AudioRecordState.RECORDING, AudioRecordState.IDLE), states)
        val cancelled = SpiDepsApi.playTtsFromDmc("x".toByteArray(), TTServiceProvider.Priority.HIGH, object : TTServiceProvider.Listener {}, "m2", null)
        SpiDepsApi.cancelTtsTask(cancelled)
        assertTrue(TTService.getInstance().tasks.single { it.id == cancelled }.cancelled)
        assertTrue(SpiDepsApi.getApiV1DriverUrl().isNotEmpty())
    }

    @Test
    fun timedRecordingStopsOnTimeAfterAVoicePause() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val looper = shadowOf(android.os.Looper.getMainLooper())
        // Paused time is not counted towards the limit: by 14 s only 4 + 5 = 9 s have been
        // recorded, so it still runs, and by 16 s 4 + 7 = 11 s exceeds the 10 s limit.
        service.startRecord(10_000)
        looper.idleFor(Duration.ofSeconds(4))
        val task = SpiDepsApi.playTtsFromTrip("New order".toByteArray(), TTServiceProvider.Priority.NORMAL,
            object : TTServiceProvider.Listener {}, "m1", null)
        looper.idleFor(Duration.ofSeconds(5))
        TTService.getInstance().finish(task)
        looper.idleFor(Duration.ofSeconds(5))
        assertTrue(service.isRecording())
        looper.idleFor(Duration.ofSeconds(2))
        assertFalse(service.isRecording())
    }

    @Test
    fun leftoverRecordingsGoUpUnderTheirOwnOrdersAndAFailedOneIsKept() {
        val dir = File(app.filesDir, "hh_audio_dir").apply { mkdirs() }
        // The order id is the part of each file name before the underscore, as the sent oid values
        // show.
        listOf("o8_1.pcm", "o9_2.pcm").forEach { dir.resolve(it).writeBytes(voice) }
        // This reply replaces the one set in start(); setup sets it back before the next test.
        backend.answer("dUploadTripAudio", """{"errno":500}""")
        service.resumeUploadTasks()
        TestApp.await { uploads.size == 2 }
        assertEquals(setOf("o8_1.pcm" to "o8", "o9_2.pcm" to "o9"), sent().map { it.param("file_name") to it.param("oid") }.toSet())
        assertTrue(uploads.none { it.second })
        // Failed uploads leave their files in place so the next resume can retry them.
        assertEquals(2, dir.listFiles()!!.size)
        backend.answer("dUploadTripAudio", """{"errno":0}""")
        service.resumeUploadTasks()
        TestApp.await { uploads.size == 4 }
        assertTrue(dir.listFiles()!!.isEmpty())
    }

    @Test
    fun micPermissionIsAskedWithATipCardAndARefusalPointsToSettings() {
        CarStatusManager.getInstance().setOnline(true)
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        service.requestMicPermission(page, object : MicPermissionCheckCallback {
            override fun onResult(granted: Boolean) { answers.add(granted) }
        })
        assertNotNull(page.window.decorView.findViewById<View>(com.didi.sdk.foundation.permission.R.id.permissionTips))
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(page).lastRequestedPermission.requestedPermissions.single())
        val request = page.supportFragmentManager.findFragmentByTag(MicPermissionChecker.RequestFragment.TAG)!!
        @Suppress("DEPRECATION")
        request.onRequestPermissionsResult(0, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(-1))
        TestApp.idle()
        assertEquals(listOf(false), answers)
        assertEquals("The microphone is off",
            page.supportFragmentManager.fragments.filterIsInstance<AbsDialogFragment>().single().getTitleView()!!.text.toString())
        assertEquals(null, page.window.decorView.findViewById<View>(com.didi.sdk.foundation.permission.R.id.permissionTips))
        val card = AudioRecorderInitHelper.BizViewService.PermissionTipsCardView(page).view!!
        assertEquals(com.didi.sdk.foundation.permission.R.id.permissionTips, card.id)
    }

    @Test
    fun recordingStatePushUpdatesTheOrder() {
        TestApp.dmc(991004, """{"oid":"o1","record_state":2}""")
        TestApp.idle()
        assertEquals(2, OrderCacheManager.getInstance().getOrdersByOid("o1")!!.mRecordInfo.flag)
        val cached = ServingRecordCacheModel(NOrderInfo().apply { mOrderId = "o1" }, 0)
        // The update replaces the cached order even though its id differs, and reports true.
        assertTrue(cached.updateRecordOrderInfo(NOrderInfo().apply { mOrderId = "o2"; mStatus = 4 }))
        assertEquals(listOf("o2", 4), listOf(cached.orderInfo.orderId, cached.orderInfo.mStatus))
    }
}
