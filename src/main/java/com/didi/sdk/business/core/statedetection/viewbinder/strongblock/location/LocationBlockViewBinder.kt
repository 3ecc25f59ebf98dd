/*
 * Renders a location item of the state-detection list through the multitype ItemViewBinder
 * contract. onCreateViewHolder inflates the view-binding layout and wraps it in ViewHolder.
 * onBindViewHolder fills the title, subtitle and button from a StateDetectBean.StrongInfo. Each
 * bind records a show event, and tapping the button opens the location settings and then records a
 * click event with the button text.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.location

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import com.didi.sdk.business.core.statedetection.track.StateDetectTracker
import com.didi.sdk.tools.utils.LocationUtils
import me.drakeet.multitype.ItemViewBinder

class LocationBlockViewBinder : ItemViewBinder<StateDetectBean.StrongInfo,
        LocationBlockViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = ViewHolder(
            HhStateDetectionItemStrongButtonStateDetectLayoutBinding
                    .inflate(inflater, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectBean.StrongInfo) {
        // The show event fires on every bind, so a row that is rebound after scrolling is counted
        // again.
        StateDetectTracker.trackShow(1, item.type)
        holder.binding.run {
            title.text = item.title
            subtitle.text = item.subtitle

            button.run {
                // Visibility, colour and background are set on each bind, so a reused holder
                // always shows this button style.
                visibility = View.VISIBLE
                setTextColor(resources.getColor(R.color.white))
                text = item.button?.text
                setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
                setOnClickListener {
                    LocationUtils.openLocationSettings(AppContextProvider.getInstance().appContext, null)
                    StateDetectTracker.trackClick(
                        1,
                        item.type,
                        item.button?.text ?: ""
                    )
                }
            }
        }
    }

    class ViewHolder(val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
