package com.sdk.address.commute

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import com.sdk.address.commute.container.BaseCommuteContainer
import com.sdk.address.commute.container.InfoGatheringExplainContainer
import com.sdk.address.commute.container.TripRemindContainer
import com.sdk.poibase.AddressParam

/** The commute page: the commute reminder and the explanation of what is gathered. */
class CommuteActivity : FragmentActivity(), ICommuteItemContract.ICommuteActivity {
    private lateinit var loading: ProgressBar
    private val results = mutableMapOf<BaseCommuteContainer, Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        loading = ProgressBar(this).apply { visibility = View.GONE }
        page.addView(loading)
        setContentView(page)
        // A missing or other-typed extra falls back to an empty param, so the sections still
        // build.
        val param = intent.getSerializableExtra(EXTRA_ADDRESS_PARAM) as? AddressParam<*, *> ?: AddressParam<Any, Any>()
        // Each section adds its views below the loading bar, in this order, and starts loading
        // right after its views exist.
        listOf(TripRemindContainer(this), InfoGatheringExplainContainer(this)).forEach { container ->
            container.onCreateView(layoutInflater, page, param)
            container.onLoadData()
        }
    }

    /**
     * The result is OK only while every section that has reported last reported success. A section
     * that never reports does not count.
     */
    override fun notifyResult(container: BaseCommuteContainer, success: Boolean) {
        results[container] = success
        setResult(if (results.values.all { it }) RESULT_OK else RESULT_CANCELED)
    }

    /**
     * cancelable is ignored. One spinner is shared by all sections, so the first hide hides it for
     * all of them.
     */
    override fun showLoadingView(cancelable: Boolean) {
        loading.visibility = View.VISIBLE
    }

    override fun hideLoadingView() {
        loading.visibility = View.GONE
    }

    companion object {
        const val EXTRA_ADDRESS_PARAM = "address_param"
    }
}
