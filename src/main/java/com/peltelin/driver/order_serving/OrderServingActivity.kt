package com.peltelin.driver.order_serving

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.api.serving.order.ServingBroadcast
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveObserver
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter
import com.peltelin.driver.order_serving.serving.component.scenecard.view.SceneCardView

/**
 * The page of the order being served (its id under ServingBroadcast.Keys.Param.PARAMS_OID): says
 * which order it is and holds the order's scene card. Its end is broadcast.
 */
class OrderServingActivity : FragmentActivity() {

    private lateinit var sceneCard: SceneCardPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing order id becomes an empty string. The title and the scene-card request still
        // go ahead with it.
        val oid = intent.getStringExtra(ServingBroadcast.Keys.Param.PARAMS_OID).orEmpty()
        val card = SceneCardView(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(this@OrderServingActivity).apply { text = getString(R.string.order_serving_title, oid) })
            addView(card)
        })
        // The presenter gets its view before onCreatePage, and the scene-card request comes only
        // after both. onDestroyPage in onDestroy closes what onCreatePage opened.
        sceneCard = SceneCardPresenter(this)
        sceneCard.setView(card)
        sceneCard.onCreatePage()
        sceneCard.getSceneCardInfo(oid)
    }

    override fun finish() {
        super.finish()
        // Sent on each call to finish(). A page closed without finish(), for example destroyed by
        // the system, sends nothing.
        BroadcastHelper.sendAction(ServingBroadcast.Keys.Action.ACTION_ORDER_SERVING_ACTIVITY_FINISHED)
    }

    override fun onDestroy() {
        // sceneCard is always set in onCreate, which runs before this.
        sceneCard.onDestroyPage()
        super.onDestroy()
    }

    /** Opens the page for each order the driver has won (registered with the strive-result dispatcher). */
    object Opener : BroadOrderStriveObserver.Listener {
        override fun onStriveSucceeded(result: BroadOrderStriveResult) {
            val context = AppContextProvider.getInstance().appContext
            // Started from the application context, so NEW_TASK is required. Each won order opens
            // its own page.
            context.startActivity(Intent(context, OrderServingActivity::class.java)
                .putExtra(ServingBroadcast.Keys.Param.PARAMS_OID, result.orderID)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        /**
         * Only a won order opens a page; every other outcome is ignored here.
         */
        override fun onStriveTimeout(result: BroadOrderStriveResult) {}
        override fun onStriveRejected(result: BroadOrderStriveResult) {}
        override fun onStriveFailed(result: BroadOrderStriveResult) {}
        override fun onOrderCancelled(result: BroadOrderResultCancelled) {}
        override fun onOrderRemoved(oid: String) {}
    }
}
