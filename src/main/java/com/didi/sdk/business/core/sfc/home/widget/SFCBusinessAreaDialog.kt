package com.didi.sdk.business.core.sfc.home.widget

import android.app.AlertDialog
import android.content.Context
import com.didi.sdk.business.core.sfc.home.model.Address

/**
 * Business-area choice: an area, then one of its child areas (or the area itself when it has none).
 */
object SFCBusinessAreaDialog {

    interface OnSelectBusinessAreaChangedListener {
        fun onChanged(parentAddress: Address, childAddress: Address)
    }

    @JvmStatic
    fun show(context: Context, areas: List<Address>, listener: OnSelectBusinessAreaChangedListener) {
        AlertDialog.Builder(context)
            .setItems(areas.map { it.name.orEmpty() }.toTypedArray()) { _, which ->
                val parent = areas[which]
                val children = parent.children.orEmpty()
                if (children.isEmpty()) {
                    // An area without children is passed as both parent and child.
                    listener.onChanged(parent, parent)
                } else {
                    // The first list dismisses on an item click, so the child list stands alone.
                    AlertDialog.Builder(context)
                        .setTitle(parent.name)
                        .setItems(children.map { it.name.orEmpty() }.toTypedArray()) { _, child ->
                            listener.onChanged(parent, children[child])
                        }
                        .show()
                }
            }
            .show()
    }
}
