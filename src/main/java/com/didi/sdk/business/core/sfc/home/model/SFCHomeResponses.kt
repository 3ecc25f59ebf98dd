package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.business.core.sfc.api.model.InviteParam
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** Business areas of the city (each with its child areas). */
class SFCBusinessAreaResponse : BaseNetResponse() {
    /**
     * Each area's children are the child areas offered after it in SFCBusinessAreaDialog.
     */
    var data: List<Address>? = null
}

/** Counties of the destination city. */
class SFCDestCountyResponse : BaseNetResponse() {
    var data: List<Address>? = null
}

/** Passenger orders a driver can take or invite. */
class SFCOrderResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var list: List<PassengerCard>? = null
    }

    class PassengerCard {
        var oid: String? = null
        var detail: Detail? = null
        var message: String? = null
        /**
         * Handed to the invite as is; a null value or one without an order id makes the invite do
         * nothing.
         */
        @SerializedName("invite_param") var inviteParam: InviteParam? = null
    }

    class Detail {
        var title: String? = null
    }
}

/** The state of one of the driver's trips. */
class CheckTravelStatusResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        /**
         * The home page reads 1 as "still inviting"; 0 when the field is missing.
         */
        var status: Int = 0
        var text: String? = null
    }
}

/** The driver's published trips. */
class SFCTravelResponse : BaseNetResponse() {
    var data: List<Travel>? = null

    class Travel {
        @SerializedName("travel_id") var travelId: String? = null
        var title: String? = null
        var status: Int = 0
    }
}

/** A trip just published. */
class SFCPublishTravelResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        @SerializedName("travel_id") var travelId: String? = null
    }
}

/** Banners of the hitch home. */
class SFCActResponse : BaseNetResponse() {
    var data: List<Act>? = null

    class Act {
        var title: String? = null
        var url: String? = null
    }
}

/** The hitch home's header. */
class SFCIndexResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var title: String? = null
        var subtitle: String? = null
    }
}

/** Start times a passenger accepts, for an invite. */
class SFCTimePickerResponse : BaseNetResponse() {
    @SerializedName("invite_param") var inviteParam: InviteParam? = null

    /**
     * This nested type is distinct from the api.model InviteParam used to start an invite.
     */
    class InviteParam {
        var oid: String? = null
        var title: String? = null
        var times: List<TimeItem>? = null
    }

    class TimeItem {
        /**
         * The picked item's time goes to the time picker's listener; text is the item's label,
         * empty when null.
         */
        var time: Long = 0
        var text: String? = null
        var type: Int? = null
        var tag: String? = null
    }
}
