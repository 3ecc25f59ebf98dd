package com.peltelin.driver.message.holder

import android.view.View
import android.widget.TextView
import com.didi.sdk.business.core.msg.api.config.Holder
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.msgbox.dispatch.MsgBoxJumpHelper
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R

/* The message box's cards: each shows the parts of a message that its layout has. */

/** A plain message: title and text. */
class TextHolder(itemView: View, callBack: ICardFactory.ViewHolderCallBack) : Holder(itemView, callBack) {
    /**
     * Views are looked up once, when the holder is made. A layout lacking one of these ids makes
     * the non-null field fail at creation.
     */
    private val title: TextView = itemView.findViewById(R.id.msg_title)
    private val content: TextView = itemView.findViewById(R.id.msg_content)

    override fun bind(msg: HomeMsg) {
        title.text = msg.mTitle
        content.text = msg.mContent
    }
}

/** A broadcast: the words it spoke. */
class SpeakerHolder(itemView: View, callBack: ICardFactory.ViewHolderCallBack) : Holder(itemView, callBack) {
    private val content: TextView = itemView.findViewById(R.id.msg_content)

    override fun bind(msg: HomeMsg) {
        // A broadcast with no spoken text falls back to its plain content.
        content.text = msg.mTts ?: msg.mContent
    }
}

/** A picture message: title and image. */
class ImageHolder(itemView: View, callBack: ICardFactory.ViewHolderCallBack) : Holder(itemView, callBack) {
    private val title: TextView = itemView.findViewById(R.id.msg_title)
    private val image: NetImageView = itemView.findViewById(R.id.msg_image)

    override fun bind(msg: HomeMsg) {
        title.text = msg.mTitle
        image.setImageUrl(msg.mImageUrl)
    }
}

/** A service notice: title, text and its action button. */
class ServiceNoticeHolder(itemView: View, callBack: ICardFactory.ViewHolderCallBack) : Holder(itemView, callBack) {
    private val title: TextView = itemView.findViewById(R.id.msg_title)
    private val content: TextView = itemView.findViewById(R.id.msg_content)
    private val button: TextView = itemView.findViewById(R.id.msg_button)

    override fun bind(msg: HomeMsg) {
        title.text = msg.mTitle
        content.text = msg.mContent
        // Visibility is set both ways on each bind. That way a holder bound again for a message
        // without a button does not keep one shown earlier.
        button.visibility = if (msg.mActionButton == null) View.GONE else View.VISIBLE
        button.text = msg.mActionButton?.mText
        // The listener is replaced at each bind, so a click always acts on the message bound last.
        button.setOnClickListener { MsgBoxJumpHelper.handleClick(it.context, msg, MsgBoxJumpHelper.TYPE_ACTION_BUTTON) }
    }
}
