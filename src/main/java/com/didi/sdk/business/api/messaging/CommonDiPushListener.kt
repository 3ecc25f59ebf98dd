/*
 * Listener that names one integer message type and receives its raw messages as nullable strings.
 */
package com.didi.sdk.business.api.messaging

import com.didichuxing.foundation.notification.annotation.NotificationAnnotation

@NotificationAnnotation
interface CommonDiPushListener {
  fun getTargetMsgType(): Int
  @Throws(Exception::class)
  fun onReceived(msg: String?)
}
