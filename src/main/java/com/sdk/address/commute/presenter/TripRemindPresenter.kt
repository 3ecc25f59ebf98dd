package com.sdk.address.commute.presenter

import android.content.Context
import com.sdk.poibase.AddressParam

/**
 * Keeps the commute settings (work time, home time, reminder message switch) on the device, and
 * shows them on the section.
 */
class TripRemindPresenter(
    private val view: ITripRemindContract.IView,
    context: Context,
    addressParam: AddressParam<*, *>
) : ITripRemindContract.IPresenter {
    /**
     * The settings are kept on the device, in the app's private "commute_settings" file.
     */
    private val store = context.getSharedPreferences("commute_settings", Context.MODE_PRIVATE)

    override fun onLoadData() {
        view.showLoadingView(false)
        // Times never set show as empty.
        view.updateWorkTime(store.getString(KEY_WORK_TIME, "").orEmpty())
        view.updateHomeTime(store.getString(KEY_HOME_TIME, "").orEmpty())
        view.updateTripMessageSwitchStatus(store.getBoolean(KEY_MESSAGE, false))
        view.hideLoadingView()
        // Reading local settings does not fail here, so success is always reported.
        view.notifyHostActivityResult(true)
    }

    override fun onSwitchClick(switchStatus: Boolean) {
        // apply writes in the background, while the view is updated at once.
        store.edit().putBoolean(KEY_MESSAGE, switchStatus).apply()
        view.updateTripMessageSwitchStatus(switchStatus)
    }

    override fun saveWorkTime(oldTime: String, newTime: String) = save(KEY_WORK_TIME, oldTime, newTime, view::updateWorkTime)

    override fun saveHomeTime(oldTime: String, newTime: String) = save(KEY_HOME_TIME, oldTime, newTime, view::updateHomeTime)

    private fun save(key: String, oldTime: String, newTime: String, show: (CharSequence) -> Unit) {
        // An empty or unchanged time is ignored: nothing is written, and the host is not told.
        if (newTime.isEmpty() || newTime == oldTime) return
        view.showLoadingView(false)
        // The write is queued by apply, so the loading view is only shown briefly.
        store.edit().putString(key, newTime).apply()
        show(newTime)
        view.hideLoadingView()
        view.notifyHostActivityResult(true)
    }

    private companion object {
        const val KEY_WORK_TIME = "work_time"
        const val KEY_HOME_TIME = "home_time"
        const val KEY_MESSAGE = "trip_message"
    }
}
