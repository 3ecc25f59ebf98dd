/*
 * Exposes the home module's business service, registered through ServiceAnnotation under
 * HomeBusinessServiceProvider, and forwards most calls to existing home helpers:
 * HomeRequestHelper, HomeUtil, EventBus, OrderBoomUtil, OrderBoomActivity and DiPushManager. The
 * only state it holds is one SFCInfo LiveData, which callers write through setSFCInfoData and
 * observe through getSFCInfoLiveData. Listener registration calls come in pairs, and each
 * unregister goes to the same registry as its register.
 */
package com.didi.sdk.business.core.home.provider

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.didi.sdk.business.api.messaging.DiPushManager
import com.didi.sdk.business.api.messaging.DmcDiPushListener
import com.didi.sdk.business.core.home.HHHomeFragment
import com.didi.sdk.business.core.home.HomeRequestHelper
import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.business.core.home.api.model.SFCInfo
import com.didi.sdk.business.core.home.model.HomeEventModel
import com.didi.sdk.business.core.home.orderboom.util.OrderBoomUtil
import com.didi.sdk.business.core.home.orderboom.view.OrderBoomActivity
import com.didi.sdk.business.core.home.util.HomeUtil
import com.didichuxing.foundation.service.annotation.ServiceAnnotation
import org.greenrobot.eventbus.EventBus

@ServiceAnnotation(HomeBusinessServiceProvider::class)
class HomeBusinessServiceProviderImpl : HomeBusinessServiceProvider {

    override fun getHHHomeFragment(): Fragment {
        // Builds a new fragment on every call, so callers own each instance and nothing is cached
        // here.
        return HHHomeFragment()
    }

    override fun requestHomeData() {
        HomeRequestHelper.request(HomeRequestHelper.FLAG_HOME)
    }

    override fun requestListenOrderGuide() {
        HomeRequestHelper.request(4)
    }

    private val _sfcInfoData: MutableLiveData<SFCInfo?> = MutableLiveData()
    /**
     * Read-only view of the same holder, so observers cannot write and every update goes through
     * setSFCInfoData.
     */
    private val sfcInfoData: LiveData<SFCInfo?> = _sfcInfoData
    override fun setSFCInfoData(info: SFCInfo?) {
        // LiveData's value setter must run on the main thread; null is stored and sent to
        // observers like any other value.
        _sfcInfoData.value = info
    }

    override fun getSFCInfoLiveData(): LiveData<SFCInfo?> {
        return sfcInfoData
    }

    override fun registerHomeContainerListener(listener: IHomeContainerListener) {
        // A listener added here stays in HomeUtil until the same instance is passed to
        // unregisterHomeContainerListener.
        HomeUtil.register(listener)
    }

    override fun unregisterHomeContainerListener(listener: IHomeContainerListener) {
        HomeUtil.unregister(listener)
    }

    override fun changeKCHomePage() {
        // Only subscribers on the default EventBus that handle HomeEventModel.Event receive this.
        EventBus.getDefault().post(HomeEventModel.Event(2))
    }

    override fun addOrderBoomNotice(info: CalendarNoticeInfo?, callback: HomeBusinessServiceProvider.OnAddNoticeCallback?) {
        OrderBoomUtil.addOrderBoomNotice(info, callback)
    }

    override fun startOrderBoomActivity(context: Context?) {
        OrderBoomActivity.start(context)
    }

    override fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        // Forwards to the shared DiPushManager singleton; a null listener is passed through
        // unchecked.
        DiPushManager.getInstance().register(listener)
    }

    override fun unregisterDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        DiPushManager.getInstance().unregister(listener)
    }

}
