/*
 * Implements the ride-sharing business service interface by forwarding each call to the matching
 * invite manager, home screen, city cache or activity launcher. The ServiceAnnotation registers
 * this class under SFCBusinessServiceProvider, so callers reach it through that interface.
 */
package com.didi.sdk.business.core.sfc.impl

import android.content.Context
import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.sfc.api.SFCBusinessServiceProvider
import com.didi.sdk.business.core.sfc.chooseorder.view.SFCChooseOrderActivity
import com.didi.sdk.business.core.sfc.api.invite.OrderInviteManager
import com.didi.sdk.business.core.sfc.home.view.SFCHomeFragment
import com.didi.sdk.business.core.sfc.pre.SFCTravelBeforeDetailActivity
import com.didi.sdk.business.core.sfc.util.SFCCityCache
import com.didichuxing.foundation.service.annotation.ServiceAnnotation

/**
 * 顺风车业务服务接口实现类
 *
 */
@ServiceAnnotation(SFCBusinessServiceProvider::class)
class SFCBusinessServiceProviderImpl : SFCBusinessServiceProvider {
    /**
     * Returns the OrderInviteManager object itself, so every caller gets the same instance.
     */
    override fun getOrderInviteManager(): OrderInviteManager = OrderInviteManager

    override fun getHomeFragment(): Fragment = SFCHomeFragment.create()

    override fun refreshSFCCityCache() {
        SFCCityCache.refresh()
    }

    override fun startTravelDetailPage(context: Context?, travelId: String?, oid: String?) {
        // Nullable context and ids are passed through unchanged; any null handling happens inside
        // start.
        SFCTravelBeforeDetailActivity.start(context, travelId, oid)
    }

    override fun startInviteMoreActivity(context: Context?, travelId: String?) {
        // A null travelId is replaced with an empty string before launching.
        SFCChooseOrderActivity.start(context, travelId ?: "")
    }
}
