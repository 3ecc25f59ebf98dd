package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.core.sfc.home.model.SFCTimePickerResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.coroutineScope

/**
 * The hitch home's requests as one API.
 */
object SfcHomeApi {
    /** The start times the passenger of the order accepts. */
    suspend fun requestPsgStartTimeDialogInfo(oid: String, callback: NetRequestCallback<SFCTimePickerResponse?>) =
        coroutineScope { SfcTimePickerFetcher(oid, callback as NetRequestCallback<SFCTimePickerResponse>)(this) }
}
