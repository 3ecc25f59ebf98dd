package com.didi.sdk.business.core.sfc.selectcity.model

import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.foundation.net.BaseNetResponse

/** Destination cities for hitch trips, in groups (e.g. the cities around). */
class SFCDestCityResponse : BaseNetResponse() {
    /**
     * Null when the response carries no groups; SFCCityCache then keeps the groups it had.
     */
    var data: List<CityGroup>? = null

    class CityGroup {
        var name: String? = null
        var addresses: List<Address>? = null
    }
}
