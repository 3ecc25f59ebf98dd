package com.didi.sdk.tools.utils.accessibility

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Keeps a view out of accessibility: it sends no events and offers no actions; anything else goes
 * to the wrapped delegate.
 */
class DisabledAccessibilityDelegate(private val wrapped: View.AccessibilityDelegate) : View.AccessibilityDelegate() {

    override fun sendAccessibilityEvent(host: View, eventType: Int) {}

    override fun sendAccessibilityEventUnchecked(host: View, event: AccessibilityEvent) {}

    /**
     * Returning true reports the event as fully populated, so no child adds text.
     */
    override fun dispatchPopulateAccessibilityEvent(host: View, event: AccessibilityEvent): Boolean = true

    override fun performAccessibilityAction(host: View, action: Int, args: android.os.Bundle?): Boolean = false

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        wrapped.onInitializeAccessibilityNodeInfo(host, info)
        // Set after the wrapped delegate runs, so it cannot undo this.
        info.isVisibleToUser = false
        // Iterates a copy, because removing actions while walking the live list would fail.
        info.actionList.toList().forEach { info.removeAction(it) }
    }
}
