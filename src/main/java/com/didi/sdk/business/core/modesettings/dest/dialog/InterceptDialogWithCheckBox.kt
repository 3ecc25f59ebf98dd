/*
 * Bottom-style dialog fragment that always hides its message view, sets the spacing above its
 * content group, and hands itself to an outside callback once its view is created.
 * setOnInterceptPageInitCallBack must be called before the view is created, because
 * onViewCreatedImpl reads the lateinit callback field and throws if it was never set.
 */
package com.didi.sdk.business.core.modesettings.dest.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.view.dialog.kf.bottom_style.KfDialogFragment

class InterceptDialogWithCheckBox(dialogInfo: DialogServiceProvider.DialogInfo) :
    KfDialogFragment(dialogInfo) {


    /**
     * 页面创建完成后回调给外部
     */
    private lateinit var mOnInterceptPageInitCallback :OnInterceptPageInitCallBack

    fun setOnInterceptPageInitCallBack(callback: OnInterceptPageInitCallBack){
        this.mOnInterceptPageInitCallback = callback
    }

    /**
     * 隐藏中间的文本内容
     */
    override fun refreshMsgView(
        content: String?,
        highlightColor: String?,
        contentGravity: Int,
        contentMaxLineCount: Int,
        titleViewShown: Boolean
    ): Boolean {
        msgView()?.visibility = View.GONE
        return false
    }

    /**
     * 加上按钮和中间文本的间距
     */
    override fun refreshButtonViews(
        button: List<DialogServiceProvider.DialogInfo.DialogButtonInfo>,
        titleViewShown: Boolean,
        msgViewShown: Boolean
    ) {
        super.refreshButtonViews(button, titleViewShown, msgViewShown)
        // If the content group is missing or its params are not LinearLayout params, the margin is
        // left unchanged.
        val layoutParams = contentGroup()?.layoutParams as? LinearLayout.LayoutParams
        layoutParams?.let {
            // If msgViewShown is true, the margin is the 34dp dimension, otherwise the 0dp one.
            // The params are assigned back so the view applies the change.
            it.topMargin = if (msgViewShown) resources.getDimensionPixelSize(R.dimen._34_dp) else resources.getDimensionPixelSize(R.dimen._0_dp)
            contentGroup()?.layoutParams = it
        }
    }

    override fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
        mOnInterceptPageInitCallback.onViewInit(this)
    }

    interface OnInterceptPageInitCallBack{
        fun onViewInit(dialog: InterceptDialogWithCheckBox)
    }
}
