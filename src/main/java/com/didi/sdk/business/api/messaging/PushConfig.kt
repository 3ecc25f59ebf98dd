/*
 * Holds fixed push settings: the Application, a host string, a kick-off error flag and an optional
 * callback that supplies extra upload parameters and notification titles. Builder collects the
 * values through chained setters, and build() passes them to the constructor. The companion build
 * runs a configuration block on a new Builder and then builds it.
 */
package com.didi.sdk.business.api.messaging

import android.app.Application

class PushConfig(
  val app: Application,
  val pushHost: String,
  val needHandleKickOffError: Boolean,
  val callback: Callback?) {

  interface NotificationConfigProvider {
    fun getPushConnectingTitle(): String
    fun getPushConnectedTitle(): String
    fun getPushDisconnectedTitle(): String
  }

  interface Callback {
    fun getExtraPushUploadParams(): Map<String, Any?>?
    fun getNotificationConfigProvider(): NotificationConfigProvider?
  }

  class Builder {
    /**
     * setApp must be called before build(), because reading the uninitialized lateinit app throws.
     */
    private lateinit var app: Application
    private var pushHost: String = ""
    private var callback: Callback? = null
    private var needHandleKickOffError = false

    fun setApp(app: Application) = apply { this.app = app }

    fun setPushHost(pushHost: String) = apply { this.pushHost = pushHost }

    fun setNeedHandleKickOffError(needHandleKickOffError: Boolean) = apply { this.needHandleKickOffError = needHandleKickOffError }

    fun setCallback(callback: Callback) = apply { this.callback = callback }

    fun build(): PushConfig {
      return PushConfig(app, pushHost, needHandleKickOffError, callback)
    }

  }

  companion object {
    inline fun build(block: Builder.() -> Unit): PushConfig = Builder().apply(block).build()
  }
}
