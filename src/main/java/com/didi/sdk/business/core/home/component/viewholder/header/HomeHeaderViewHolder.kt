/*
 * Adapts a HomeHeaderContainerView to the home list adapter's view holder contract: build creates
 * the view from the parent's context, bind pushes full header data into it, and bindPartial
 * forwards payload maps for partial updates.
 */
package com.didi.sdk.business.core.home.component.viewholder.header

import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.widgets.header.HomeHeaderContainerView
import com.didi.sdk.business.core.home.model.HomePageInfo

class HomeHeaderViewHolder(itemView: View): HHHomeListAdapter.AbsViewHolder(itemView) {

    companion object {
        /**
         * root only supplies the context; the view is created in code and is not added to root
         * here.
         */
        fun build(root: ViewGroup): HomeHeaderViewHolder {
            val view = HomeHeaderContainerView(root.context)
            return HomeHeaderViewHolder(view)
        }
    }

    /**
     * The cast throws ClassCastException if the holder wraps any other view type, so create it
     * through build.
     */
    private val view = itemView as HomeHeaderContainerView

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        // Binds only when type is TYPE_HEADER and the data is HeaderInfo; a mismatch throws in debug builds
        // and is otherwise skipped, so the view keeps its previous content.
        if (itemData.type == HomeItemViewType.ItemViewType.TYPE_HEADER && itemData.data is HomePageInfo.HeaderInfo) {
            view.setHeaderInfo(itemData.data as HomePageInfo.HeaderInfo)
        } else {
            if (AppInfoService.getInstance().isDebug()) {
                throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is 5")
            }
        }
    }

    override fun bindPartial(payloads: MutableMap<String, Any?>) {
        view.bindPartial(payloads)
    }
}
