package com.didi.sdk.business.core.home.api

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.didi.sdk.business.api.messaging.DmcDiPushListener
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.business.core.home.api.model.SFCInfo

/** The home business as the app reaches it. */
interface HomeBusinessServiceProvider {
    fun getHHHomeFragment(): Fragment

    fun requestHomeData()

    fun requestListenOrderGuide()

    fun setSFCInfoData(info: SFCInfo?)

    fun getSFCInfoLiveData(): LiveData<SFCInfo?>

    fun registerHomeContainerListener(listener: IHomeContainerListener)

    fun unregisterHomeContainerListener(listener: IHomeContainerListener)

    fun changeKCHomePage()

    /**
     * The callback, when given, hears whether the notice was added.
     */
    fun addOrderBoomNotice(info: CalendarNoticeInfo?, callback: OnAddNoticeCallback?)

    fun startOrderBoomActivity(context: Context?)

    fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?)

    /**
     * Pass the same listener given to registerDmcDiPushListener to stop it.
     */
    fun unregisterDmcDiPushListener(listener: DmcDiPushListener<*>?)

    /** Whether the notice made it into the calendar. */
    interface OnAddNoticeCallback {
        fun onAddNotice(success: Boolean)
    }
}
