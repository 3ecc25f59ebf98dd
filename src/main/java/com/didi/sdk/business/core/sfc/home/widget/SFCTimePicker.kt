package com.didi.sdk.business.core.sfc.home.widget

import android.app.AlertDialog
import android.content.Context
import com.didi.sdk.business.core.sfc.home.model.SFCTimePickerResponse

/**
 * Start-time choice for an invite: the times the passenger accepts, one to pick.
 */
object SFCTimePicker {

    interface OnSelectTimeChangedListener {
        fun onChanged(time: Long, displayName: String)
    }

    @JvmStatic
    fun show(context: Context, param: SFCTimePickerResponse.InviteParam, listener: OnSelectTimeChangedListener): AlertDialog {
        // Null times give an empty list; the dialog then shows only its title.
        val times = param.times.orEmpty()
        val names = times.map { it.text.orEmpty() }.toTypedArray()
        return AlertDialog.Builder(context)
            .setTitle(param.title)
            .setItems(names) { _, which -> listener.onChanged(times[which].time, names[which]) }
            .show()
    }
}
