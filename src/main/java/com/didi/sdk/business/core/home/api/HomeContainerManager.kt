package com.didi.sdk.business.core.home.api

import androidx.lifecycle.LiveData
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.SFCInfo
import com.didi.sdk.business.core.home.util.HomeUtil
import com.didichuxing.foundation.service.ServiceLocator

/**
 * The home container as the pages inside it see it: its hitch info and its title-bar listeners
 * (both held by the home business service).
 */
class HomeContainerManager private constructor() {

    /**
     * This is a getter, so each read asks the service and nothing is held here.
     */
    val sfcInfo: LiveData<SFCInfo?>
        get() = ServiceLocator.getService(HomeBusinessServiceProvider::class.java).get().getSFCInfoLiveData()

    /**
     * HomeUtil keeps the listeners. Remove them with removeListener when the page goes away.
     */
    fun addListener(listener: IHomeContainerListener) = HomeUtil.register(listener)

    fun removeListener(listener: IHomeContainerListener) = HomeUtil.unregister(listener)

    companion object {
        private val manager = HomeContainerManager()

        @JvmStatic
        fun getInstance(): HomeContainerManager = manager
    }
}
