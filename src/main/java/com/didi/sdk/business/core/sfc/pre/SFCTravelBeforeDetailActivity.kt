package com.didi.sdk.business.core.sfc.pre

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.chooseorder.view.SFCChooseOrderActivity
import com.didi.sdk.business.core.sfc.pre.constants.SFCTravelPreConstants
import com.didi.sdk.business.core.sfc.pre.util.SFCTravelBeforeOmegaUtil

/**
 * A trip before it starts: what it is, and picking up more passengers for it.
 */
class SFCTravelBeforeDetailActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hh_sfc_activity_travel_before_detail)
        val travelId = intent.getStringExtra(SFCTravelPreConstants.PARAMS_TRAVEL_ID)
        // Falls back to the default title when none was passed; the oid overload of start never
        // passes one.
        findViewById<TextView>(R.id.title).text = intent.getStringExtra(EXTRA_TITLE) ?: getString(R.string.hh_sfc_travel_detail)
        findViewById<TextView>(R.id.message).text = intent.getStringExtra(EXTRA_MESSAGE)
        findViewById<Button>(R.id.pickup_more).setOnClickListener {
            SFCTravelBeforeOmegaUtil.morePickupOrder(SFCTravelBeforeOmegaUtil.PAGE_TYPE_SFC_ORDER_DETAIL, travelId)
            // A missing trip id is passed as "".
            SFCChooseOrderActivity.start(this, travelId.orEmpty())
        }
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_MESSAGE = "message"

        @JvmStatic
        fun start(context: Context?, travelId: String?, oid: String?) {
            // With a null context nothing starts.
            context ?: return
            // This overload sets no title or message.
            context.startActivity(intent(context, travelId).putExtra(SFCTravelPreConstants.PARAMS_OID, oid))
        }

        @JvmStatic
        fun start(context: Context?, travelId: String, title: String?, message: String?) {
            context ?: return
            context.startActivity(intent(context, travelId).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_MESSAGE, message))
        }

        private fun intent(context: Context, travelId: String?) =
            Intent(context, SFCTravelBeforeDetailActivity::class.java)
                .putExtra(SFCTravelPreConstants.PARAMS_TRAVEL_ID, travelId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
