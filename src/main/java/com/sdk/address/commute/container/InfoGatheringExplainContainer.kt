/*
 * Appends a fixed explanation layout to a commute container's parent, after running the base
 * container's view setup.
 */
package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.address.R
import com.sdk.address.commute.ICommuteItemContract
import com.sdk.poibase.AddressParam

class InfoGatheringExplainContainer(hostActivity: ICommuteItemContract.ICommuteActivity) :
    BaseCommuteContainer(hostActivity) {

    override fun onCreateView(
        inflate: LayoutInflater,
        parent: LinearLayout,
        addressParam: AddressParam<*, *>
    ) {
        super.onCreateView(inflate, parent, addressParam)
        // The two-argument inflate attaches the new views to parent, so they are added after
        // parent's existing children.
        inflate.inflate(R.layout.commute_container_info_gathering_explain, parent)
    }
}
