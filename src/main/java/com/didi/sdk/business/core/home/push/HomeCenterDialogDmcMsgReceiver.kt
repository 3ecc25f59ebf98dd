/*
 * Handles DMC push messages of the one type that getTargetMsgTypes returns. It logs the raw JSON,
 * parses it into a HomeCenterDialogModel with Gson and passes the result to
 * HomeDmcDialogManager.show.
 */
package com.didi.sdk.business.core.home.push

import com.didi.sdk.business.api.ApiLogHelper
import com.didi.sdk.business.api.messaging.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.home.component.widgets.banner.HomeDmcDialogManager
import com.didi.sdk.business.core.home.model.HomeCenterDialogModel
import com.didi.sdk.business.core.home.model.HomeCenterDialogMsg
import com.google.gson.Gson

class HomeCenterDialogDmcMsgReceiver : DmcDiPushListener<HomeCenterDialogMsg> {
    override fun onReceived(dmcMsg: DmcMsg<HomeCenterDialogMsg>) {
        // A message whose msg or msgJson is null is dropped without logging.
        dmcMsg.msg?.msgJson?.let { msgJson ->
            ApiLogHelper.getInstance().info(
                    "HomeDmcDialogManager -> ",
                    "homeCenterDialog dmc msgType = ${getTargetMsgTypes().get(0)}, msgJson = $msgJson"
            )
            // If parsing fails, show still receives null.
            HomeDmcDialogManager.show(msgJson.parseFromDmcJson())
        }
    }

    private fun String.parseFromDmcJson(): HomeCenterDialogModel? {
        return try {
            Gson().fromJson(this, HomeCenterDialogModel::class.java)
        } catch (t: Throwable) {
            null
        }
    }

    override fun getTargetMsgTypes(): IntArray {
        // The log line reads index 0, which assumes this array is never empty.
        return intArrayOf(991003)
    }
}
