package com.didi.sdk.business.core.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didichuxing.foundation.service.ServiceLocator

/**
 * Home data requests: the flags say what to fetch (32 the home page, 4 the listen-order guide).
 * The answer goes to the home page and its hitch info to the home service.
 */
object HomeRequestHelper {
    const val FLAG_HOME = 32

    private val page = MutableLiveData<HomePageInfo?>()
    val pageInfo: LiveData<HomePageInfo?> = page

    @JvmStatic
    fun request(flags: Int) {
        NetManager.getInstance().sendRequest(
            NetRequest.Builder()
                .api("dGetHomePage")
                .params(RequestEnvService.getInstance().commonParams)
                .param("flags", flags)
                .build(),
            object : NetRequestCallback<HomePageResponse> {
                override fun onReceiveResponse(id: String?, response: HomePageResponse?) {
                    // A null response or null data is dropped, and observers keep the last page.
                    val info = response?.data ?: return
                    // Parsed as (flags and 32) != 0. For example, flags 36 (32|4) passes, while 4
                    // alone leaves the hitch info untouched.
                    if (flags and FLAG_HOME != 0) {
                        ServiceLocator.getService(HomeBusinessServiceProvider::class.java).get().setSFCInfoData(info.sfcInfo)
                    }
                    // setValue, not postValue, so this callback must run on the main thread or it
                    // throws.
                    page.value = info
                }
            })
    }

    class HomePageResponse : BaseNetResponse() {
        var data: HomePageInfo? = null
    }
}
