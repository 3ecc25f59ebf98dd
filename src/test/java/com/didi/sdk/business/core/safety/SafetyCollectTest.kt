package com.didi.sdk.business.core.safety

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.util.Base64
import com.didi.sdk.business.core.safety.collect.util.ReportStatustUtil
import com.didi.sdk.foundation.net.LocalBackend
import com.didi.unifylogin.api.LoginFacade
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.TestApp
import com.peltelin.driver.app.DriverApplication
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SafetyCollectTest {
    /** The upload service is made once per process, on the server it first saw: one server for the class. */
    private companion object {
        val backend = LocalBackend()
    }

    /**
     * The number of calls made before the test began. reports() ignores those, so only this test's
     * uploads are counted.
     */
    private var seen = 0
    private val app get() = DriverApplication.getInstance()
    private val wifi get() = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

    @Before
    fun start() {
        // The upload answer is set before the app starts, so every upload, including early ones,
        // gets a success.
        backend.answer("dUploadDeviceReportMsg", """{"errno":0}""")
        TestApp.startAgreed(backend)
        // Both radios and location permissions are granted and switched on, so both scans run.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        wifi.isWifiEnabled = true
        // Collection is tied to the logged-in user; logging out stops it.
        LoginFacade.login(app, "13800000000", "u1", "ticket")
        seen = backend.calls().size
    }

    /** The uploaded reports, decoded, by collect type (1 Bluetooth, 2 Wi-Fi). */
    private fun reports(): Map<Int, JSONObject> = backend.calls().drop(seen).filter { it.path.endsWith("dUploadDeviceReportMsg") }.map {
        // Each upload body holds the report as Base64-encoded JSON under "param".
        JSONObject(String(Base64.decode(JSONObject(it.body).getString("param"), Base64.DEFAULT)))
    }.associateBy { it.getInt("collect_type") }

    @Test
    fun collectPushScansBothRadiosAndUploadsWhatTheyFound() {
        // backParams from the push comes back as back_params in each report.
        TestApp.dmc(991006, """{"backParams":"bp1"}""")
        TestApp.idle()
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:FF")
        // The RSSI extra is sent as a short. The package is set so the broadcast reaches only this
        // app.
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
            .putExtra(BluetoothDevice.EXTRA_RSSI, (-40).toShort()).setPackage(app.packageName))
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED).setPackage(app.packageName))
        shadowOf(wifi).setScanResults(listOf(ScanResult().apply { SSID = "Depot"; BSSID = "11:22:33:44:55:66"; level = -60 }))
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).setPackage(app.packageName))
        TestApp.await { reports().size == 2 }
        val bt = reports().getValue(1)
        assertEquals("bp1", bt.getString("back_params"))
        assertEquals("AA:BB:CC:DD:EE:FF", bt.getJSONArray("devices").getJSONObject(0).getString("address"))
        // Bluetooth is on, so the reported toggle status is 1.
        assertEquals(1, bt.getInt("toggle_status"))
        assertEquals("Depot", reports().getValue(2).getJSONArray("devices").getJSONObject(0).getString("name"))
    }

    @Test
    fun scansThatFindNothingTimeOutAfterTheConfiguredTime() {
        // Worked numbers: with limits of 45 s for Bluetooth and 5 s for Wi-Fi, after 20 s only the
        // Wi-Fi report is in, flagged as a timeout. After 25 s more (45 s in total) the Bluetooth
        // report follows, and the latest timeout event carries 45.
        Apollo.setToggle("hhdriver_safety_collect_config", true, mapOf("bt_scan_timeout_second" to 45, "wifi_scan_timeout_second" to 5))
        TestApp.dmc(991006, """{}""")
        TestApp.idle()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        TestApp.await { reports().size == 1 }
        assertTrue(reports().getValue(2).getBoolean("timeout"))
        assertEquals(20L, OmegaSDK.events().last { it.key == "hh_safety_collect_timeout_bt" }.value["timeout_second"])
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))
        TestApp.await { reports().size == 2 }
        assertEquals(45L, OmegaSDK.events().last { it.key == "hh_safety_collect_timeout_bt" }.value["timeout_second"])
    }

    @Test
    fun logoutStopsCollectingAndTheNextPushIsNotHeard() {
        TestApp.dmc(991006, """{}""")
        TestApp.idle()
        // After logout, even 30 s of scan time produces no report and no timeout event, and a new
        // push is not acted on.
        LoginFacade.logout(app, 0)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        TestApp.dmc(991006, """{}""")
        TestApp.idle()
        // A real-time pause lets any upload made off the main looper reach the server before
        // asserting that none did.
        Thread.sleep(300)
        assertTrue(reports().isEmpty())
        assertTrue(OmegaSDK.events().none { it.key == "hh_safety_collect_timeout_bt" })
    }

    @Test
    fun deviceStatusCodes() {
        assertEquals(1, ReportStatustUtil.getWifiToggleStatus())
        wifi.isWifiEnabled = false
        assertEquals(0, ReportStatustUtil.getWifiToggleStatus())
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        assertEquals(0, ReportStatustUtil.getBluetoothToggleStatus())
        assertEquals(1, ReportStatustUtil.getLocatePermsGrantStatus())
        // Denying coarse location alone gives 0, even though fine location is still granted.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        assertEquals(0, ReportStatustUtil.getLocatePermsGrantStatus())
        // The bond state "bonded" maps to 1; null maps to 0.
        assertEquals(1, ReportStatustUtil.getBluetoothBondState("bonded"))
        assertEquals(0, ReportStatustUtil.getBluetoothBondState(null))
    }
}
