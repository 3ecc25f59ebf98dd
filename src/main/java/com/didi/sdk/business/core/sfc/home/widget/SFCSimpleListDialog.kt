package com.didi.sdk.business.core.sfc.home.widget

import android.app.AlertDialog
import android.content.Context

/**
 * A one-choice list; the chosen item (with its tag) goes to the listener.
 */
object SFCSimpleListDialog {

    class PickItem(val name: String, val tag: Any?)

    interface OnSelectChangedListener {
        fun onChanged(data: PickItem)
    }

    @JvmStatic
    fun show(context: Context, items: List<PickItem>, selected: PickItem?, listener: OnSelectChangedListener) {
        AlertDialog.Builder(context)
            .setSingleChoiceItems(items.map { it.name }.toTypedArray(), items.indexOfFirst { it.name == selected?.name }) { dialog, which ->
                dialog.dismiss()
                listener.onChanged(items[which])
            }
            .show()
    }
}
