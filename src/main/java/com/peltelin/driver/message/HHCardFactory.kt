/*
 * Creates message box list card holders from a view type code. Each supported type inflates its
 * own layout and wraps the view, together with the shared callback, in the matching holder class.
 */
package com.peltelin.driver.message

import android.view.LayoutInflater
import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.config.Holder
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.config.ICardFactory.ViewHolderCallBack
import com.peltelin.driver.R
import com.peltelin.driver.message.holder.ImageHolder
import com.peltelin.driver.message.holder.ServiceNoticeHolder
import com.peltelin.driver.message.holder.SpeakerHolder
import com.peltelin.driver.message.holder.TextHolder

class HHCardFactory : ICardFactory {
    override fun createCard(parent: ViewGroup, viewType: Int, callBack: ViewHolderCallBack): Holder? {
        // Codes map as 0 text, 1 speaker, 2 image and 3 service notice. Any other code returns
        // null, so viewType 4 yields no holder and the caller must handle that.
        return when (viewType) {
            // Passing false for attachToRoot lets the parent supply layout params while the list
            // adds the view itself.
            0 -> TextHolder(LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_text, parent, false), callBack)
            1 -> SpeakerHolder(LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_speaker, parent, false), callBack)
            2 -> ImageHolder(LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_image, parent, false), callBack)
            3 -> ServiceNoticeHolder(LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_service_notice, parent, false), callBack)
            else -> null
        }
    }
}
