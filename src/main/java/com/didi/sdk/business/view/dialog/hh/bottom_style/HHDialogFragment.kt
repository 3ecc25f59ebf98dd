package com.didi.sdk.business.view.dialog.hh.bottom_style

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.dialog.hh.base.AbsDialogFragment
import com.didi.sdk.business.view.tools.ButtonStyleUtil
import com.didi.sdk.tools.widgets.KfTextView

/**
 * 底部样式弹窗: header, title, message and up to two stacked buttons, at the bottom of the screen.
 */
open class HHDialogFragment(dialogInfo: DialogServiceProvider.DialogInfo) : AbsDialogFragment(dialogInfo) {
    private var mHeader: View? = null
    private var mTitle: KfTextView? = null
    private var mContent: KfTextView? = null
    private var mButtonLayout: ViewGroup? = null
    private var mFirstButton: KfTextView? = null
    private var mSecondButton: KfTextView? = null
    private var mClose: ImageView? = null

    override fun getTitleView(): KfTextView? = mTitle

    override fun getMsgView(): KfTextView? = mContent

    /**
     * This layout has no main icon or icon.
     */
    override fun getMainIconView(): ImageView? = null

    override fun getIconView(): ImageView? = null

    override fun getCloseBtn(): View? = mClose

    /**
     * The close icon is both the button and its touch area.
     */
    override fun getCloseBtnLayout(): View? = mClose

    override fun getStyle(): Int = R.style.KfDialog

    override fun getWindowWidthLp(): Int = WindowManager.LayoutParams.MATCH_PARENT

    /**
     * Height 0 is passed as is; its meaning is up to AbsDialogFragment.
     */
    override fun getWindowHeightLp(): Int = 0

    override fun getWindowGravity(): Int = Gravity.BOTTOM

    override fun getWindowAnimations(): Int = R.style.HHCenterNoticeDialogAnimStyle

    override fun getLayoutId(): Int = R.layout.hh_bottom_dialog_layout

    /**
     * Views are looked up here, so the getters return null before onCreateViewImpl runs.
     */
    override fun onCreateViewImpl(contentView: View) {
        mHeader = contentView.findViewById(R.id.header)
        mTitle = contentView.findViewById(R.id.title)
        mContent = contentView.findViewById(R.id.content)
        mButtonLayout = contentView.findViewById(R.id.ll_buttons)
        mFirstButton = contentView.findViewById(R.id.first_button)
        mSecondButton = contentView.findViewById(R.id.second_button)
        mClose = contentView.findViewById(R.id.close)
        // First button bold, second normal, both limited to two lines.
        ButtonStyleUtil.setButtonStyle(mFirstButton, R.drawable.hh_shape_bg_btn_normal, true, 2)
        ButtonStyleUtil.setButtonStyle(mSecondButton, R.drawable.hh_shape_bg_btn_normal, false, 2)
    }

    override fun getButtonLayout(): ViewGroup? = mButtonLayout

    override fun getGradientHeaderView(): View? = mHeader

    /**
     * Indexes other than 0 and 1 have no button.
     */
    override fun getButtonByIndex(index: Int): TextView? = when (index) {
        0 -> mFirstButton
        1 -> mSecondButton
        else -> null
    }

    override fun refreshButtonStyle(button: TextView, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo) {
        super.refreshButtonStyle(button, buttonInfo)
        // Applied after the base style, so this color wins: highlighted buttons take the app's
        // highlight color, others color_666666.
        button.setTextColor(
            if (buttonInfo.is_highlight) AppInfoService.getInstance().getHighlightColor()
            else button.resources.getColor(R.color.color_666666)
        )
    }
}
