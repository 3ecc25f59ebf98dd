package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import com.didi.sdk.tools.widgets.NetImageView

/** One option of the evaluation or one answer of a question: an icon over its text. */
class EvaluateContentView(context: Context) : LinearLayout(context) {
    private val icon = NetImageView(context)
    private val text = TextView(context)

    /** The order the option belongs to. */
    var oid: String? = null
        private set

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // 96 by 96 in pixels, not dp, so the icon's size on screen changes with screen density.
        addView(icon, LayoutParams(96, 96))
        addView(text)
    }

    fun setOid(oid: String?) {
        this.oid = oid
    }

    /** An answered question shows its answer selected. */
    fun setQuestionInfo(status: Int, answerState: Int, answerText: String?, questionId: String?) {
        // Only status 1 selects the view. A question answer never shows the icon.
        isSelected = status == 1
        icon.visibility = GONE
    }

    fun setContentText(content: String?) {
        text.text = content
    }

    fun setStateInfo(stateEvaluate: Int, iconUrl: String?) {
        icon.setImageUrl(iconUrl)
    }

    fun setTextColorRes(@ColorRes color: Int) {
        // The color resource is resolved at every call, without a theme.
        text.setTextColor(context.resources.getColor(color))
    }
}
