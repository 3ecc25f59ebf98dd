package com.didi.sdk.business.core.sfc.home.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A place to pick trips by: a business area, a county or a city, with the places inside it. */
class Address(
    var id: String? = null,
    var name: String? = null,
    @SerializedName("city_id") var cityId: Int = 0,
    var children: List<Address>? = null
) : Serializable
