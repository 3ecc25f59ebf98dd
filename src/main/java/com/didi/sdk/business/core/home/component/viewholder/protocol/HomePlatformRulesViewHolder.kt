package com.didi.sdk.business.core.home.component.viewholder.protocol

import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.widgets.protocol.HomePlatformRulesView
import com.didi.sdk.business.core.home.model.HomePageInfo

class HomePlatformRulesViewHolder(itemView: View): HHHomeListAdapter.AbsViewHolder(itemView) {

    companion object {
        fun build(root: ViewGroup): HomePlatformRulesViewHolder {
            val view = HomePlatformRulesView(root.context)
            return HomePlatformRulesViewHolder(view)
        }
    }

    /**
     * The cast holds only because build always creates a HomePlatformRulesView as the item view.
     */
    private val view = itemView as HomePlatformRulesView

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        // Binds only when type is TYPE_PLATFORM_RULES and the data is ServInfo; a mismatch throws in debug builds
        // and is otherwise ignored, leaving the view showing whatever it last held.
        if (itemData.type == HomeItemViewType.ItemViewType.TYPE_PLATFORM_RULES && itemData.data is HomePageInfo.ServInfo) {
            view.setServInfo(itemData.data as HomePageInfo.ServInfo)
        } else {
            if (AppInfoService.getInstance().isDebug()) {
                throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is 20")
            }
        }
    }
}
