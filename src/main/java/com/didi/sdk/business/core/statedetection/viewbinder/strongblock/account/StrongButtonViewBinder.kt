/*
 * Binds one strong-block entry to a recycled list row, showing its title and subtitle and an
 * optional solid action button. Each bind reports an impression, and a button tap opens the
 * entry's url through UrlRouter and then reports a click.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import com.didi.sdk.business.core.statedetection.track.StateDetectTracker
import me.drakeet.multitype.ItemViewBinder

/**
 * mContext is only used as the context passed to UrlRouter when the button is tapped.
 */
class StrongButtonViewBinder(
    private val mContext: Context
) : ItemViewBinder<StateDetectBean.StrongInfo, StrongButtonViewBinder.ViewHolder>() {

    class ViewHolder(val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HhStateDetectionItemStrongButtonStateDetectLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectBean.StrongInfo) {
        // 上报展示
        StateDetectTracker.trackShow(1, item.id)
        val binding = holder.binding
        binding.title.text = item.title
        binding.subtitle.text = item.subtitle

        // A null button or null or empty text takes the else branch, which sets GONE so a recycled
        // holder's earlier button does not stay visible.
        if (!TextUtils.isEmpty(item.button?.text)) {
            binding.button.apply {
                visibility = View.VISIBLE
                setTextColor(resources.getColor(R.color.white))
                text = item.button?.text
                setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
                setOnClickListener {
                    // With no url nothing opens, but the click is still reported, with an empty
                    // label if the text is null.
                    item.button?.let { button ->
                        button.url?.let { url ->
                            UrlRouter.instance().open(mContext, url)
                        }
                    }
                    // 上报点击
                    StateDetectTracker.trackClick(1, item.id, item.button?.text ?: "")
                }
            }
        } else {
            binding.button.visibility = View.GONE
        }
    }

}
