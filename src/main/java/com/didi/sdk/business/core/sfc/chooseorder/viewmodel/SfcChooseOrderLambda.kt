/*
 * Requests the choose-order page for a travel ID, and SfcChooseOrderCallback updates the view
 * model with the result.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.core.sfc.chooseorder.api.SFCChooseOrderBiz

suspend fun SfcChooseOrderLambda(travelId: String, viewModel: SFCChooseOrderViewModel) {
    SFCChooseOrderBiz.getSfcChooseOrderPage(travelId, SfcChooseOrderCallback(viewModel))
}
