package com.didi.sdk.tools.widgets.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * A dialog whose window takes the size and place its params give (width/height -1 fill the
 * screen; gravity 1 top, 2 bottom, otherwise centre), with an optional title and close button.
 */
open class SimpleBaseDialogFragment : DialogFragment() {

    private var params = DialogParams.Builder().build()

    /**
     * This takes effect at once when the dialog already has a window; otherwise onStart applies
     * it.
     */
    fun setParams(params: DialogParams) {
        this.params = params
        applyWindow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A translucent theme with no title, so the window shows only the views below.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            // The title is always added and only hidden, so the close button stays the second
            // child.
            addView(TextView(context).apply { visibility = if (params.titleVisible) View.VISIBLE else View.GONE })
            addView(ImageView(context).apply {
                setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
                visibility = if (params.closeVisible) View.VISIBLE else View.GONE
                // Allowing state loss lets the close button work even after the state has been
                // saved.
                setOnClickListener { dismissAllowingStateLoss() }
            })
        }

    override fun onStart() {
        super.onStart()
        // The window exists by now, so size and gravity set here take hold. Calls made before this
        // find no window and do nothing.
        applyWindow()
    }

    private fun applyWindow() {
        dialog?.window?.apply {
            setLayout(params.width, params.height)
            setGravity(when (params.gravity) {
                1 -> Gravity.TOP
                2 -> Gravity.BOTTOM
                else -> Gravity.CENTER
            })
        }
    }

    class DialogParams private constructor(
        val titleVisible: Boolean,
        val closeVisible: Boolean,
        val width: Int,
        val height: Int,
        val gravity: Int
    ) {
        class Builder {
            private var titleVisible = true
            private var closeVisible = true
            /**
             * Both sizes wrap the content unless set. Pass -1 (MATCH_PARENT) to fill.
             */
            private var width = ViewGroup.LayoutParams.WRAP_CONTENT
            private var height = ViewGroup.LayoutParams.WRAP_CONTENT
            /**
             * 0 falls into the else branch of applyWindow, which centres the dialog.
             */
            private var gravity = 0

            fun titleVisible(visible: Boolean) = apply { titleVisible = visible }

            fun closeVisible(visible: Boolean) = apply { closeVisible = visible }

            fun width(width: Int) = apply { this.width = width }

            fun height(height: Int) = apply { this.height = height }

            fun gravity(gravity: Int) = apply { this.gravity = gravity }

            fun build() = DialogParams(titleVisible, closeVisible, width, height, gravity)
        }
    }
}
