/*
 * Customizes a bottom-style dialog shown when an order grab fails. Before the base class sees the
 * dialog info, it is forced to a header-less, horizontally centered layout with a showTime of
 * 6000. Each override lets the base class render first and then adjusts text size, line spacing
 * and margins. The button of type 2 is remembered, with its original label kept in its tag. Each
 * dismiss-timer tick rewrites that button as the label plus a smaller countdown line.
 */
package com.didi.sdk.business.core.orderselector.view.widgets.grabfail

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.SpannableString
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.foundation.tools.DimenUtils
import com.didi.sdk.tools.utils.StringUtils

// The dialog info is configured before it is handed to the base dialog
class OrderGrabFailDialog(dialogInfo: DialogInfo) : HHDialogFragment(dialogInfo.apply {
    showHeader = 0
    titleGravity = Gravity.CENTER_HORIZONTAL
    contentGravity = Gravity.CENTER_HORIZONTAL
    showTime = 6000
}) {
    private var mCancelBtn: TextView? = null

    override fun refreshTitleView(title: String?, subTitle: String?, titleGravity: Int): Boolean {
        val result = super.refreshTitleView(title, subTitle, titleGravity)

        getTitleView()?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen._18_dp).toFloat())
            // Setting lineHeight directly needs API 28 (P). Older versions instead add 3dp of
            // extra spacing between lines.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                lineHeight = resources.getDimensionPixelSize(R.dimen._25_dp)
            else
                setLineSpacing(resources.getDimensionPixelSize(R.dimen._3_dp).toFloat(), 1f)
        }
        return result
    }

    override fun refreshMsgView(content: String?, highlightColor: String?, contentGravity: Int, contentMaxLineCount: Int, titleViewShown: Boolean): Boolean {
        val result = super.refreshMsgView(content, highlightColor, contentGravity, contentMaxLineCount, titleViewShown)

        getMsgView()?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen._14_dp).toFloat())

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                lineHeight = resources.getDimensionPixelSize(R.dimen._20_dp)
            else
                setLineSpacing(resources.getDimensionPixelSize(R.dimen._3_dp).toFloat(), 1f)

            // The top margin is set only when the parent uses LinearLayout params. Otherwise the
            // message keeps the base spacing.
            val params = layoutParams
            if (params is LinearLayout.LayoutParams) {
                params.topMargin = resources.getDimensionPixelSize(R.dimen._8_dp)
                requestLayout()
            }
        }
        return result
    }

    override fun refreshButtonStyle(button: TextView, buttonInfo: DialogButtonInfo) {
        super.refreshButtonStyle(button, buttonInfo)

        if (buttonInfo.type == 2) {
            // The original label goes into the tag because timer ticks overwrite the text.
            // onDismissTimerTick reads it back and casts it to String.
            button.tag = button.text
            mCancelBtn = button
            button.layoutParams.height = button.resources.getDimensionPixelSize(R.dimen._60_dp)
            button.isSingleLine = false
            button.maxLines = 2
            button.setTypeface(null, Typeface.NORMAL)
            // This is posted so the radius is computed after layout, when measuredHeight is known.
            button.post {
                applyRoundCorners(button)
            }
        }
    }

    override fun onDismissTimerTick(timeLeft: Int, timeShown: Int) {
        // Ticks that arrive before any type-2 button is styled do nothing, since mCancelBtn is
        // still null.
        mCancelBtn?.apply {
            setLineSpacing(DimenUtils.getDimen(R.dimen._2_dp).toFloat(), 1f)
            val btnText = tag as String
            val content = resources.getString(R.string.hh_orderselector_auto_dismiss_in_few_seconds, timeLeft.toString())
            // For example, label L with timeLeft 3 becomes L, a newline, then the formatted
            // countdown string with 3 filled in, and that countdown part is sized at 12sp.
            val finalText = SpannableString(btnText + "\n" + content)
            StringUtils.setTitleSpan(finalText, btnText)
            StringUtils.applyTextSize(finalText, content, DimenUtils.getDimen(R.dimen._12sp))
            text = finalText
        }
    }

    companion object {
        private fun applyRoundCorners(view: TextView) {
            val gradientDrawable = view.background as? GradientDrawable
            // Skipped when the background is not a GradientDrawable or the app service asks to
            // skip round corners.
            if (gradientDrawable == null || AppInfoService.instance.shouldSkipRoundCorners()) {
                return
            }
            // Half the measured height gives fully rounded ends: a button 120px tall gets a 60px
            // radius.
            gradientDrawable.cornerRadius = (view.measuredHeight shr 1).toFloat()
            view.background = gradientDrawable
        }
    }
}
