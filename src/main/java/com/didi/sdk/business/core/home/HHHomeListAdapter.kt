package com.didi.sdk.business.core.home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.viewholder.header.HomeHeaderViewHolder
import com.didi.sdk.business.core.home.component.viewholder.protocol.HomePlatformRulesViewHolder

/** The home list: one row per item, by the item's type. */
class HHHomeListAdapter : RecyclerView.Adapter<HHHomeListAdapter.AbsViewHolder>() {

    /** A home row. */
    abstract class AbsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(itemData: HomeItemViewType.ItemData, position: Int)

        /**
         * Does nothing unless a row overrides it.
         */
        open fun bindPartial(payloads: MutableMap<String, Any?>) {}
    }

    private var items: List<HomeItemViewType.ItemData> = emptyList()

    fun setItems(items: List<HomeItemViewType.ItemData>) {
        this.items = items
        // The given list is kept as is and fully redrawn on every set.
        notifyDataSetChanged()
    }

    /**
     * The item's type picks the view holder in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = items[position].type

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsViewHolder = when (viewType) {
        HomeItemViewType.ItemViewType.TYPE_HEADER -> HomeHeaderViewHolder.build(parent)
        HomeItemViewType.ItemViewType.TYPE_PLATFORM_RULES -> HomePlatformRulesViewHolder.build(parent)
        else -> throw IllegalArgumentException("no row for type $viewType")
    }

    override fun onBindViewHolder(holder: AbsViewHolder, position: Int) = holder.bind(items[position], position)

    /** A row of the home list. */
    class Item(override val type: Int, override val data: Any?) : HomeItemViewType.ItemData
}
