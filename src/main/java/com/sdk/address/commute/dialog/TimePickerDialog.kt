package com.sdk.address.commute.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** Picks an hour and minute, starting from the given time; the listener hears the choice. */
class TimePickerDialog : DialogFragment() {
    private var titleResId = 0
    private var hourOfDay = 0
    private var minute = 0
    private var listener: ITimeSelectedListener? = null

    interface ITimeSelectedListener {
        fun onTimeSelected(dialog: DialogFragment, hourOfDay: Int, minute: Int)
    }

    /**
     * Uses 24-hour mode. The listener hears only a confirmed time; cancelling calls nothing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        android.app.TimePickerDialog(requireContext(), { _, hour, min ->
            listener?.onTimeSelected(this, hour, min)
        }, hourOfDay, minute, true).apply { if (titleResId != 0) setTitle(titleResId) }

    class Builder {
        /**
         * build returns this same instance, so later Builder calls still change a dialog already
         * built.
         */
        private val dialog = TimePickerDialog()

        fun setTitleResId(resId: Int) = apply { dialog.titleResId = resId }

        /**
         * Without this call, the picker starts at 00:00.
         */
        fun setDefaultTime(hourOfDay: Int, minute: Int) = apply {
            dialog.hourOfDay = hourOfDay
            dialog.minute = minute
        }

        fun setListener(listener: ITimeSelectedListener) = apply { dialog.listener = listener }

        fun build() = dialog
    }
}
