package com.peltelin.driver.app

import android.app.Application
import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.api.SecurityInitParams
import com.didi.sdk.business.api.SecurityReportService
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.api.model.dialog.DialogConfig
import com.didi.sdk.business.core.home.util.BannerOmegaControlApollo
import com.didi.sdk.business.core.modesettings.apollo.ModeSettingControlApollo
import com.didi.sdk.business.core.msg.api.MsgTTSInterceptorServiceProvider
import com.didi.sdk.business.core.msg.api.config.MsgCenterConfig
import com.didi.sdk.business.core.msg.registerpush.RegisterPushControlApollo
import com.didi.sdk.business.core.safety.collect.SafetyCollectManager
import com.didi.sdk.business.core.setting.pageomega.PageOmegaControl
import com.didi.sdk.business.core.smartcall.api.SmartCallManager
import com.didi.sdk.business.core.smartcall.api.config.IUploadCallStatus
import com.didi.sdk.business.core.smartcall.api.config.SmartCallConfig
import com.didi.sdk.tools.widgets.graystyle.GreyStyleManager
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagSpStorage
import com.didichuxing.foundation.service.ServiceLocator
import com.peltelin.driver.app.third.apollo.ApolloInitHelper
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper
import com.peltelin.driver.app.third.config.ConfigInitHelper
import com.peltelin.driver.app.third.drn.DRNInitHelper
import com.peltelin.driver.app.third.location.LocationInitHelper
import com.peltelin.driver.app.third.pay.PayInitHelper
import com.peltelin.driver.app.third.safetygod.SafetyGodInitHelper
import com.peltelin.driver.app.third.toast.ToastInitHelper
import com.peltelin.driver.app.third.upgrade.UpgradeInitHelper
import com.peltelin.driver.gray.GrayWhitePages
import com.peltelin.driver.gray.net.DriverGreyStyleFlagRequest
import com.peltelin.driver.message.HHCardFactory
import com.peltelin.driver.message.HHMsgData
import com.peltelin.driver.message.TTSInterceptor
import com.peltelin.driver.order_serving.serving.util.ServingRecoverControlApollo
import com.peltelin.driver.other.privacy.PrivacyProtocolManager
import com.didi.speech.res.SpeechResManager
import com.didi.tools.performance.hook.utils.SpUtils
import com.didi.tools.performance.safety.SafetyInitializer
import com.didichuxing.afanty.omega.init.OmegaInitializer
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager
import com.peltelin.driver.order_serving.OrderServingActivity
import com.peltelin.driver.smartcall.SmartCallNotification
import com.peltelin.driver.smartcall.SmartCallView
import com.peltelin.driver.smartcall.SmartCallingBiz

/**
 * The app's Application (named in the manifest). Until the privacy protocol is agreed only the
 * context holder is set up; the full start runs once it is (the process restarts after agreeing).
 */
class DriverApplication : Application() {

    override fun onCreate() {
        // Set before anything else, because getInstance on the lateinit throws until this runs.
        instance = this
        super.onCreate()
        // Set up before the privacy check, so the context holder is there even before agreement.
        AppContextProvider.getInstance().init(this)
        // Without agreement nothing below starts in this process.
        if (PrivacyProtocolManager.shouldInitApplication()) {
            initApplication()
        }
    }

    /** The full start: remote toggles first, then the sign-in dependencies and the other services. */
    fun initApplication() {
        // Runs first, because the toggle reads below need the experiment service.
        ApolloInitHelper.init(this)
        // Switches kept for the next start: reading them now starts their toggle listeners.
        BannerOmegaControlApollo.getBannerOmegaControl()
        ModeSettingControlApollo.modeSettingControl
        RegisterPushControlApollo.getRegisterPushParamControl()
        PageOmegaControl.pageOmegaControl
        ServingRecoverControlApollo.getServingRecoverControl()
        // Sign-in comes before config, location and the other services that use it.
        PrivacyProtocolManager.initPassport(this)
        ConfigInitHelper.init(this)
        LocationInitHelper.init(this)
        DRNInitHelper.init(this)
        PayInitHelper.init(this)
        SafetyGodInitHelper.init(this)
        ToastInitHelper.init(this)
        UpgradeInitHelper.init(this)
        // Dialog actions are tracked as "hh_dialog_action", and button schemes open through the
        // router.
        DialogManager.getInstance().init(DialogConfig.build {
            app(this@DriverApplication)
            callback(object : DialogConfig.Callback {
                override fun notifyDialogAction(params: Map<String, Any?>) {
                    EventTracker.getInstance().trackEvent("hh_dialog_action", params)
                }

                override fun handleButtonSchemeClick(
                    activity: android.app.Activity,
                    buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo
                ) {
                    UrlRouter.getInstance().open(activity, buttonInfo.scheme)
                }
            })
        })
        GreyStyleManager.init(this, DriverGreyStyleFlagRequest(), GreyStyleFlagSpStorage(this), GrayWhitePages.whitePages)
        // When no security service is registered, get() gives null and init is skipped.
        ServiceLocator.getService(SecurityReportService::class.java).get()?.init(SecurityInitParams(this, true))
        SmartCallManager.getInstance().init(SmartCallConfig.build {
            uploadCallStatus(object : IUploadCallStatus {
                // The fifth argument is always null here.
                override fun uploadCallStatus(phoneId: String?, phoneType: Int?, status: Int, oid: String?) {
                    SmartCallingBiz.uploadCallStatus(phoneId, phoneType, status, oid, null)
                }
            })
            createSmartCallView(SmartCallView())
            openNotification(SmartCallNotification())
        })
        // A global assignment: the last config built replaces any earlier one.
        MsgCenterConfig.instance = MsgCenterConfig.build {
            cardFactory(HHCardFactory())
            msgData(HHMsgData())
        }
        MsgTTSInterceptorServiceProvider.interceptor = TTSInterceptor()
        // Registered each time initApplication runs; a second run would register the opener twice.
        BroadOrderManager.getInstance().getStriveResultDispatcher().registerListener(OrderServingActivity.Opener)
        SafetyCollectManager.init()
        AudioRecorderInitHelper.init(this)
        OmegaInitializer.init(this)
        SpUtils.instance.init(this)
        SafetyInitializer.getInstance().initialize(this)
        SpeechResManager.instance.init(this)
    }

    companion object {
        /**
         * Reading this before onCreate throws.
         */
        private lateinit var instance: DriverApplication

        @JvmStatic
        fun getInstance(): DriverApplication = instance
    }
}
