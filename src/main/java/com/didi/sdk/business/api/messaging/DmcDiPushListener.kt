/*
 * Listener that returns an array of integer message types and receives messages as typed
 * DmcMessage values.
 */
package com.didi.sdk.business.api.messaging

import com.didi.sdk.business.api.dmc.DmcMessage
import com.didichuxing.foundation.notification.annotation.NotificationAnnotation

@NotificationAnnotation
interface DmcDiPushListener<T> {
  fun getTargetMsgTypes(): IntArray
  fun onReceived(dmcMsg: DmcMessage<T>)
}
