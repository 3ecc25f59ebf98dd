package com.sdk.address.commute.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.sdk.address.R

/** A commute setting row: its title, its content text (tap to change it) and, where the layout asks, a switch. */
class CommuteQuickItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val title = TextView(context)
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
        gravity = Gravity.CENTER_VERTICAL
        content.gravity = Gravity.END
        // The attributes are read once. recycle must come after the last read. The title is empty
        // when itemTitle is absent.
        context.obtainStyledAttributes(attrs, R.styleable.CommuteQuickItemView).apply {
            title.text = getString(R.styleable.CommuteQuickItemView_itemTitle)
            // The switch is hidden unless showSwitch is true.
            switch.visibility = if (getBoolean(R.styleable.CommuteQuickItemView_showSwitch, false)) VISIBLE else GONE
            recycle()
        }
        addView(title)
        // The content takes the remaining width (weight 1), between the title and the switch.
        addView(content, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(switch)
    }

    fun setOnClickSwitchListener(listener: OnSwitchClickListener) {
        // The click comes after the toggle, so isChecked is already the new state.
        switch.setOnClickListener { listener.onSwitchClick(switch.isChecked) }
    }

    fun setOnClickContentListener(listener: IClickContentListener) {
        // Passes the text as shown, which may be empty.
        content.setOnClickListener { listener.onClickContent(content.text.toString()) }
    }

    fun setContentStr(text: CharSequence) {
        content.text = text
    }

    fun getSwitchStatus(): Boolean = switch.isChecked

    fun setSwitchStatus(status: Boolean) {
        // Setting the state from code does not call the click listener.
        switch.isChecked = status
    }
}
