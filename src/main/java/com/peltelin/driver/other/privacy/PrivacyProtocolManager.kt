/*
 * Keeps a launcher-page flag in SharedPreferences and reacts to login and logout broadcasts by
 * rewriting that flag, restarting the launcher, or ending the process. observeLoginState first
 * corrects the stored flag from the privacy-agreement and signed states, then registers this
 * object once as the login and logout receiver. initPassport starts the dependency libraries,
 * builds the agreement links shown at login, and hands them to DriverInfoService. WebHandler sets
 * up the privacy WebView so that openbrowse links go to an external browser, deep-link login links
 * go to gotoLogin, and all other links load in place.
 */
package com.peltelin.driver.other.privacy

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Process
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.IntDef
import androidx.core.content.edit
import androidx.core.net.toUri
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DeepLinkRouter
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceInitConfig
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.TrackingConfig
import com.didi.sdk.business.api.TrackingService
import com.didi.sdk.business.api.WebPageTracker
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.passport.PassportManager
import com.didi.sdk.tools.utils.MainThreadScheduler
import com.didichuxing.omega.sdk.analysis.OMGUserStateSetting
import com.didichuxing.omega.sdk.analysis.OmegaWebViewClient
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.R
import com.peltelin.driver.app.AppBrand
import com.peltelin.driver.app.DriverApplication
import com.peltelin.driver.app.third.hybrid.HybridInitHelper
import com.peltelin.driver.app.third.image.ImageInitHelper
import com.peltelin.driver.app.third.crash.CrashInitHelper
import com.peltelin.driver.app.third.net.NetInitHelper
import com.peltelin.driver.app.third.push.PushInitHelper
import com.peltelin.driver.app.third.map.MapInitHelper
import com.peltelin.driver.app.third.log.LogInitHelper
import com.peltelin.driver.launcher.LauncherActivity
import com.peltelin.driver.util.AppExitHelper

/**
 * 隐私协议相关：启动页标记、登录状态监听及协议页 WebView 处理
 */
object PrivacyProtocolManager : BroadcastReceiver() {

    const val TAG = "PrivacyProtocolManager -> "

    /** 已同意隐私协议时返回 true */
    fun shouldInitApplication(): Boolean = PrivacyStore.getInstance().isPrivacyAgreed()

    /**
     * Delegates to LocalStorage, which updates its in-memory copy first and then commits the value
     * to disk synchronously.
     */
    fun saveLauncherSetupPage(@LocalStorage.Companion.LauncherSetupPage pageFlag: Int) = localStorage.saveLauncherSetupPage(pageFlag)

    @LocalStorage.Companion.LauncherSetupPage
    fun getLauncherSetupPage(): Int = localStorage.getLauncherSetupPage()

    /**
     * Built on first access to this object; it reads the preference only once, so later reads come
     * from its in-memory field.
     */
    private val localStorage = LocalStorage(DriverApplication.getInstance())
    /**
     * One instance is shared by the clients of every WebView passed to configPrivacyWebView.
     */
    val webHandler by lazy { WebHandler() }

    /**
     * The stored flag is corrected on every call, but the guard below stops repeated calls from
     * registering the receivers a second time.
     */
    fun observeLoginState() {
        checkLauncherSetupPage()
        // 登录、登出广播只注册一次
        if (!loginReceiverRegistered) {
            loginReceiverRegistered = true
            PassportManager.registerLoginReceiver(this)
            PassportManager.registerLogoutReceiver(this)
        }
    }

    /**
     * initPassport runs before logout so that DriverInfoService already has its law list and
     * signed check; only an Activity context is finished afterwards.
     */
    fun gotoLogin(context: Context) {
        initPassport(context)
        DriverInfoService.getInstance().logout(false, context)
        (context as? Activity)?.finish()
    }

    /**
     * With the kf protocol enabled the list gets one entry, otherwise two (user agreement and
     * privacy policy); any Law.create that returns null is skipped, so the list can end up shorter
     * or even empty.
     */
    fun initPassport(app: Context) {
        initPassportDepLibrary()
        val lawList = ArrayList<DriverInfoServiceProvider.Law>()
        val resource = app.resources
        if (AppInfoService.getInstance().isKfProtocolEnabled()) {
            val title = resource.getString(R.string.kf_main_login_customer_service_protocol_lint)
            val color = resource.getColor(R.color.hh_login_protocol_color)
            // The two %s placeholders are filled in order with the scene "app_login" and the
            // Baichuan app id.
            val url = "https://page.driver.example/kf-driver-biz/kf-baichuan-policy-agreement/index.html?mode=2&bc_scene=%s&bc_appid=%s".let {
                String.format(it, "app_login", AppInfoService.getInstance().getBaichuanAppId())
            }
            DriverInfoServiceProvider.Law.create(title, color, url)?.let {
                lawList.add(it)
            }
        } else {
            DriverInfoServiceProvider.Law.create(
                resource.getString(R.string.hh_main_login_customer_service_protocol_lint),
                resource.getColor(R.color.hh_login_protocol_color), AppBrand.getUserAgreementUrl()
            )?.let {
                lawList.add(it)
            }
            DriverInfoServiceProvider.Law.create(
                resource.getString(R.string.hh_main_login_privacy_policy_protocol_lint),
                resource.getColor(R.color.hh_login_protocol_color), AppBrand.getPrivacyPolicyUrl()
            )?.let {
                lawList.add(it)
            }
        }
        // The law list is fixed when this runs, but isPrivacyProtocolSigned calls
        // shouldInitApplication on each query, so it reflects an agreement recorded later.
        DriverInfoService.getInstance().setInitConfig(app, object : DriverInfoServiceInitConfig {
            override fun getLawList(): List<DriverInfoServiceProvider.Law> {
                return lawList
            }

            override fun isPrivacyProtocolSigned(): Boolean {
                return shouldInitApplication()
            }
        })
    }


    /**
     * Starts the libraries one after another on the application context; the partial-authorization
     * state is read twice, once for the OmegaSDK user state and once for the tracking config.
     */
    private fun initPassportDepLibrary() {
        ImageInitHelper.init(DriverApplication.getInstance())
        LogInitHelper.init(DriverApplication.getInstance())
        CrashInitHelper.init(DriverApplication.getInstance())

        // 部分授权的用户需要把 Omega 的用户状态设为 OMGUserStatePartialAuthorized
        if (PrivacyStore.getInstance().isPartialAuthorized()) {
            OmegaSDK.setUserState(OMGUserStateSetting.OMGUserState.OMGUserStatePartialAuthorized)
        }
        NetInitHelper.init(DriverApplication.getInstance())
        PushInitHelper.init(DriverApplication.getInstance())
        MapInitHelper.init(DriverApplication.getInstance())
        HybridInitHelper.init(DriverApplication.getInstance())
        TrackingService.getInstance().setConfig(
            TrackingConfig.Builder()
                .setPartialAuthorized(PrivacyStore.getInstance().isPartialAuthorized())
                .build(DriverApplication.getInstance())
        )
    }

    /**
     * 根据隐私协议和登录状态校正保存的启动页标记
     */
    private fun checkLauncherSetupPage() {
        // Example: with no agreement, a stored 2 (HOME) becomes 1 (BROWSE) and a stored 3 (LOGIN)
        // is kept; with an agreement, signed gives 4 and unsigned gives 2.
        val pageFlag = localStorage.getLauncherSetupPage()
        val target = if (!shouldInitApplication()) {
            if (pageFlag == LocalStorage.LAUNCHER_SETUP_PAGE_LOGIN) {
                LocalStorage.LAUNCHER_SETUP_PAGE_LOGIN
            } else {
                LocalStorage.LAUNCHER_SETUP_PAGE_BROWSE
            }
        } else {
            // Once agreed, the flag follows the signed state, matching the values written by
            // onReceive.
            if (DriverInfoService.getInstance().isPrivacyProtocolSigned()) {
                LocalStorage.LAUNCHER_SETUP_PAGE_PRIVACY_DIALOG
            } else {
                LocalStorage.LAUNCHER_SETUP_PAGE_HOME
            }
        }
        // Writes only when the value changes, which saves a synchronous commit on every call.
        if (target != pageFlag) {
            localStorage.saveLauncherSetupPage(target)
        }
    }

    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    /**
     * Only the two action strings below are handled; other actions, or a null intent, fall through
     * and do nothing.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        when {
            intent?.action == "didi.intent.action.login_success" -> {
                log("onReceive ACTION_ACCOUNT_LOGIN_SUCCESS")
                // Login success always records the privacy-dialog flag, whether or not privacy was
                // already agreed.
                saveLauncherSetupPage(LocalStorage.LAUNCHER_SETUP_PAGE_PRIVACY_DIALOG)
                // On the first agreement the process ends after DELAY_TIME ms, once AppExitHelper
                // has run; if the user had already agreed, LauncherActivity is started instead.
                if (!PrivacyStore.getInstance().isPrivacyAgreed()) {
                    PrivacyStore.getInstance().setPrivacyAgreed(true)
                    // 记录同意隐私协议后，延迟退出 App 并结束进程
                    MainThreadScheduler.postDelayed({
                        AppExitHelper.exit(context)
                        Process.killProcess(Process.myPid())
                        System.exit(0)
                    }, DELAY_TIME.toLong())
                } else {
                    LauncherActivity.start(context, null)
                }
            }
            intent?.action == "didi.intent.action.loginOut_success" -> {
                log("onReceive ACTION_ACCOUNT_LOGOUT_SUCCESS")
                // Logout records the home flag; a login_page_type extra of 1 opens the login page,
                // any other value or a missing extra (default 0) clears the login requirement.
                saveLauncherSetupPage(LocalStorage.LAUNCHER_SETUP_PAGE_HOME)
                // The intent cannot be null here because its action matched; a missing extra reads
                // as 0.
                if (intent?.getIntExtra("login_page_type", 0) == 1) {
                    DriverInfoService.getInstance().showLoginPage()
                } else {
                    DriverInfoService.getInstance().setLoginRequired(false)
                }
            }
        }
    }

    /**
     * 隐私弹窗状态的简单存储
     */
    class LocalStorage(val app: Application) {

        /**
         * A private preferences file that holds only the launcher-page key.
         */
        private val _sp = app.getSharedPreferences(SP_NAME, Application.MODE_PRIVATE)

        @LauncherSetupPage
        @Volatile
        private var _launcherSetupPage: Int = _sp.getInt(SP_KEY_LAUNCHER_SETUP_PAGE, LAUNCHER_SETUP_PAGE_BROWSE).apply {
            log("getLauncherSetupPage: $this")
        }

        /**
         * The volatile field is set before the disk commit, so other threads see the new value
         * before commit=true finishes writing synchronously on the calling thread.
         */
        fun saveLauncherSetupPage(@LauncherSetupPage pageFlag: Int) {
            log("saveLauncherSetupPage: $pageFlag")
            _launcherSetupPage = pageFlag
            _sp.edit(commit = true) {
                putInt(SP_KEY_LAUNCHER_SETUP_PAGE, pageFlag)
            }
        }

        @LauncherSetupPage
        fun getLauncherSetupPage(): Int = _launcherSetupPage

        companion object {
            private const val SP_NAME = "privacy_permis_v2"
            private const val SP_KEY_LAUNCHER_SETUP_PAGE = "launcher_setup_page"

            /** 游客模式 */
            const val LAUNCHER_SETUP_PAGE_BROWSE = 1

            /** App 首页 */
            const val LAUNCHER_SETUP_PAGE_HOME = 2

            /** 登录页 */
            const val LAUNCHER_SETUP_PAGE_LOGIN = 3

            /** 隐私协议同意弹窗 */
            const val LAUNCHER_SETUP_PAGE_PRIVACY_DIALOG = 4

            /**
             * The IntDef only lets lint check that annotated ints are one of 1 to 4; nothing
             * enforces this at runtime.
             */
            @IntDef(
                LAUNCHER_SETUP_PAGE_BROWSE,
                LAUNCHER_SETUP_PAGE_HOME,
                LAUNCHER_SETUP_PAGE_LOGIN,
                LAUNCHER_SETUP_PAGE_PRIVACY_DIALOG,
            )
            @Retention(AnnotationRetention.RUNTIME)
            annotation class LauncherSetupPage
        }
    }

    class WebHandler {
        /**
         * Returns false for a null URL or one that fails to parse; otherwise the Uri overload
         * decides.
         */
        fun handleUrlLoading(context: Context, url: String?): Boolean {
            val uri = runCatching { url?.toUri() }.getOrNull()
            if (uri != null) {
                return handleUrlLoading(context, uri)
            }
            return false
        }

        /**
         * An openbrowse link with a non-blank uri query parameter that parses opens that address
         * with ACTION_VIEW and returns true; a missing, blank or unparsable parameter falls
         * through to false.
         */
        fun handleUrlLoading(context: Context, uri: Uri?): Boolean {
            if (uri?.scheme == "openbrowse") {
                val jumpUrl = uri.getQueryParameter("uri")?.takeIf {
                    it.isNotBlank()
                }
                if (jumpUrl != null) {
                    log("handleUrlLoading url = $uri, jumpUrl = $jumpUrl")
                    val jumpUri = runCatching { jumpUrl.toUri() }.getOrNull()
                    if (jumpUri != null) {
                        // 跳转浏览器
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .setData(jumpUri)
                        )
                        return true
                    }
                }
            } else if (uri?.scheme == DeepLinkRouter.getInstance().getScheme()) {
                val host = uri.host
                if (host == "login") {
                    gotoLogin(context)
                    return true
                }
            }
            return false
        }

        /**
         * Changes the given WebView in place and returns that same instance for chaining.
         */
        fun configPrivacyWebView(webview: WebView): WebView {
            webview.settings.apply {
                javaScriptEnabled = true
                setSupportZoom(true)
                builtInZoomControls = true
                useWideViewPort = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                loadWithOverviewMode = true
            }
            webview.webViewClient = OmegaWebViewClient(object : WebViewClient() {
                // The init block runs once, when the client is created during configuration, and
                // passes null if the WebView's context is not an Activity.
                init {
                    WebPageTracker.getInstance().onPageOpened(webview.context as? Activity)
                }

                // 先交给 WebHandler 处理特殊链接，未处理的在当前 WebView 中加载
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Always returns true, so the WebView never loads a URL by itself; links the
                    // handler does not take are loaded here explicitly.
                    if (!webHandler.handleUrlLoading(view.context, url)) {
                        view.loadUrl(url)
                    }
                    return true
                }

                override fun onLoadResource(view: WebView?, url: String?) {
                    // If normalizeUrl throws or returns null, the raw URL is used; a null URL is
                    // not passed to super at all.
                    val normalizedUrl = runCatching { NetManager.normalizeUrl(url) }.getOrNull() ?: url
                    if (normalizedUrl != null) {
                        super.onLoadResource(view, normalizedUrl)
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The loaded event follows the opened event from the init block, with null if
                    // the context is not an Activity.
                    WebPageTracker.getInstance().onPageLoaded(view?.context as? Activity)
                }
            })
            return webview
        }

    }

    /**
     * Delay in milliseconds between recording the first agreement and exiting the process in
     * onReceive.
     */
    private const val DELAY_TIME = 500
    /**
     * Read and set only in observeLoginState.
     */
    private var loginReceiverRegistered = false
}
