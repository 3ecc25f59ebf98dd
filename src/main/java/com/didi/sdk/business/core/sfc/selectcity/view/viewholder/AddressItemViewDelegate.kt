package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.home.model.Address
import me.drakeet.multitype.ItemViewBinder

/** A city in the city grid. */
class AddressItemViewDelegate : ItemViewBinder<Address, AddressItemViewDelegate.Holder>() {

    /**
     * The inflated layout's root is the TextView itself, so the holder's item view and its name
     * view are one view.
     */
    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(R.layout.hh_sfc_item_city, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, item: Address) {
        holder.name.text = item.name
    }
}
