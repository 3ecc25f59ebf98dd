/*
 * Decides from a stored flag whether activities get grey styling, handing the styling to a lazily
 * built strategy. init applies the saved flag at once and starts a request whose callback only
 * saves the new flag; hookActivity then reads that storage for each activity.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.app.Application
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage
import com.didi.sdk.tools.widgets.graystyle.GreyStyleStrategy
import com.didi.sdk.tools.widgets.graystyle.strategy.normal.NormalGreyStyleStrategy

object GreyStyleManager {

    private var mBizStorage: GreyStyleFlagStorage? = null

    private val mStyleStrategy: GreyStyleStrategy by lazy { getGreyStyleStrategy() }

    private fun getGreyStyleStrategy(): NormalGreyStyleStrategy {
        return NormalGreyStyleStrategy()
    }

    @JvmStatic
    fun init(app: Application, bizRequest: GreyStyleFlagRequest, bizStorage: GreyStyleFlagStorage, whitePage: List<String>) {
        // An empty white list skips all setup, including the request, so mBizStorage stays null
        // and hookActivity does nothing.
        if (whitePage.isEmpty()) {
            return
        }
        mStyleStrategy.setWhitePage(whitePage)
        mBizStorage = bizStorage
        // Apply the stored flag right away; the request only updates it for the next start.
        if (bizStorage.getGreyFlag()) {
            mStyleStrategy.apply(app)
        }

        bizRequest.request(object : GreyStyleFlagRequest.Callback {
            override fun onNeedApplyGreyStyle() {
                bizStorage.saveGreyFlag(true)
            }

            override fun onNoNeedApplyGreyStyle() {
                bizStorage.saveGreyFlag(false)
            }
        })
    }

    @JvmStatic
    fun hookActivity(activity: Activity) {
        // Null storage, before init or after an empty white list, counts as false.
        if (mBizStorage?.getGreyFlag() == true) {
            mStyleStrategy.hookActivity(activity)
        }
    }
}
