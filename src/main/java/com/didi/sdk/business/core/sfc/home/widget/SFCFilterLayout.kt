package com.didi.sdk.business.core.sfc.home.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.sfc.R

/**
 * The list's filter bar item "only orders I can take".
 */
class SFCFilterLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnItemClickListener {
        fun onReceiveClick()
    }

    /**
     * Built in code rather than from XML, so it exists as soon as the layout is constructed.
     */
    val receiveItem = TextView(context).apply { setText(R.string.hh_sfc_filter_receive) }

    init {
        addView(receiveItem)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        // Replaces any earlier listener; the receive item is the only clickable item.
        receiveItem.setOnClickListener { listener.onReceiveClick() }
    }
}
