package com.didi.sdk.business.core.sfc.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.chooseorder.view.SFCChooseOrderActivity
import com.didi.sdk.business.core.sfc.home.api.CheckTravelStatusLambda
import com.didi.sdk.business.core.sfc.home.api.GetTravelListLambda
import com.didi.sdk.business.core.sfc.home.api.SfcIndexFetcher
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.business.core.sfc.home.util.push.SFCTravelPushManager
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import com.didi.sdk.business.core.sfc.home.view.fragment.SFCUnavailableFragment
import com.didi.sdk.business.core.sfc.home.view.fragment.order.MatchOrderListFragment
import com.didi.sdk.business.core.sfc.pre.SFCTravelBeforeDetailActivity
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The hitch home: its header, the driver's trips, and the matching orders (or, where hitch is not
 * available, the page that says so). Trip pushes refresh the trips while the page is shown.
 */
class SFCHomeFragment : Fragment(), SFCTravelPushManager.OnTravelPushListener {

    /**
     * Main dispatcher, so request callbacks can touch views; cancelled in onDestroyView.
     */
    private val scope = MainScope()
    private var header: TextView? = null
    private var travels: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.hh_sfc_fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        header = view.findViewById(R.id.sfc_header)
        travels = view.findViewById(R.id.travel_list)
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed.
        HomeContainerManager.getInstance().sfcInfo.observe(viewLifecycleOwner) { info ->
            val unavailable = info?.content != null
            val shown = childFragmentManager.findFragmentById(R.id.sfc_content)
            // Replace only when nothing is shown or the wrong kind is shown. Repeated updates of
            // the same kind keep the current child fragment and its state.
            if (shown == null || (shown is SFCUnavailableFragment) != unavailable) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.sfc_content, if (unavailable) SFCUnavailableFragment.newInstance() else MatchOrderListFragment())
                    .commit()
            }
        }
        SfcIndexFetcher(object : NetRequestCallback<SFCIndexResponse> {
            override fun onReceiveResponse(id: String?, response: SFCIndexResponse?) {
                header?.text = response?.data?.title
            }
        }).runInScope(scope)
        // Trips load once when the view is created, then again on each trip push.
        loadTravels()
    }

    override fun onStart() {
        super.onStart()
        // Pushes are heard only between onStart and onStop. Changes made while the page is stopped
        // show on the next view creation or the next push.
        SFCTravelPushManager.registerListener(this)
    }

    override fun onStop() {
        SFCTravelPushManager.unregisterListener(this)
        super.onStop()
    }

    override fun onDestroyView() {
        // Cancels the coroutines of pending header, trip and status requests along with the view.
        scope.cancel()
        super.onDestroyView()
    }

    override fun onReceiveOrderCancel(model: OrderCancelModel) {
        ToastHelper.instance.showToast(model.text)
        loadTravels()
    }

    override fun onReceiveOrderPaid(model: OrderPaidModel) {
        loadTravels()
    }

    override fun onReceiveTravelCancel(model: TravelCancelModel) {
        ToastHelper.instance.showToast(model.text)
        loadTravels()
    }

    private fun loadTravels() {
        scope.launch {
            GetTravelListLambda(object : NetRequestCallback<SFCTravelResponse> {
                override fun onReceiveResponse(id: String?, response: SFCTravelResponse?) {
                    val list = travels ?: return
                    // Rows are rebuilt from scratch, so repeated pushes don't duplicate trips. A
                    // null list leaves no rows.
                    list.removeAllViews()
                    response?.data.orEmpty().forEach { travel ->
                        list.addView(TextView(list.context).apply {
                            text = travel.title
                            // A trip with no id is checked as "".
                            setOnClickListener { openTravel(travel.travelId.orEmpty()) }
                        })
                    }
                }
            })(this)
        }
    }

    /** A trip that can still take passengers opens "invite more", any other its detail. */
    private fun openTravel(travelId: String) {
        scope.launch {
            CheckTravelStatusLambda(travelId, object : NetRequestCallback<CheckTravelStatusResponse> {
                override fun onReceiveResponse(id: String?, response: CheckTravelStatusResponse?) {
                    // Only status 1 opens "invite more"; a null response or any other status opens
                    // the detail.
                    if (response?.data?.status == STATUS_INVITING) {
                        SFCChooseOrderActivity.start(context, travelId)
                    } else {
                        // start does nothing when context is null, that is, when the fragment is
                        // detached.
                        SFCTravelBeforeDetailActivity.start(context, travelId, null)
                    }
                }
            })(this)
        }
    }

    companion object {
        private const val STATUS_INVITING = 1

        @JvmStatic
        fun create(): Fragment = SFCHomeFragment()
    }
}
