/*
 * Listener with a single callback that takes a Boolean offline flag when push starts.
 */
package com.didi.sdk.business.api.messaging

import com.didichuxing.foundation.notification.annotation.NotificationAnnotation

@NotificationAnnotation
interface OnStartPushListener {
  fun onStartPush(isOffline: Boolean)
}
