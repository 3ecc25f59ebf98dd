/*
 * Shows one city group as a title above a four-column grid of addresses inside a RecyclerView row.
 * The constructor sets up the grid, its spacing and a MultiTypeAdapter that draws Address items
 * through AddressItemViewDelegate. bind then fills the title and the grid from the row's data.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import androidx.recyclerview.widget.GridLayoutManager
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutAroundCityViewBinding
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.selectcity.model.SFCDestCityResponse
import com.didi.sdk.tools.utils.ktx.dimenToPx
import com.didi.sdk.tools.widgets.recyclerview.decoration.GridSpaceItemDecoration
import me.drakeet.multitype.MultiTypeAdapter

/**
 * [周边城市] UI层
 */
class AroundCityViewHolder(private val binding: HhSfcLayoutAroundCityViewBinding) :
        BaseViewHolder(binding.root) {
    //周边城市列表的Adapter
    private val cityListAdapter = MultiTypeAdapter()

    init {
        binding.recyclerView.layoutManager = GridLayoutManager(itemView.context, 4)
        // Uses the same column count of 4 as the layout manager above.
        binding.recyclerView.addItemDecoration(GridSpaceItemDecoration(4, R.dimen._12_dp.dimenToPx(), R.dimen._10_dp.dimenToPx()))
        cityListAdapter.register(Address::class.java, AddressItemViewDelegate())
        binding.recyclerView.adapter = cityListAdapter
    }

    override fun bind(itemData: ItemData?, position: Int) {
        // If the data is null or not a CityGroup, the group is null. The title then becomes null
        // and the grid is emptied rather than keeping the previous row's cities.
        val cityGroup = itemData?.getData() as? SFCDestCityResponse.CityGroup
        binding.title.text = cityGroup?.name
        val addresses: List<Address> = cityGroup?.addresses ?: ArrayList()
        cityListAdapter.setItems(addresses)
        cityListAdapter.notifyDataSetChanged()
    }
}
