package com.didi.drn

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import com.didi.drn.api.logger.DRNLogger
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.container.DrnContainer
import com.didi.drn.core.DRNHeadlessJsTaskConfig
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.datamodel.InstanceInfo
import com.didi.drn.download.pkg.BundleDownloadManager
import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.model.AssetBundleModel
import com.didi.drn.download.pkg.model.DownloadModel
import com.didi.drn.exception.errorview.DefaultErrorViewDelegate
import com.didi.drn.exception.interceptors.ErrorViewInterceptor
import com.didi.drn.exception.interceptors.ExceptionChainImpl
import com.didi.drn.exception.interceptors.ExceptionRequest
import com.didi.drn.lifecycle.DRNState
import com.didi.drn.util.Logger
import com.didi.drn.util.interceptor.Request
import com.didi.sdk.business.api.DRNEngine
import com.didi.sdk.business.api.KVStorageManager
import com.didi.sdk.foundation.drn.core.DriverDRNApollo
import com.didi.sdk.foundation.drn.kfarm.makeRespMap
import com.didi.sdk.foundation.drn.kfarm.removeAndCleanContext
import com.didi.sdk.foundation.drn.kfarm.resolveAsync
import com.didi.sdk.foundation.net.LocalBackend
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.core.BundleUpdater
import com.draberio.bundle.manager.core.DRNUpdater
import com.draberio.bundle.manager.model.BundleInfo
import com.draberio.bundle.manager.model.DRNBundleResult
import com.draberio.bundle.manager.repo.BundleRepo
import com.draberio.bundle.manager.util.getPollingInterval
import com.draberio.bundle.manager.util.isAllowBundleManagerInit
import com.draberio.bundle.manager.util.transToDownloadModel
import com.facebook.drn.api.ErrorViewDelegate
import com.facebook.react.ReactHost
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.didi.unifylogin.api.LoginFacade
import com.peltelin.driver.TestApp
import com.peltelin.driver.app.DriverApplication
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.ref.WeakReference
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class DrnTest {
    /** The bundle server client is made once per process, on the first address it is given. */
    private companion object {
        /**
         * Shared by every test, because a backend made per test would get an address the client
         * never sees.
         */
        val backend = LocalBackend()
    }

    private val app get() = DriverApplication.getInstance()
    private val logged = mutableListOf<String>()
    /**
     * Taken when the test instance is built, so lastUpdate >= started means a query made since
     * this test's start.
     */
    private val started = System.currentTimeMillis()

    @Before
    fun start() {
        // The answer is set before startup so that the startup query installs nothing from the
        // server.
        backend.answer("bundle/api/batch/query", """{"code":0,"data":{"bundles":[]}}""")
        TestApp.startAgreed(backend)
        // The logger is swapped in after startup, so only messages from this point on are
        // recorded.
        Logger.setLogger(object : DRNLogger() {
            override fun log(msg: String) {
                logged.add(msg)
            }
        })
    }

    /**
     * use closes the zip, writing its central directory, before toByteArray reads the bytes.
     * Entries are kept in the given order and the text is encoded as UTF-8.
     */
    private fun zip(vararg files: Pair<String, String>): ByteArray = ByteArrayOutputStream().also { bytes ->
        ZipOutputStream(bytes).use { zip -> files.forEach { (name, text) -> zip.putNextEntry(ZipEntry(name)); zip.write(text.toByteArray()) } }
    }.toByteArray()

    /**
     * Lowercase hex with two characters per byte, giving 32 characters for MD5.
     */
    private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    /**
     * Passing md5 lets a test serve content whose digest doesn't match it.
     */
    private fun bundle(name: String, version: String, content: ByteArray, md5: String = md5(content)): BundleInfo {
        backend.serve("bundles/$name-$version.zip", content)
        // The size is the real byte count of the served zip.
        return BundleInfo(name, version, "${backend.url()}bundles/$name-$version.zip", md5, content.size.toLong(), 1)
    }

    private fun lookup(name: String): DRNBundleResult {
        var found: DRNBundleResult? = null
        DRNBundleManager.getBundle(name) { found = it }
        // This relies on getBundle calling back before it returns; otherwise !! throws.
        return found!!
    }

    @Test
    fun headlessTaskRunsOnTheJsContextWithItsBundle() {
        // The second task comes while the JS context is still being created.
        DRNServiceManager.startTask(DRNHeadlessJsTaskConfig("syncOrders", Arguments.createMap(), "assets://drn/orders.bundle"))
        DRNServiceManager.startTask(DRNHeadlessJsTaskConfig("syncOrders", Arguments.createMap(), "assets://drn/orders.bundle"))
        // Both tasks must start and finish, so the second task, which arrives during setup, is not
        // dropped.
        TestApp.idle()
        assertEquals(2, logged.count { it.contains("onHeadlessJsTaskStart") })
        assertEquals(2, logged.count { it.contains("onHeadlessJsTaskFinish") })
    }

    @Test
    fun containerContractHasItsDefaults() {
        val container = object : DrnContainer {
            override fun getReactHost(): ReactHost? = null
            override fun attachReactNative(reactHost: ReactHost) {}
            override fun getDelegate(): DRNBusinessDelegate? = null
            override fun setDelegate(delegate: DRNBusinessDelegate) {}
            override fun setContainerState(state: Int) {}
            override fun getContainerState() = 0
            override fun fetchArguments(instanceInfo: InstanceInfo, bundle: JSONObject?) {}
            override fun acquirePageInfo() = JSONObject()
            override fun reload(context: Context, reason: String) = false
            override fun showErrorView(errorViewDelegate: ErrorViewDelegate) {}
            override fun onPause(activity: android.app.Activity?) {}
            override fun onResume(activity: android.app.Activity?) {}
            override fun onDestroy(activity: android.app.Activity?) {}
        }
        // These come from the interface defaults, because the object above doesn't override them.
        assertEquals(DRNInstanceState.UNKNOWN, container.getCurEngineState())
        assertTrue(container.onPerformanceItem("render", 5).isEmpty())
        assertFalse(container.getReloadState())
        assertNull(container.createSurface(app, android.widget.FrameLayout(app), "Home", null as android.os.Bundle?, 0))
    }

    @Test
    fun remoteBundleIsDownloadedVerifiedUnzippedAndInstalled() {
        val content = zip("index.android.bundle" to "page()")
        // The zip is downloaded, checked against its MD5, unpacked, then installed under its name.
        val ok = runBlocking { BundleDownloadManager.download(app, bundle("home", "2.0", content).transToDownloadModel()).await() }
        assertEquals(BundleDownloadState.Success.state(), ok.state)
        val found = lookup("home")
        assertEquals("page()", File(found.path, "index.android.bundle").readText())
        // The digest here doesn't match the content, so the download must fail the check.
        val bad = runBlocking { BundleDownloadManager.download(app, bundle("orders", "1.0", content, md5 = "0".repeat(32)).transToDownloadModel()).await() }
        assertEquals(BundleDownloadState.MD5CheckFailed.state(), bad.state)
        // A bundle that fails the check must not be installed.
        assertFalse(lookup("orders").success)
        assertTrue(DRNBundleManager.getBundlesPath(app).endsWith("drn_bundles"))
    }

    @Test
    fun assetBundleIsInstalledAtStartAndAMissingOneFails() {
        // The asset base bundle is installed asynchronously at startup, so wait for it instead of
        // checking at once.
        TestApp.await { lookup("drn-base").success }
        var base: DRNBundleResult? = null
        DRNBundleManager.getBaseBundle { base = it }
        assertEquals("1.0", base!!.version)
        // A missing asset path gives AssetCopyFailed instead of throwing.
        val missing = runBlocking { BundleDownloadManager.handleAssetBundle(app, AssetBundleModel("drn/none.bundle", "none", "1")).await() }
        assertEquals(BundleDownloadState.AssetCopyFailed.state(), missing.state)
    }

    @Test
    fun startQueriesTheServerWithTheInstalledBundlesAndInstallsTheNewOnes() {
        // Waits for the startup query so that the recorded request is the one the startup made.
        TestApp.await { BundleUpdater.lastUpdate >= started }
        val request = JSONObject(backend.calls().last { it.path.endsWith("batch/query") }.body)
        assertEquals("android", request.getString("platform"))
        // The query lists the bundles already installed.
        assertTrue(request.getString("bundles").contains("drn-base"))
        val info = bundle("trips", "3.1", zip("index.android.bundle" to "trips()"))
        backend.answer("bundle/api/batch/query", """{"code":0,"data":{"bundles":[{"name":"trips","version":"3.1","url":"${info.url}","md5":"${info.md5}","size":1,"priority":2}]}}""")
        // The bundle in the answer is downloaded and installed by this update.
        runBlocking { BundleUpdater().update() }
        assertEquals("3.1", lookup("trips").version)
    }

    @Test
    fun serverUpdateOutlivesARestartAndQueriesCarryTheSignInAndTheAppVersion() {
        TestApp.await { BundleUpdater.lastUpdate >= started }
        val info = bundle("drn-base", "1.1", zip("index.android.bundle" to "base()"))
        backend.answer("bundle/api/batch/query", """{"code":0,"data":{"bundles":[{"name":"drn-base","version":"1.1","url":"${info.url}","md5":"${info.md5}","size":1,"priority":2}]}}""")
        runBlocking { BundleUpdater().update() }
        // Cleared before the restart, so 1.1 can only come from the installed copy.
        backend.answer("bundle/api/batch/query", """{"code":0,"data":{"bundles":[]}}""")
        val updated = BundleUpdater.lastUpdate
        TestApp.startAgreed(backend)
        // Strictly greater, so the wait is for the restart's own query and not the earlier one.
        TestApp.await { BundleUpdater.lastUpdate > updated }
        assertEquals("1.1", lookup("drn-base").version)
        // After the restart the query reports the installed 1.1.
        assertTrue(JSONObject(backend.last("batch/query").body).getString("bundles").contains("1.1"))
        // Sign in so that the next query carries the new token.
        LoginFacade.login(app, "138", "u1", "t9")
        runBlocking { BundleUpdater().update() }
        val request = JSONObject(backend.last("batch/query").body)
        // The token and the app version are both sent in the query body.
        assertEquals(listOf("t9", "1.0"), listOf(request.getString("token"), request.getString("appVersion")))
    }

    @Test
    fun missingBundleIsFetchedOnItsOwn() {
        val info = bundle("wallet", "1.2", zip("index.android.bundle" to "wallet()"))
        backend.answer("bundle/api/single/query", """{"code":0,"data":{"bundle":{"name":"wallet","version":"1.2","url":"${info.url}","md5":"${info.md5}"}}}""")
        // The first lookup misses and starts a fetch of just that bundle in the background.
        assertFalse(lookup("wallet").success)
        TestApp.await { lookup("wallet").success }
        // The single query names the missing bundle.
        assertEquals("wallet", JSONObject(backend.last("single/query").body).getString("bundleName"))
        backend.answer("bundle/api/single/query", """{"code":5}""")
        runBlocking { DRNUpdater.checkUpdateSingleBundle("gone") }
        // A nonzero code is logged, not thrown.
        assertTrue(logged.any { it.contains("checkUpdateSingleBundle") })
        // The repo still returns the response with its code instead of null.
        assertEquals(5, runBlocking { BundleRepo().requestSingleBundle("gone", "") }!!.code)
    }

    @Test
    fun bundleSwitchesAndIntervalsComeFromToggles() {
        assertTrue(isAllowBundleManagerInit())
        // The default is 120_000 ms. The toggle gives seconds, so 30 becomes 30_000 ms.
        assertEquals(120_000L, getPollingInterval())
        Apollo.setToggle("switch_drn_init", true, mapOf("update_polling_interval" to 30))
        assertEquals(30_000L, getPollingInterval())
        Apollo.setToggle("hhdriver_drn_enable", true, emptyMap<String, Any>())
        // The enable toggle is mirrored into KV storage.
        assertTrue(KVStorageManager.getInstance().getStorage("storage_drn_enable").getBoolean("key_storage_drn_enable", false))
        Apollo.setToggle("hhdriver_drn_page_config", true, mapOf("home" to "v2"))
        assertEquals("v2", DriverDRNApollo.getDrnPageConfig("home"))
    }

    @Test
    fun fatalJsExceptionShowsThePageOwnErrorViewOrTheDefault() {
        val shown = mutableListOf<ErrorViewDelegate>()
        val own = object : ErrorViewDelegate {
            override fun createContentView(context: Context, onClick: () -> Any) = View(context)
        }
        var delegate: DRNBusinessDelegate? = null
        // Only showErrorView and getDelegate answer; every other call returns null.
        val container = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DrnContainer::class.java)) { _, m, args ->
            when (m.name) {
                "showErrorView" -> shown.add(args[0] as ErrorViewDelegate).let { null }
                "getDelegate" -> delegate
                else -> null
            }
        } as DrnContainer
        // A chain of one interceptor starting at index 0, where value tells whether the error was
        // handled.
        fun raise(json: String) = ExceptionChainImpl(listOf(ErrorViewInterceptor()), 0, Request(ExceptionRequest(JSONObject(json), container)))
            .proceed(Request(ExceptionRequest(JSONObject(json), container))).value
        // A non-fatal error isn't handled and shows no view.
        assertFalse(raise("""{"message":"soft"}"""))
        assertTrue(shown.isEmpty())
        raise("""{"isFatal":true}""")
        // A fatal error with no delegate falls back to the default view.
        assertTrue(shown.single() is DefaultErrorViewDelegate)
        delegate = DRNBusinessDelegate().apply { errorViewDelegate = own }
        raise("""{"isFatal":true}""")
        // A delegate's own error view is used instead of the default.
        assertSame(own, shown.last())
        var retried = false
        val view = DefaultErrorViewDelegate().createContentView(app) { retried = true; Unit } as ViewGroup
        // Child 1 is the retry control, so this depends on the layout's child order.
        view.getChildAt(1).performClick()
        assertTrue(retried)
    }

    @Test
    fun appAndContainerStatesReachTheirListenersAndTheScreenOwnsItsViews() {
        val heard = mutableListOf<String>()
        DRNState.addAppObserver(object : DRNState.DRNAppStateListener {
            override fun onActive() { heard.add("active") }
            override fun onBackground() { heard.add("background") }
        })
        DRNState.addDRNContainerObserver(object : DRNState.DRNContainerStateListener {
            override fun onAppear() { heard.add("appear") }
            override fun onDisAppear() { heard.add("disappear") }
        })
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Idling delivers the active state from the new activity.
        TestApp.idle()
        val content = View(screen.get())
        screen.get().setContentView(content)
        // setContentView makes the activity the view tree's saved-state owner.
        assertSame(screen.get(), content.findViewTreeSavedStateRegistryOwner())
        DRNState.onAppear()
        screen.pause().stop()
        // Going to the background is reported after a delay, so the clock is advanced 2 s. No
        // disappear is expected because onDisAppear isn't called.
        shadowIdleFor(2)
        assertEquals(listOf("active", "appear", "background"), heard)
    }

    private fun shadowIdleFor(seconds: Long) =
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds))

    @Test
    fun engineTracesEventsAndReadsExperiments() {
        val trace = DRNEngine.getInstance().config.trace
        trace.trace("drn_page_view", mapOf("page" to "home"))
        assertEquals("home", OmegaSDK.events().last { it.key == "drn_page_view" }.value["page"])
        // The default is returned while the toggle is absent.
        assertEquals(3, trace.getApolloExperimentIntValue("drn_exp", "retries", 3))
        Apollo.setToggle("drn_exp", true, mapOf("retries" to 7, "hit_group" to "B"))
        assertEquals(7, trace.getApolloExperimentIntValue("drn_exp", "retries", 3))
        // After the toggle is set, both the value and the hit group come from its params.
        assertEquals("B", trace.hitGroup("drn_exp"))
        Logger.log("Bundle", "ready")
        // The log format is "[ DRN ] tag:-- message".
        assertEquals("[ DRN ] Bundle:-- ready", logged.last())
    }

    @Test
    fun replyHelpers() {
        val map = makeRespMap(0, "ok", Arguments.createMap().apply { putInt("n", 1) })
        // The payload is placed under "data".
        assertEquals(mapOf("n" to 1), map.toHashMap()["data"])
        var resolved: Any? = null
        resolveAsync(1, "bad", object : Promise {
            override fun resolve(value: Any?) { resolved = value }
        })
        // The message is put under errMessage and passed to resolve.
        assertEquals("bad", (resolved as com.facebook.react.bridge.WritableMap).toHashMap()["errMessage"])
        val context = ReactApplicationContext(app)
        val refs = mutableListOf(WeakReference(context), WeakReference(ReactApplicationContext(app)))
        // Only the reference to the given context is removed, and the other is kept.
        refs.removeAndCleanContext(context)
        assertEquals(1, refs.size)
    }
}
