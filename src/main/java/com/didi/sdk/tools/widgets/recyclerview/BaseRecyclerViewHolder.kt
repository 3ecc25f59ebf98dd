package com.didi.sdk.tools.widgets.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row that binds one item at its position. */
abstract class BaseRecyclerViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * itemData may be null, so each subclass decides what an empty row shows.
     */
    abstract fun bind(itemData: T?, position: Int)
}
