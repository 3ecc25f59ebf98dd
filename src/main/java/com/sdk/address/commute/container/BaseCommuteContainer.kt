package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.address.commute.ICommuteItemContract
import com.sdk.poibase.AddressParam

/** One section of the commute page: it adds its views to the page, then loads its data. */
open class BaseCommuteContainer(val hostActivity: ICommuteItemContract.ICommuteActivity) {
    /**
     * Null until onCreateView runs.
     */
    protected var addressParam: AddressParam<*, *>? = null

    /**
     * Overrides should call this first, so the param is set before onLoadData.
     */
    open fun onCreateView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        this.addressParam = addressParam
    }

    /** Loads the section's data; true when it has started. */
    open fun onLoadData(): Boolean = false
}
