/*
 * Shows a guide bubble beside an anchor view, with an image and a shortened message, and opens a
 * routed link when the bubble is tapped. show inflates the layout the first time, builds the popup
 * or rebuilds it when the text or link changed, and then loads the image. The popup is displayed
 * only from the image-load callback, and the image is hidden if loading fails. Offsets, link and
 * text live in fields shared by these steps, and hide dismisses the popup if it is showing.
 */
package com.didi.sdk.business.core.home.component.widgets.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import com.didi.sdk.business.api.ApiLogHelper
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.util.HomeTrackHelper
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didi.sdk.tools.widgets.GuidePop
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

class HomeTitleMsgGuidePop(private val anchorView: View) {

    private var guidePop: GuidePop? = null
    private var context: Context = anchorView.context
    private var posX = 0
    private var posY = 0
    private var contentView: View? = null
    private var netImageView: NetImageView? = null
    private var tvMsg: KfTextView? = null
    private var homeMsgPopView: View? = null
    /**
     * Set by show when the text or link differs from the previous call, and cleared once
     * initGuidePop has rebuilt the popup.
     */
    private var needReInitGuidePop = false
    private var jumpUrl = ""
    private var bubbleText = ""

    companion object {
        private const val TAG = "TitleMsgGuidePop"
    }

    fun show(imageUrl: String, jumpUrl: String, bubbleText: String, x: Int = 0, y: Int = 0) {
        posX = x
        posY = y
        if (guidePop == null) {
            initView()
        }
        // This must run before the fields are overwritten below, or a change would never be
        // detected.
        if (this.bubbleText != bubbleText || this.jumpUrl != jumpUrl) {
            needReInitGuidePop = true
        }
        this.jumpUrl = jumpUrl
        this.bubbleText = bubbleText
        if (guidePop == null || needReInitGuidePop) {
            initGuidePop()
            needReInitGuidePop = false
        }
        // Display waits for the load to finish, whether it succeeds or fails, so the popup never
        // appears with a half-loaded image.
        netImageView?.setImageUrl(imageUrl, callback = object : ImageLoader.DisplayCallback {
            override fun onLoadSucceed(drawable: Drawable?): Boolean {
                netImageView?.visibility = View.VISIBLE
                innerShow()
                return false
            }

            override fun onLoadFail(): Boolean {
                ApiLogHelper.getInstance().warn("$TAG load guide pop onLoadFail, url=$imageUrl")
                netImageView?.visibility=View.GONE
                innerShow()
                return false
            }

        })
    }

    fun hide() {
        guidePop?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }

    // Truncates text longer than 11 characters and appends an ellipsis
    private fun cutText(str: String): String {
        // A 13-character string becomes its first 11 characters plus "...", 14 in all, while an
        // 11-character string is returned unchanged.
        return if (str.length > 11) {
            str.substring(0, 11) + "..."
        } else {
            str
        }
    }

    private fun initView() {
        contentView = LayoutInflater.from(context)
                .inflate(R.layout.hh_home_layout_home_msg_guide_pop, null)
        netImageView = contentView?.findViewById(R.id.niv_image)
        tvMsg = contentView?.findViewById(R.id.tv_msg)
        homeMsgPopView = contentView?.findViewById(R.id.home_msg_pop)
    }

    private fun initGuidePop() {
        tvMsg?.text=cutText(bubbleText)
        // The listener reads jumpUrl when tapped, so it follows the latest value passed to show.
        // Repeated fast taps are ignored.
        homeMsgPopView?.setOnClickListener{
            if (DoubleClickUtil.isFastDoubleClick()) {
                return@setOnClickListener
            }
            UrlRouter.getInstance().open(context, jumpUrl)
            HomeTrackHelper.trackMsgClick()
        }

        guidePop ?: run {
            buildGuidePop()
        }

        // A changed text or link dismisses the old popup and builds a new one around the same
        // contentView.
        if(needReInitGuidePop){
            guidePop?.dismiss()
            buildGuidePop()
        }
    }

    private fun buildGuidePop(){
        val guideBuilder = GuidePop.Builder()
            .setContentView(contentView)
            .setFocusable(false)
            .setOutsideTouchable(true)
            .setTouchable(false)
        guidePop = guideBuilder.build(context)
    }

    private fun innerShow() {
        // The show event is tracked on every display, including repeated show calls with unchanged
        // content.
        guidePop?.show(anchorView, posX, posY)
        HomeTrackHelper.trackMsgShow()
    }
}
