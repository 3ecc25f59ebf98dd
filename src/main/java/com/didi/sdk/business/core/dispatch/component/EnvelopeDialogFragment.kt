package com.didi.sdk.business.core.dispatch.component

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.peltelin.driver.util.DisplayUtil

/**
 * The red-envelope popup: its title and content, closed by its button.
 */
class EnvelopeDialogFragment(private val hostContext: Context, private val info: DispatchDmcData.PopInfo?) : DialogFragment() {

    /**
     * The dialog is built on hostContext, not on the fragment's own context.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val content = LinearLayout(hostContext).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setBackgroundColor(0xFFD93A2B.toInt())
            // 24 dp on every side, converted to pixels for setPadding.
            val padding = DisplayUtil.dp2px(24f)
            setPadding(padding, padding, padding, padding)
            // A null title or content leaves that text empty.
            addView(TextView(hostContext).apply { text = info?.title; textSize = 20f; setTextColor(0xFFFFF0C0.toInt()) })
            addView(TextView(hostContext).apply { text = info?.content; setTextColor(0xFFFFFFFF.toInt()) })
            addView(Button(hostContext).apply {
                setText(R.string.hh_dispatch_know)
                // Allowing state loss lets a tap after onSaveInstanceState still close the dialog
                // instead of throwing.
                setOnClickListener { dismissAllowingStateLoss() }
            })
        }
        return Dialog(hostContext).apply {
            // This must come before setContentView, or requestWindowFeature throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(content)
        }
    }
}
