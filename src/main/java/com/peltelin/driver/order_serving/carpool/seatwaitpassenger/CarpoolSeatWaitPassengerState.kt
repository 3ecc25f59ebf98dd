/*
 * Carpool seat wait-passenger state that keeps BaseWaitPassengerState's behavior, logs on enter
 * and exit, and follows each charge response with a route-plan query broadcast.
 */
package com.peltelin.driver.order_serving.carpool.seatwaitpassenger

import android.content.Intent
import android.os.Bundle
import com.didi.sdk.business.api.ApiLogHelper
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.peltelin.driver.order_serving.serving.model.NOrderBeginChargeResponse
import com.peltelin.driver.order_serving.serving.statecontroller.impl.waitpassenger.BaseWaitPassengerState

class CarpoolSeatWaitPassengerState : BaseWaitPassengerState() {

    override fun enter(data: Bundle?) {
        super.enter(data)
        // Logged after super.enter, so if the parent throws, no entry line is written.
        ApiLogHelper.getInstance().log("SeatWaitPassengerState enter")
    }

    override fun exit() {
        super.exit()
        ApiLogHelper.getInstance().log("SeatWaitPassengerState exit")
    }

    /**
     * 发送查询规划路线的广播
     */
    override fun handleChargeResponse(responseData: NOrderBeginChargeResponse?, oid: String?) {
        super.handleChargeResponse(responseData, oid)
        // Sent only after the parent has handled the response; the intent carries the action
        // alone, with no extras such as oid.
        BroadcastHelper.sendBroadcast(Intent("action_route_plan_query"))
    }

}
