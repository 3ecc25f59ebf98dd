/*
 * Builds a list of trip-end order cards inside an inflated layout. Each call to
 * initTripEndOrderView clears the inner container and adds one card per order, passing every card
 * the same page type, travel id and customer link.
 */
package com.peltelin.driver.order_serving.tripend.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.tripend.pojo.TripEndOrderInfo
import com.peltelin.driver.util.DisplayUtil

class TripEndOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val rootView: LinearLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.hh_trip_end_order_view, this, true)
        // The container is looked up only after the inflate, because the id exists only once the
        // layout is attached to this view. Cards are added to it, not to this view.
        rootView = findViewById(R.id.trip_end_order_layout)
    }

    fun initTripEndOrderView(orderList: List<TripEndOrderInfo>?, omegaPageType: String, customerLink: String?, travelId: String?) {
        // Cards shown earlier are cleared; a null or empty list adds none.
        rootView.removeAllViews()
        if (orderList.isNullOrEmpty()) {
            return
        }
        orderList.forEach { tripEndOrderInfo ->
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Converting 10dp to pixels keeps the gap between cards the same across screen
                // densities.
                bottomMargin = DisplayUtil.dp2px(10F)
            }
            rootView.addView(TripEndOrderCardItemView(tripEndOrderInfo, context).apply {
                bind(omegaPageType, travelId)
                this.customerLink = customerLink
            }, layoutParams)
        }
    }
}
