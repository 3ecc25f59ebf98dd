package com.sdk.address.commute.presenter

/** The commute reminder section and its logic. */
interface ITripRemindContract {
    interface IView {
        /**
         * true tells the host page that this section succeeded.
         */
        fun notifyHostActivityResult(success: Boolean)

        fun updateWorkTime(time: CharSequence)

        fun updateHomeTime(time: CharSequence)

        fun updateTripMessageSwitchStatus(switch: Boolean)

        fun showLoadingView(cancelable: Boolean)

        fun hideLoadingView()
    }

    interface IPresenter {
        fun onSwitchClick(switchStatus: Boolean)

        /** Loads the saved settings and shows them. */
        fun onLoadData()

        /**
         * oldTime is the time shown before the change.
         */
        fun saveWorkTime(oldTime: String, newTime: String)

        fun saveHomeTime(oldTime: String, newTime: String)
    }
}
