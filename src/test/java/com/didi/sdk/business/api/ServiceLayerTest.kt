package com.didi.sdk.business.api

import com.didi.sdk.business.api.app.AppApi
import com.didi.sdk.business.api.dmc.DmcMessage
import com.didi.sdk.business.api.messaging.DiPushManager
import com.didi.sdk.foundation.net.LocalBackend
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.push.PushClient
import com.didi.sdk.tpush.config.DeviceInfo
import com.didi.security.wireless.adapter.SecurityWrapper
import com.didi.unifylogin.api.LoginFacade
import com.didichuxing.foundation.service.ServiceLocator
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.TestApp
import com.peltelin.driver.smartcall.SecurityCallDmcReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class ServiceLayerTest {
    /**
     * A new backend for each test, stopped after it.
     */
    private val backend = LocalBackend()

    @Before
    fun start() {
        TestApp.startAgreed(backend)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun appInfoFacadeReadsTheRegisteredAppInfo() {
        assertEquals("com.peltelin.driver", AppApi.getInstance().packageName)
        assertEquals(2, AppApi.getInstance().platform)
    }

    @Test
    fun dmcMessageCarriesHeaderAndParsedBody() {
        // The header fields come from the request and the body is parsed from JSON.
        val req = UnifyReq.Builder().id(7).msg_id("m1").msg_type("990005").business_id(3)
            .msg_body("""{"phone_id":"p9","phone_type":2,"oid":"o1"}""").build()
        val msg = DmcMessage(req, SecurityCallDmcReceiver())
        assertEquals("m1", msg.msgId)
        assertEquals(3, msg.businessId)
        // phone_id in the body is read as data.phoneId.
        assertEquals("p9", msg.data.phoneId)
        assertEquals(2, msg.msg.phoneType)
    }

    @Test
    fun configReloadsWhenPush22Arrives() {
        backend.answer("dGetConfig/index", """{"errno":0,"data":{"server_time":100}}""")
        // Waits for the startup fetch first, so the push must add exactly one more.
        TestApp.await { backend.calls().count { it.path.endsWith("dGetConfig/index") } >= 1 }
        val before = backend.calls().count { it.path.endsWith("dGetConfig/index") }
        PushClient.getClient().receive(22, "{}".toByteArray())
        TestApp.await { backend.calls().count { it.path.endsWith("dGetConfig/index") } == before + 1 }
    }

    @Test
    fun securityEventsAreReportedWithTheDriver() {
        LoginFacade.login(com.peltelin.driver.app.DriverApplication.getInstance(), "138", "u138", "t1")
        val service = ServiceLocator.getService(SecurityReportService::class.java).get()
        service.reportGrabOrder("o42")
        // The event is queued as name:order@uid until the flush.
        assertTrue(SecurityWrapper.pendingEvents().contains("event_grab_order:o42@u138"))
        service.callback.flushEvents()
        assertTrue(SecurityWrapper.sentEvents().contains("event_grab_order:o42@u138"))
        assertNotNull(service.getSecurityToken("x"))
    }

    @Test
    fun connectFailureIsReportedWithTheIpStack() {
        val before = OmegaSDK.events().count { it.key == "socket_conn_callback" }
        // A closed local port makes the connection fail every time.
        PushClient.getClient().option.apply { host = "127.0.0.1"; port = TestApp.closedPort }
        PushClient.getClient().start()
        TestApp.await { OmegaSDK.events().count { it.key == "socket_conn_callback" } > before }
        val event = OmegaSDK.events().last { it.key == "socket_conn_callback" }
        // ip_stack is one of these four values.
        assertTrue(event.value["ip_stack"] in listOf("None", "IPv4", "IPv6", "Dual"))
    }

    @Test
    fun pushConnectionParamsCollectTheDevice() {
        val app = com.peltelin.driver.app.DriverApplication.getInstance()
        val info = DeviceInfo.SystemInfo.collect(app)
        assertEquals("android", info.osName)
        assertEquals(android.os.Build.VERSION.RELEASE, info.osVersion)
    }

    @Test
    fun commonPushListenersAreServedByType() {
        val got = AtomicInteger()
        val listener = object : com.didi.sdk.business.api.messaging.CommonDiPushListener {
            override fun getTargetMsgType() = 2070
            override fun onReceived(msg: String?) {
                if (msg == "hello") got.incrementAndGet()
            }
        }
        DiPushManager.getInstance().registerPushListener(listener)
        PushClient.getClient().receive(2070, "hello".toByteArray())
        // Another type doesn't reach this listener.
        PushClient.getClient().receive(2071, "hello".toByteArray())
        DiPushManager.getInstance().unregisterPushListener(listener)
        // This push arrives after unregistering, so it must not be counted.
        PushClient.getClient().receive(2070, "hello".toByteArray())
        // Delivery may be posted to the looper, so idle before checking the count.
        TestApp.idle()
        assertEquals(1, got.get())
    }
}
