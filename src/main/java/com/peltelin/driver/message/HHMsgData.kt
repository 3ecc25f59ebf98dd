package com.peltelin.driver.message

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.msg.api.config.IMsgData
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

/** The message box's messages, a page at a time from the server. */
class HHMsgData : IMsgData {
    /**
     * Each page is one request: the common request params plus the tab and paging values as given.
     * The reply goes to callback with no check here.
     */
    override fun createData(tabType: Int, pageNo: Int, pageSize: Int, callback: NetRequestCallback<PagerInfo>) {
        NetManager.getInstance().sendRequest(
            NetRequest.Builder()
                .api("dGetMsgList")
                .params(RequestEnvService.getInstance().commonParams)
                .param("tab_type", tabType)
                .param("page_no", pageNo)
                .param("page_size", pageSize)
                .build(),
            callback
        )
    }
}
