/*
 * Base dialog fragment that builds its screen from one DialogInfo, with each subclass supplying
 * the layout and the views through abstract getters. onCreate applies the theme and cancelability,
 * onCreateView inflates the layout and lets the subclass bind its views, and onViewCreated fills
 * the header, title, message and buttons from the info. onStart sizes and places the window and
 * starts the auto-dismiss countdown, which onDestroyView cancels. A getter that returns null makes
 * the matching step skip that part.
 */
package com.didi.sdk.business.view.dialog.hh.base

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.tools.utils.LocalCountDownTimer
import com.didi.sdk.tools.widgets.KfTextView

/**
 * 组件背板类
 */
abstract class AbsDialogFragment(protected val dialogInfo: DialogServiceProvider.DialogInfo) : DialogFragment() {

    /** Told which button was pressed; set by whoever shows the dialog. */
    var dialogListener: DialogServiceProvider.DialogListener? = null

    /**
     * Created at most once per instance, in onStart, and it stays non-null after being cancelled,
     * so a later onStart does not start a second countdown.
     */
    private var dismissTimer: DismissTimer? = null

    abstract fun getTitleView(): KfTextView?
    abstract fun getMsgView(): KfTextView?
    abstract fun getMainIconView(): ImageView?
    abstract fun getIconView(): ImageView?
    abstract fun getCloseBtn(): View?
    abstract fun getCloseBtnLayout(): View?
    abstract fun getStyle(): Int
    abstract fun getWindowWidthLp(): Int
    abstract fun getWindowHeightLp(): Int
    abstract fun getWindowGravity(): Int
    abstract fun getWindowAnimations(): Int
    abstract fun getLayoutId(): Int
    abstract fun getButtonLayout(): ViewGroup?
    abstract fun getGradientHeaderView(): View?
    abstract fun getButtonByIndex(index: Int): TextView?
    protected abstract fun onCreateViewImpl(contentView: View)

    /** Called once the views are filled from the dialog info. */
    open fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {}

    open fun msgView(): View? = getMsgView()

    /** The group that holds the title and the message. */
    open fun contentGroup(): ViewGroup? = getMsgView()?.parent as? ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set here in onCreate, before the dialog is built from it.
        setStyle(STYLE_NO_TITLE, getStyle())
        isCancelable = dialogInfo.cancelable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayoutId(), container, false)
        onCreateViewImpl(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A showHeader of 0 hides the header; any other value shows it.
        getGradientHeaderView()?.visibility = if (dialogInfo.showHeader == 0) View.GONE else View.VISIBLE
        // Title runs first because its result is passed into the message and button refresh.
        val titleShown = refreshTitleView(dialogInfo.title, dialogInfo.subTitle, dialogInfo.titleGravity)
        val msgShown = refreshMsgView(
            dialogInfo.message, dialogInfo.highlightColor, dialogInfo.contentGravity,
            dialogInfo.contentMaxLineCount, titleShown
        )
        // A null button list counts as empty, which hides the button layout and every button view.
        refreshButtonViews(dialogInfo.button ?: emptyList(), titleShown, msgShown)
        // The close button dismisses without telling dialogListener.
        getCloseBtn()?.setOnClickListener { dismissAllowingStateLoss() }
        onViewCreatedImpl(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Sizing happens in onStart, once the dialog and its window exist; a null dialog or window
        // skips it.
        dialog?.window?.let { window ->
            val width = getWindowWidthLp()
            val height = getWindowHeightLp()
            // A width or height of 0 or less falls back: width 0 gives MATCH_PARENT and height 0
            // gives WRAP_CONTENT.
            window.setLayout(
                if (width > 0) width else WindowManager.LayoutParams.MATCH_PARENT,
                if (height > 0) height else WindowManager.LayoutParams.WRAP_CONTENT
            )
            window.setGravity(getWindowGravity())
            window.setWindowAnimations(getWindowAnimations())
        }
        // showTime is passed as milliseconds, so 5000 gives a 5 second countdown; 0 or less means
        // no auto-dismiss.
        if (dismissTimer == null && dialogInfo.showTime > 0) {
            dismissTimer = DismissTimer(dialogInfo.showTime.toLong()).also { it.start() }
        }
    }

    override fun onDestroyView() {
        // Stops ticks and the timeout from reaching a fragment whose view is gone.
        dismissTimer?.cancel()
        super.onDestroyView()
    }

    /** Shows the title and its gravity; false when there is no title to show. */
    open fun refreshTitleView(title: String?, subTitle: String?, titleGravity: Int): Boolean {
        val view = getTitleView() ?: return false
        // Text and gravity are still set when the title is hidden.
        val shown = !TextUtils.isEmpty(title)
        view.visibility = if (shown) View.VISIBLE else View.GONE
        view.text = title
        view.gravity = titleGravity
        return shown
    }

    /**
     * Shows the message, the parts in {braces} in the highlight colour; false when there is no
     * message to show.
     */
    open fun refreshMsgView(
        content: String?,
        highlightColor: String?,
        contentGravity: Int,
        contentMaxLineCount: Int,
        titleViewShown: Boolean
    ): Boolean {
        val view = getMsgView() ?: return false
        val shown = !TextUtils.isEmpty(content)
        view.visibility = if (shown) View.VISIBLE else View.GONE
        // A null message becomes an empty string before highlighting.
        view.text = highlight(content.orEmpty(), highlightColor)
        view.gravity = contentGravity
        view.maxLines = contentMaxLineCount
        return shown
    }

    /** Fills one button view per button info, hides the others, and wires the clicks. */
    open fun refreshButtonViews(button: List<DialogButtonInfo>, titleViewShown: Boolean, msgViewShown: Boolean) {
        // The layout is hidden only when there are no button infos at all.
        getButtonLayout()?.visibility = if (button.isEmpty()) View.GONE else View.VISIBLE
        var index = 0
        // Runs until the subclass returns null for an index. With two button views and three
        // infos, the third info is never shown. With two views and one info, the second view is
        // hidden.
        while (true) {
            val view = getButtonByIndex(index) ?: break
            val info = button.getOrNull(index)
            if (info == null) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                view.text = info.text
                refreshButtonStyle(view, info)
                // Positions are 1-based, so the first button reports 1 to the listener.
                val pos = index + 1
                view.setOnClickListener { onButtonClick(pos, info) }
            }
            index++
        }
    }

    /** The highlighted button in bold. */
    protected open fun refreshButtonStyle(button: TextView, buttonInfo: DialogButtonInfo) {
        button.paint.isFakeBoldText = buttonInfo.is_highlight
    }

    /** Each second of the auto-dismiss countdown: seconds left and seconds shown. */
    open fun onDismissTimerTick(timeLeft: Int, timeShown: Int) {}

    fun updateCountdown(left: Int, shown: Int) {
        onDismissTimerTick(left, shown)
    }

    /**
     * Dismisses only while the fragment is still added to an activity.
     */
    fun onDismissTimeout(totalSeconds: Long) {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    private fun onButtonClick(pos: Int, info: DialogButtonInfo) {
        // The listener gets the position, the button's params and the dialog's custom data; with
        // no listener set, the dismiss below still runs.
        dialogListener?.onAction(pos, info.params, dialogInfo.customData)
        if (info.dismissOnClick) {
            dismissAllowingStateLoss()
        }
    }

    private fun highlight(content: String, color: String?): CharSequence {
        // If the colour is null or cannot be parsed, every brace is stripped and plain text is
        // returned, so "Pay {5} now" becomes "Pay 5 now".
        val parsed = color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: return content.replace("{", "").replace("}", "")
        val out = SpannableStringBuilder()
        var rest = content
        while (true) {
            // Trace of "a{b}c{d": open 1 and close 3 append "a" and then a coloured "b", leaving
            // "c{d". There, close is -1, so "c{d" is appended as-is and the unmatched brace stays
            // visible.
            val open = rest.indexOf('{')
            val close = if (open >= 0) rest.indexOf('}', open) else -1
            if (open < 0 || close < 0) {
                out.append(rest)
                return out
            }
            out.append(rest, 0, open)
            val start = out.length
            out.append(rest, open + 1, close)
            // The span covers only the text inside the braces, from start to the current end.
            out.setSpan(ForegroundColorSpan(parsed), start, out.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
            rest = rest.substring(close + 1)
        }
    }

    /**
     * Inner class, so its callbacks can reach the fragment's countdown and dismiss methods.
     */
    inner class DismissTimer(millisInFuture: Long) :
        LocalCountDownTimer(millisInFuture, 1000L) {
        /**
         * Integer division: 5500 ms gives 5 seconds.
         */
        val showDurationInSecond: Long = millisInFuture / 1000L
        override fun onTick(millisUntilFinished: Long) {
            // Example: at 4300 ms left with a 5 second duration, left is 4 and shown is 1.
            val left = millisUntilFinished / 1000L
            if (left > 0) {
                val showPercentSec = showDurationInSecond - left
                updateCountdown(
                    left.toInt(),
                    showPercentSec.toInt(),
                )
            } else {
                // Once less than a second remains, the timer is stopped and the timeout is run at
                // once rather than waiting for the timer's own finish.
                cancel()
                onFinish()
            }
        }

        override fun onFinish() {
            onDismissTimeout(showDurationInSecond)
        }
    }
}
