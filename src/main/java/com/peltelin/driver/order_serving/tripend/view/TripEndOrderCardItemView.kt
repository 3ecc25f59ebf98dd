package com.peltelin.driver.order_serving.tripend.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.api.UrlRouter
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.tripend.pojo.TripEndOrderInfo

/** One order of the finished trip; its service link opens customer service. */
class TripEndOrderCardItemView(private val info: TripEndOrderInfo, context: Context) : LinearLayout(context) {

    /**
     * Read when the service link is tapped, so it may be set after bind. While it is null, a tap
     * does nothing.
     */
    var customerLink: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.hh_trip_end_order_card_item_view, this, true)
        findViewById<TextView>(R.id.trip_end_order_title).text = info.title
        // A missing end shows as empty, e.g. "Station → " when only the start is known.
        findViewById<TextView>(R.id.trip_end_order_route).text = "${info.fromName.orEmpty()} → ${info.toName.orEmpty()}"
        findViewById<TextView>(R.id.trip_end_order_price).text = info.price
    }

    /** Shows the card for the page; the service link is tracked with the page and trip. */
    fun bind(omegaPageType: String, travelId: String?) {
        // Each bind replaces the click handler, so the latest page type and trip id are the ones
        // tracked.
        findViewById<TextView>(R.id.trip_end_order_service).setOnClickListener {
            val link = customerLink ?: return@setOnClickListener
            UrlRouter.getInstance().open(context, link)
            EventTracker.getInstance().trackEvent(
                "hh_trip_end_order_service_ck", mapOf("page_type" to omegaPageType, "travel_id" to travelId, "oid" to info.oid))
        }
    }
}
