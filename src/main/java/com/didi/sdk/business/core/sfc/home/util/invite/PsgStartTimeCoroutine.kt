/*
 * Requests the start-time dialog data for order oid and hands the outcome to block through
 * PsgStartTimeCallback, which hides the loading dialog before calling it.
 */
package com.didi.sdk.business.core.sfc.home.util.invite

import com.didi.sdk.business.core.sfc.home.api.SfcHomeApi
import com.didi.sdk.business.core.sfc.home.model.SFCTimePickerResponse
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.requestPsgStartTime(oid:String, block:(SFCTimePickerResponse.InviteParam?, String?) -> Unit){
    SfcHomeApi.requestPsgStartTimeDialogInfo(oid, PsgStartTimeCallback(block))
}
