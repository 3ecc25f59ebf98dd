package com.didi.sdk.business.core.sfc.home.view.fragment.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.api.invite.OrderInviteManager
import com.didi.sdk.business.core.sfc.home.api.BusinessAreaCall
import com.didi.sdk.business.core.sfc.home.api.BusinessOrderListCall
import com.didi.sdk.business.core.sfc.home.api.CheckStriveOrderLambda
import com.didi.sdk.business.core.sfc.home.api.DestCountyInfoCall
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.home.model.event.FilterReceiveEvent
import com.didi.sdk.business.core.sfc.home.widget.SFCBusinessAreaDialog
import com.didi.sdk.business.core.sfc.home.widget.SFCFilterLayout
import com.didi.sdk.business.core.sfc.home.widget.SFCSimpleListDialog
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The passenger orders that match the driver, filtered by business area, county and "only orders I
 * can take". A card opens the order once the server says it can still be taken; its button invites
 * the order to the driver's trip.
 */
class MatchOrderListFragment : Fragment() {

    /**
     * The presenter lives with the fragment instance, so the filters survive the view being
     * recreated.
     */
    val presenter = Presenter()
    var businessAreaItem: TextView? = null
    var countyItem: TextView? = null
    private var filterLayout: SFCFilterLayout? = null
    private var orderList: LinearLayout? = null
    private var selectedCounty: SFCSimpleListDialog.PickItem? = null
    private val scope = MainScope()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.hh_sfc_fragment_match_order_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        businessAreaItem = view.findViewById(R.id.business_area_item)
        countyItem = view.findViewById(R.id.county_item)
        // Filter presses come back through FilterReceiveEvent to onFilterReceive.
        filterLayout = view.findViewById<SFCFilterLayout>(R.id.filter_layout).apply {
            setOnItemClickListener(FilterReceiveClickListener())
        }
        orderList = view.findViewById(R.id.order_list)
        businessAreaItem?.setOnClickListener { pickBusinessArea() }
        countyItem?.setOnClickListener { pickCounty() }
        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber is
        // registered twice, so the two calls must stay paired.
        EventBus.getDefault().register(this)
        presenter.reload()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        scope.cancel()
        super.onDestroyView()
    }

    @Subscribe
    fun onFilterReceive(event: FilterReceiveEvent) {
        // Each event flips the filter, so two presses restore it.
        presenter.receiveOnly = !presenter.receiveOnly
        // Colours are updated before the reload, so the filter shows its new state while the list
        // loads.
        refreshFilterState()
        presenter.reload()
    }

    /** Filter items that are set show in the highlight colour. */
    fun refreshFilterState() {
        val on = AppInfoService.getInstance().getHighlightColor()
        // Needs the fragment attached, because resources throws otherwise.
        val off = resources.getColor(R.color.color_666666)
        // The business-area item follows childAddress and the county item follows parentAddress.
        businessAreaItem?.setTextColor(if (presenter.childAddress != null) on else off)
        countyItem?.setTextColor(if (presenter.parentAddress != null) on else off)
        filterLayout?.receiveItem?.setTextColor(if (presenter.receiveOnly) on else off)
    }

    /** The analytics params of a filter choice: its kind and what was chosen, with the current filters. */
    fun buildFilterParams(type: String, content: String?): Map<String, Any?> = mapOf(
        "filter_type" to type,
        "filter_content" to content,
        "business_area" to presenter.childAddress?.name,
        "county" to presenter.parentAddress?.name,
        "receive_only" to presenter.receiveOnly
    )

    /**
     * Used only to preselect this county the next time the county list opens.
     */
    fun saveSelectedItem(item: SFCSimpleListDialog.PickItem) {
        selectedCounty = item
    }

    private fun pickBusinessArea() {
        BusinessAreaCall(emptyMap(), object : NetRequestCallback<SFCBusinessAreaResponse> {
            override fun onReceiveResponse(id: String?, response: SFCBusinessAreaResponse?) {
                val areas = response?.data.orEmpty()
                // The response may arrive after the fragment is detached, and requireContext would
                // then throw. An empty list shows no dialog.
                if (isAdded && areas.isNotEmpty()) {
                    SFCBusinessAreaDialog.show(requireContext(), areas, BusinessAreaChangeListener(this@MatchOrderListFragment))
                }
            }
        })(scope)
    }

    private fun pickCounty() {
        // Counties of the city the device is located in.
        DestCountyInfoCall(LocationService.getInstance().cityId, object : NetRequestCallback<SFCDestCountyResponse> {
            override fun onReceiveResponse(id: String?, response: SFCDestCountyResponse?) {
                // Items carry the Address as tag; preselection in the dialog matches by name.
                val items = response?.data.orEmpty().map { SFCSimpleListDialog.PickItem(it.name.orEmpty(), it) }
                if (isAdded && items.isNotEmpty()) {
                    SFCSimpleListDialog.show(requireContext(), items, selectedCounty, SimpleListChangeListener(this@MatchOrderListFragment))
                }
            }
        })(scope)
    }

    private fun showOrders(cards: List<SFCOrderResponse.PassengerCard>) {
        val list = orderList ?: return
        list.removeAllViews()
        // openCard stores the last opened card's position in the activity's intent, so returning
        // scrolls back to it; 0 when none was stored.
        val start = activity?.intent?.getIntExtra(POSITION_EXTRA, 0) ?: 0
        cards.forEachIndexed { position, card ->
            val row = layoutInflater.inflate(R.layout.hh_sfc_item_passenger_card, list, false)
            row.findViewById<TextView>(R.id.card_title).text = card.detail?.title
            row.findViewById<TextView>(R.id.card_message).text = card.message
            row.setOnClickListener { openCard(position, card) }
            row.findViewById<Button>(R.id.card_invite).setOnClickListener {
                OrderInviteManager.inviteAndJumpTravelDetail(card.inviteParam, InviteErrorListener(this))
            }
            list.addView(row)
        }
        // A stored position beyond a shorter list skips the scroll.
        if (start in cards.indices) {
            // Posted so rows are laid out and top is set. It scrolls only when the list's direct
            // parent is a ScrollView.
            list.post { (list.parent as? ScrollView)?.scrollTo(0, list.getChildAt(start).top) }
        }
    }

    /** Opens a card if its order can still be taken, keeping its position for the way back. */
    private fun openCard(position: Int, card: SFCOrderResponse.PassengerCard) {
        // The position is saved before the check, so showOrders can find it on the next load.
        activity?.let { it.intent = PositionIntentFunction(position)(it.intent) }
        // Built before the request, so the callback answers for this card.
        val handler = PassengerCardResultHandler(this, card)
        scope.launch {
            CheckStriveOrderLambda(card.oid.orEmpty(), object : NetRequestCallback<BaseNetResponse> {
                // Any response counts as takeable; only the error callback passes false.
                override fun onReceiveResponse(id: String?, response: BaseNetResponse?) = handler(true)

                override fun onReceiveError(id: String?, response: BaseNetResponse?) = handler(false)
            })(this)
        }
    }

    /** The list's filters and its loading. */
    inner class Presenter {
        /**
         * Set only through the setters, which take non-null values, so a chosen filter can be
         * changed but not cleared.
         */
        var parentAddress: Address? = null
            private set
        var childAddress: Address? = null
            private set
        var receiveOnly = false

        fun setParentAddress(address: Address) {
            parentAddress = address
        }

        fun setChildAddress(address: Address) {
            childAddress = address
        }

        fun reload() {
            // Null filters are left out, not sent empty; receive_only is always sent as 1 or 0.
            // With only receiveOnly set, the params are {receive_only=1}.
            val params = mapOf(
                "business_area_id" to childAddress?.id,
                "county_id" to parentAddress?.id,
                "receive_only" to if (receiveOnly) 1 else 0
            ).filterValues { it != null }
            BusinessOrderListCall(params, object : NetRequestCallback<SFCOrderResponse> {
                override fun onReceiveResponse(id: String?, response: SFCOrderResponse?) {
                    // A null list clears the cards.
                    showOrders(response?.data?.list.orEmpty())
                }
            })(scope)
        }
    }

    private companion object {
        /**
         * Key in the host activity's intent, so it outlives this fragment's view.
         */
        const val POSITION_EXTRA = "param_sfc_match_order_list_position"
    }
}
