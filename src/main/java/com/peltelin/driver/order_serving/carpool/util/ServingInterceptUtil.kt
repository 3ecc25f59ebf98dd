/*
 * Asks CarStatusManager to run an intercept described by the given model, attaching a
 * face-verification callback. A successful verification clears the order cache, and a failed one
 * finishes the passed activity. A null model returns at once without logging or intercepting.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.app.Activity
import com.didi.sdk.business.api.ApiLogHelper
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.core.carstatus.api.interfaces.IDiFaceVerifyResultCallback
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager

class ServingInterceptUtil {
    companion object {
        const val TAG = "ServingInterceptUtil =>"
        fun doIntercept(context: Activity, model: InterceptModel?) {
            if (model == null) {
                return
            }
            ApiLogHelper.getInstance().log(TAG, "enter serving intercept, type = " + model.type)
            // InterceptParam.build combines the builder lambda with the model. The callback set
            // here only runs later, when a verification result arrives, so it keeps a reference to
            // the activity until then.
            val interceptModel = InterceptParam.build({ builder ->
                builder.setCallback(object : IDiFaceVerifyResultCallback {
                    override fun onResult(success: Boolean) {
                        ApiLogHelper.getInstance().log(TAG, "serving intercept-face result：" + success)
                        // Face verified: clear the order cache; otherwise leave the page
                        if (success) {
                            OrderCacheManager.getInstance().clear()
                        } else {
                            context.finish()
                        }
                    }
                })
            }, model)
            CarStatusManager.getInstance().intercept(interceptModel)
        }
    }
}
