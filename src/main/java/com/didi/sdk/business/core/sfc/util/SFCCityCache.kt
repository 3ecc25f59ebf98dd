package com.didi.sdk.business.core.sfc.util

import com.didi.sdk.business.core.sfc.selectcity.api.SFCSelectCityBiz
import com.didi.sdk.business.core.sfc.selectcity.model.SFCDestCityResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The hitch destination cities, fetched on refresh and kept for the city choice. */
object SFCCityCache {
    /**
     * Written from the network callback and read by the city choice, so the whole list is swapped
     * in one assignment.
     */
    @Volatile
    var cityGroups: List<SFCDestCityResponse.CityGroup> = emptyList()
        private set

    @JvmStatic
    fun refresh() {
        GlobalScope.launch {
            SFCSelectCityBiz.getDestCity(object : NetRequestCallback<SFCDestCityResponse> {
                override fun onReceiveResponse(id: String?, response: SFCDestCityResponse?) {
                    // A null response or null data leaves the earlier groups in place; the list is
                    // empty only until the first full answer.
                    response?.data?.let { cityGroups = it }
                }
            })
        }
    }
}
