/*
 * Base for city-selection list rows, each bound to an ItemData that supplies a payload and a type
 * code.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import android.view.View
import com.didi.sdk.tools.widgets.recyclerview.BaseRecyclerViewHolder

abstract class BaseViewHolder(itemView: View) : BaseRecyclerViewHolder<BaseViewHolder.ItemData>(itemView) {
    interface ItemData {
        fun getData(): Any?
        fun getType(): Int
    }
}
