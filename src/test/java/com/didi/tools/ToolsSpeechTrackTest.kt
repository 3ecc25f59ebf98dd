package com.didi.tools

import android.os.Looper
import com.didi.crossplatform.track.model.EngineItem
import com.didi.speech.res.SpeechResManager
import com.didi.tools.jvmti.compat.permissionCheck
import com.didi.tools.jvmti.compat.versionCheck
import com.didi.tools.jvmti.libcoverage.codec.CoverageCodec
import com.didi.tools.jvmti.report.CoreReporter
import com.didi.tools.performance.PerformanceFacade
import com.didi.tools.performance.hook.utils.ApolloUtils
import com.didi.tools.performance.hook.utils.ReportUtils
import com.didi.tools.performance.hook.utils.SpUtils
import com.didi.tools.performance.launch.LaunchRecorder
import com.didichuxing.afanty.omega.init.UserIdStore
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.bigdata.dp.locsdk.DIDILocation
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption
import com.didichuxing.bigdata.dp.locsdk.LocationListener
import com.didichuxing.map.maprouter.sdk.base.SdkBridge
import com.didichuxing.map.maprouter.sdk.modules.location.LocationUtils
import com.didichuxing.map.maprouter.sdk.modules.report.ReportCallback
import com.didichuxing.map.maprouter.sdk.modules.report.ReportManager
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didichuxing.pkg.download.report.TrackReporter
import com.didichuxing.tracklib.common.CacheCollection
import com.didichuxing.tracklib.component.http.ErrorBean
import com.didichuxing.tracklib.component.http.builder.ParamBuilder
import com.didichuxing.tracklib.component.http.listener.BaseHttpListener
import com.didichuxing.tracklib.model.TrackRecord
import com.didichuxing.ui.core.UIComponent
import com.didichuxing.ui.core.action.BottomBarAction
import com.peltelin.driver.AppTest
import com.peltelin.driver.TestApp
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

class ToolsSpeechTrackTest : AppTest() {
    /**
     * Value map of the latest event with this key; `last` throws if none was sent, so callers send
     * or await it first.
     */
    private fun event(key: String) = OmegaSDK.events().last { it.key == key }.value

    @Test
    fun missingSpeechResourceIsDownloadedAndItsStatusReported() {
        backend.serve("speech_res/tts_new", "voice".toByteArray())
        val res = SpeechResManager.instance.getTTSRes("tts_new")
        // The download runs off the main thread, so the status event is awaited before the file is
        // read.
        TestApp.await { OmegaSDK.events().any { it.key == "tech_speech_res_download_status" } }
        // The path is known at once, but the file holds the served bytes only after the download.
        assertEquals("voice", File(res.path).readText())
        // A resource the backend serves ends with download_status 1.
        assertEquals(1, event("tech_speech_res_download_status")["download_status"])
        SpeechResManager.instance.getAssistantRes("assistant_word")
        // The earlier event has the same key, so this waits for one with the new res_type rather
        // than for any.
        TestApp.await { event("tech_speech_res_download_status")["res_type"] == "assistant_word" }
        // Nothing is served for assistant_word, and its status is 0.
        assertEquals(0, event("tech_speech_res_download_status")["download_status"])
    }

    @Test
    fun jvmtiToolsCheckTheDeviceEncodeCoverageAndReport() {
        assertFalse(versionCheck(1, 2, "arm64-v8a"))
        // The ABI passed is the first one this runtime supports, so the ABI alone does not decide
        // the result.
        assertFalse(permissionCheck(1, 99, android.os.Build.SUPPORTED_ABIS[0], app))
        val data = "coverage".toByteArray()
        // Compress then decompress must give back the same bytes.
        assertArrayEquals(data, CoverageCodec.decompress(CoverageCodec.compress(data)))
        assertTrue(CoverageCodec.serializeToBase64(hashSetOf("a.B")).isNotEmpty())
        CoreReporter.report(mapOf("cost" to 5))
        // The event keeps the value as given: Int 5, not Long.
        assertEquals(5, event("tech_jvmti_apm")["cost"])
    }

    @Test
    fun launchIsRecordedAtStartAndSentWithItsCosts() {
        // Launch data is recorded during the app start in the base class, before the test body
        // runs.
        assertNotNull(LaunchRecorder.launchData[com.didi.tools.performance.PerformanceKeys.LAUNCH_MODE])
        PerformanceFacade.recordCost("app_create", 120)
        PerformanceFacade.upload(hashMapOf<String, Any>("first_frame" to 300))
        val sent = event(LaunchRecorder.EVENT_LAUNCH)
        // Recorded costs come back as Long (120L) while uploaded extras keep their own type (300
        // stays Int); assertEquals on boxed values tells them apart.
        assertEquals(120L, sent["app_create"])
        assertEquals(300, sent["first_frame"])
        Apollo.setToggle("page_speed_enable", true, emptyMap<String, Any>())
        // The toggle is applied through posted work; ten seconds of main-looper time let it reach
        // the shared preferences.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(app.getSharedPreferences("performance_remote_config", 0).getBoolean("page_speed_enable", false))
    }

    @Test
    fun hookSwitchesFollowTheirTogglesAndErrorsAreSentOnce() {
        // With no toggle set the check is off.
        assertFalse(ApolloUtils.getIsAllowCheck())
        // black_models is a comma-and-space list; naming this device's model keeps the check off
        // even with the toggle on.
        Apollo.setToggle("hook_io_thread_count_check", true, mapOf("black_models" to "x1, " + android.os.Build.MODEL))
        assertFalse(ApolloUtils.getIsAllowCheck())
        Apollo.setToggle("hook_io_thread_count_check", true, mapOf("black_models" to "x1"))
        assertTrue(ApolloUtils.getIsAllowCheck())
        assertFalse(ApolloUtils.getThreadSuspendAbortHookAllow())
        // Reporting twice sends one event; the is_reported flag stored in SpUtils stops the
        // second.
        ReportUtils.reportHookError(true)
        ReportUtils.reportHookError(true)
        assertEquals(1, OmegaSDK.events().count { it.key == "tech_hook_io_thread_error" })
        assertTrue(SpUtils.instance.getBoolean("is_reported", false))
    }

    @Test
    fun analyticsIdAndCountersAreKept() {
        val id = UserIdStore.getOmegaId()
        assertTrue(id.isNotEmpty())
        // The id is kept, so a second call returns the same one.
        assertEquals(id, UserIdStore.getOmegaId())
        // Each counter starts at 0 and the call returns the new value.
        assertEquals(1L, UserIdStore.incrementCounter("crash"))
        assertEquals(2L, UserIdStore.incrementCounter("crash"))
    }

    @Test
    fun mapRouterHearsLocationsAndBridgesReports() {
        val heard = mutableListOf<DIDILocation>()
        val listener = LocationListener { heard.add(it) }
        LocationUtils.requestLocationUpdates(app, DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY, listener)
        DIDILocationManager.getInstance(app).setLocation(30.0, 120.0)
        // After removal the second fix is not heard, yet it still becomes the last location.
        LocationUtils.removeLocationUpdates(app, listener)
        DIDILocationManager.getInstance(app).setLocation(31.0, 121.0)
        assertEquals(1, heard.size)
        assertEquals(31.0, LocationUtils.getLastLocation(app).latitude, 0.0)
        ReportManager.getInstance().setCallback(object : ReportCallback {
            override fun getToken() = "t1"
            override fun getDeviceId() = "d1"
            override fun getVersionCode() = 7
            override fun getAppId() = "a"
            override fun getBizId() = "b"
            override fun getChannel() = "c"
            override fun getFixInfo() = null
            override fun getActivity() = null
        })
        // Setting the callback on ReportManager makes it reachable through SdkBridge.
        assertEquals("t1", SdkBridge.bridgeCallback.token)
        ReportManager.getInstance().release()
    }

    @Test
    fun offlinePackagesAreTrackedWithTheAppsEnvironment() {
        val tracker = TrackReporter.track("home", "1.0", "res")
        // The h5 extras are fixed values: package type and environment.
        assertEquals(mapOf("o_pkgtype" to "h5", "o_xenv" to "online"), TrackReporter.getExtraMap("h5"))
        TrackReporter.trackNoPkgCommonEngineEnd(tracker, EngineItem.CommonIndicator("update"), false, "timeout", 3)
        val end = event("tech_engine_end")
        assertEquals("Offline", end["bid"])
        // The first two arguments of track come back as sdk_name and iv.
        assertEquals(listOf("home", "1.0"), listOf(end["sdk_name"], end["iv"]))
        assertEquals(3, end["error_code"])
    }

    /**
     * A concrete record carrying only its time in milliseconds.
     */
    private class Sample(time: Long) : TrackRecord(time)

    @Test
    fun trackRecordsWindowsSignedQueriesAndCallbacks() {
        val now = System.currentTimeMillis()
        /**
         * Records older than 60_000 ms drop out: the one 120 s old goes, leaving 2.
         */
        val cache = CacheCollection<Sample>(60_000)
        cache.add(Sample(now - 120_000))
        cache.add(Sample(now - 1_000))
        cache.add(Sample(now))
        assertEquals(2, cache.size())
        /**
         * Of the records at now - 1_000 and now, only one is counted, so one end of the range is
         * exclusive.
         */
        assertEquals(1, cache.getBetween(now - 2_000, now).size)
        val builder = ParamBuilder()
        /**
         * Parameters are put in as b then a; the URL lists them by key, and the space becomes '+'.
         */
        for ((key, value) in listOf("b" to "2", "a" to "1 2")) {
            builder.putParam(key, value)
            builder.putSignParam(key, value)
        }
        val url = builder.buildUrl()
        assertTrue(url.startsWith("a=1+2&b=2&sign="))
        /**
         * The sign is appended last and is 32 characters long.
         */
        assertEquals(32, url.substringAfter("sign=").length)
        /**
         * The listener's own onFailure handles an error bean without overriding it.
         */
        object : BaseHttpListener<String>() {
            override fun onSuccess(v: String) {}
        }.onFailure(ErrorBean(500, "down"))
        var clicked: String? = null
        var shown: JSONObject? = null
        val bar = object : UIComponent {
            override fun update(json: JSONObject?, callback: UIComponent.UIClickCallback?) {
                shown = json
                callback?.onClick(json?.optString("id"))
            }
        }
        /**
         * The action hands its JSON to the component, and the component's click id reaches the
         * given callback.
         */
        BottomBarAction(JSONObject("""{"id":"pay"}""")).execute(bar, object : UIComponent.UIClickCallback {
            override fun onClick(clickId: String?) { clicked = clickId }
        })
        assertEquals("pay", clicked)
        assertEquals("pay", shown!!.optString("id"))
    }
}
