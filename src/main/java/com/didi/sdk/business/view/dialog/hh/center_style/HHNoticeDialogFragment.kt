/*
 * Centred notice dialog that binds a title, a scrollable message, an extra-content frame and two
 * buttons, which the base class then fills from the dialog info. There is no icon or close button,
 * so the base skips those parts. The window has a fixed width from a dimension resource, wraps its
 * content in height and sits centred. Highlighted buttons differ by text colour, not by bold.
 */
package com.didi.sdk.business.view.dialog.hh.center_style

import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.dialog.hh.base.AbsDialogFragment
import com.didi.sdk.business.view.tools.ButtonStyleUtil
import com.didi.sdk.tools.widgets.KfTextView

/**
 * 通用提示框
 */
open class HHNoticeDialogFragment(dialogInfo: DialogServiceProvider.DialogInfo) : AbsDialogFragment(dialogInfo) {
    protected var mTitle: KfTextView? = null //标题
    protected var mContent: KfTextView? = null//内容

    //内容补充，有的地方Dialog的主内容部分一行写不开，需要显示一些额外信息，这里提供一个区域让外部添加内容
    protected var mExtraInfoLayout: FrameLayout? = null
    protected var mFirstButton: KfTextView? = null//按钮1
    protected var mSecondButton: KfTextView? = null//按钮2
    protected var mButtonLayout: ViewGroup? = null//按钮布局
    override fun getTitleView(): KfTextView? {
        return mTitle
    }

    override fun getMsgView(): KfTextView? {
        return mContent
    }

    override fun getMainIconView(): ImageView? {
        //中间样式这块没有图标
        return null
    }

    override fun getIconView(): ImageView? {
        return null
    }

    /**
     * With no close button, the dialog closes only through a button, the countdown, or cancel when
     * the info allows it.
     */
    override fun getCloseBtn(): View? {
        return null
    }

    override fun getCloseBtnLayout(): View? {
        return null
    }

    override fun getStyle(): Int {
        return R.style.KfDialog
    }

    /**
     * A positive pixel value, so the base uses it as the width as-is.
     */
    override fun getWindowWidthLp(): Int {
        //没有图标时宽度257
        return resources.getDimensionPixelSize(R.dimen._257_dp)
    }

    /**
     * 0 makes the base fall back to WRAP_CONTENT.
     */
    override fun getWindowHeightLp(): Int {
        return 0
    }

    override fun getWindowGravity(): Int {
        //中间样式默认居中
        return Gravity.CENTER
    }

    override fun getWindowAnimations(): Int {
        return R.style.HHCenterNoticeDialogAnimStyle
    }

    override fun getLayoutId(): Int {
        return R.layout.hh_intercept_notice_dialog_layout
    }

    protected override fun onCreateViewImpl(contentView: View) {
        mTitle = contentView.findViewById(R.id.title)
        mContent = contentView.findViewById(R.id.content)
        if (mContent != null) {
            // Lets a long message scroll inside the view once the base limits its maxLines.
            mContent!!.movementMethod = ScrollingMovementMethod.getInstance()
        }
        mExtraInfoLayout = contentView.findViewById(R.id.extra_content)
        mButtonLayout = contentView.findViewById(R.id.ll_buttons)
        mFirstButton = contentView.findViewById(R.id.first_button)
        mSecondButton = contentView.findViewById(R.id.second_button)
        //设置按钮样式
        ButtonStyleUtil.setButtonStyle(
            mFirstButton,
            R.drawable.hh_shape_bg_btn_normal,
            false,
            3
        )
        ButtonStyleUtil.setButtonStyle(
            mSecondButton,
            R.drawable.hh_shape_bg_btn_normal,
            false,
            3
        )
    }

    override fun getButtonLayout(): ViewGroup? {
        return mButtonLayout
    }

    /**
     * The extra-content frame acts as the header, so a showHeader of 0 hides it.
     */
    override fun getGradientHeaderView(): View? {
        return mExtraInfoLayout
    }

    /**
     * Only indexes 0 and 1 return views, so the base loop stops after two buttons and any further
     * button info is ignored.
     */
    override fun getButtonByIndex(index: Int): TextView? {
        return when (index) {
            0 -> mFirstButton
            1 -> mSecondButton
            else -> null
        }
    }

    /**
     * Replaces the base bold style: the super method is not called, so highlighted buttons get the
     * app's highlight colour and the others grey, without bold.
     */
    protected override fun refreshButtonStyle(
        button: TextView,
        buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo,
    ) {
        //按钮颜色是通用风格
        if (buttonInfo.is_highlight) {
            button.setTextColor(AppInfoService.getInstance().getHighlightColor())
        } else {
            button.setTextColor(resources.getColor(R.color.color_666666))
        }
    }
}
