package com.sdk.address.commute

import androidx.fragment.app.FragmentManager
import com.sdk.address.commute.container.BaseCommuteContainer

/** The commute page and its sections. */
interface ICommuteItemContract {
    /** The page that hosts the commute sections. */
    interface ICommuteActivity {
        /**
         * Each section reports its own outcome, and the page combines these into its result.
         */
        fun notifyResult(container: BaseCommuteContainer, success: Boolean)

        fun showLoadingView(cancelable: Boolean)

        fun hideLoadingView()

        /**
         * FragmentActivity already has this method, so a host activity does not have to write it.
         */
        fun getSupportFragmentManager(): FragmentManager
    }
}
