/*
 * Turns off accessibility for a chosen list of views. A builder block collects the views into an
 * immutable config. configAccessibility then clears the accessibility importance flag on each view
 * and installs a DisabledAccessibilityDelegate that wraps a fresh default delegate.
 */
package com.didi.sdk.tools.utils.accessibility

import android.view.View
import kotlin.jvm.JvmStatic

object AccessibilityHelper {

  @JvmStatic
  fun configAccessibility(config: AccessibilityConfig) {
    if (config.disabledViews.isEmpty()) return

    config.disabledViews.forEach(::disabledViewAccessibility)
  }

  private fun disabledViewAccessibility(view: View) {
    view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    // The view's previous delegate is replaced rather than wrapped, so any custom delegate it had
    // is dropped.
    view.accessibilityDelegate = DisabledAccessibilityDelegate(View.AccessibilityDelegate())
  }

  class AccessibilityConfig private constructor(
      val disabledViews: List<View>,
  ) {

    companion object {

      /**
       * Runs the block on a new Builder, then captures whatever disabledViews holds at that point.
       * If the block never sets it, the list stays empty and configAccessibility does nothing.
       */
      fun build(block: Builder.() -> Unit): AccessibilityConfig {
        val builder = Builder()
        block(builder)
        return builder.build()
      }
    }

    class Builder {
      var disabledViews: List<View> = emptyList()

      fun build(): AccessibilityConfig {
        return AccessibilityConfig(
            disabledViews,
        )
      }
    }
  }
}
