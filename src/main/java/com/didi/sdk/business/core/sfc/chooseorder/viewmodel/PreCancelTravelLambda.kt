/*
 * Requests pre-cancel info for a travel ID, and PreCancelTravelCallback delivers the result to the
 * view model.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.core.sfc.chooseorder.api.SFCChooseOrderBiz

suspend fun PreCancelTravelLambda(travelId: String, viewModel: SFCChooseOrderViewModel) {
    SFCChooseOrderBiz.getPreCancelTravelInfo(travelId, PreCancelTravelCallback(viewModel))
}
