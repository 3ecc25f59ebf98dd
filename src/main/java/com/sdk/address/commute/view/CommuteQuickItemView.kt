package com.sdk.address.commute.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

/** A commute setting row: its content text (tap to change it) and a switch. */
class CommuteQuickItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val content = TextView(context)
    private val switch = Switch(context)

    interface OnSwitchClickListener {
        fun onSwitchClick(switchStatus: Boolean)
    }

    interface IClickContentListener {
        fun onClickContent(content: String)
    }

    init {
        orientation = HORIZONTAL
        addView(content, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(switch)
    }

    fun setOnClickSwitchListener(listener: OnSwitchClickListener) {
        switch.setOnClickListener { listener.onSwitchClick(switch.isChecked) }
    }

    fun setOnClickContentListener(listener: IClickContentListener) {
        content.setOnClickListener { listener.onClickContent(content.text.toString()) }
    }

    fun setContentStr(text: CharSequence) {
        content.text = text
    }

    fun getSwitchStatus(): Boolean = switch.isChecked

    fun setSwitchStatus(status: Boolean) {
        switch.isChecked = status
    }
}
