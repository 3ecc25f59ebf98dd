package com.didi.sdk.tools.widgets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/** A guide bubble: a popup window near an anchor view. */
class GuidePop private constructor(private val window: PopupWindow) {

    val isShowing: Boolean get() = window.isShowing

    /** Shows it below the anchor, moved by (x, y). */
    fun show(anchor: View, x: Int, y: Int) {
        // A popup cannot be shown over an anchor that has no window token yet; here nothing is
        // shown.
        if (anchor.windowToken != null) {
            window.showAsDropDown(anchor, x, y)
        }
    }

    fun dismiss() = window.dismiss()

    class Builder {
        private var contentView: View? = null
        // Defaults: not focusable, outside touches ignored, touchable.
        private var focusable = false
        private var outsideTouchable = false
        private var touchable = true

        fun setContentView(view: View?) = apply { contentView = view }

        fun setFocusable(focusable: Boolean) = apply { this.focusable = focusable }

        fun setOutsideTouchable(outsideTouchable: Boolean) = apply { this.outsideTouchable = outsideTouchable }

        fun setTouchable(touchable: Boolean) = apply { this.touchable = touchable }

        fun build(context: Context): GuidePop = GuidePop(
            PopupWindow(contentView ?: View(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable).apply {
                isOutsideTouchable = outsideTouchable
                isTouchable = touchable
            }
        )
    }
}
