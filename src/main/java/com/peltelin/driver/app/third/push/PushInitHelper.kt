package com.peltelin.driver.app.third.push

import android.app.Application
import com.didi.sdk.business.api.messaging.DiPushManager
import com.didi.sdk.business.api.messaging.PushConfig
import com.didi.sdk.business.core.broadorder.push.BroadOrderPushListeners
import com.didi.sdk.foundation.push.provider.PushInfoProvider
import com.didi.sdk.messagecenter.MessageCenterProvider
import com.didi.sdk.business.core.msg.home.HomeMsgListener
import com.peltelin.driver.R
import com.peltelin.driver.app.third.net.CommonNetParams
import com.peltelin.driver.app.third.audiorecorder.push.OrderServingRecordDmcMsgReceiver
import com.peltelin.driver.app.third.net.NetInitHelper
import com.peltelin.driver.order_serving.push.ServingNoLocationDmcMsgReceiver
import com.peltelin.driver.smartcall.SecurityCallDmcReceiver
import com.peltelin.driver.util.ParamKeys

/**
 * Push set-up: hands the push bus its config (the push host comes from the developer config file,
 * keys ParamKeys.PUSH_IP and ParamKeys.PUSH_PORT_PARAM, when it names one), registers the app's
 * DMC receivers and starts the connection.
 */
object PushInitHelper {
    private const val PUSH_HOST = "push.driver.example"
    private const val PUSH_PORT = "443"

    private var initialized = false

    /** Once per process: passport set-up may ask again, and receivers must not be registered twice. */
    @JvmStatic
    fun init(app: Application) {
        // The flag is set before any set-up step runs, so a second call returns here even while
        // set-up is still running or after a step threw. That means no receiver is ever registered
        // twice.
        if (initialized) {
            return
        }
        initialized = true
        val devConfig = NetInitHelper.devConfig(app)
        val host = devConfig.getProperty(ParamKeys.PUSH_IP, PUSH_HOST) + ":" +
                devConfig.getProperty(ParamKeys.PUSH_PORT_PARAM, PUSH_PORT)
        val pushManager = DiPushManager.getInstance()
        // The config is in place before any receiver is registered and before start().
        pushManager.pushConfig = PushConfig.build {
            setApp(app)
            setPushHost(host)
            setNeedHandleKickOffError(true)
            setCallback(object : PushConfig.Callback {
                // The params are built anew on each call, so every upload carries the values
                // current at that moment.
                override fun getExtraPushUploadParams(): Map<String, Any?> = CommonNetParams.createParams(false)

                // Each title is read from resources every time it is asked for, not once at
                // set-up.
                override fun getNotificationConfigProvider() = object : PushConfig.NotificationConfigProvider {
                    override fun getPushConnectingTitle() = app.getString(R.string.push_connecting)

                    override fun getPushConnectedTitle() = app.getString(R.string.push_connected)

                    override fun getPushDisconnectedTitle() = app.getString(R.string.push_disconnected)
                }
            })
        }
        // Receivers are registered before start(), so they can take the first messages.
        pushManager.register(SecurityCallDmcReceiver())
        pushManager.register(HomeMsgListener())
        pushManager.register(ServingNoLocationDmcMsgReceiver())
        pushManager.register(OrderServingRecordDmcMsgReceiver())
        BroadOrderPushListeners.register(pushManager)
        MessageCenterProvider.install(PushInfoProvider())
        // Start comes last, after the receivers and the message-center provider are installed.
        pushManager.start()
    }
}
