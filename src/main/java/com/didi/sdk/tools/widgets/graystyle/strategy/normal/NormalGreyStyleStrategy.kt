package com.didi.sdk.tools.widgets.graystyle.strategy.normal

import android.app.Activity
import android.app.Application
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.didi.sdk.business.api.ActivityLifecycleCallbacksAdapter
import com.didi.sdk.tools.widgets.graystyle.GreyStyleStrategy

/**
 * Greys a whole activity by drawing its window through a paint without saturation.
 */
class NormalGreyStyleStrategy : GreyStyleStrategy {
    private var whitePage: List<String> = emptyList()

    override fun setWhitePage(whitePage: List<String>) {
        this.whitePage = whitePage
    }

    /** Every activity created from now on is greyed. */
    override fun apply(app: Application) {
        // Activities created before this call are not greyed. hookActivity can be called for them
        // directly.
        app.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                hookActivity(activity)
            }
        })
    }

    override fun hookActivity(activity: Activity) {
        // The list holds simple class names, so activities with the same name in any package are
        // all skipped.
        if (activity.javaClass.simpleName in whitePage) {
            return
        }
        val paint = Paint().apply {
            colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        }
        // Saturation 0 maps every colour to its grey. The hardware layer draws the whole window
        // through this paint.
        activity.window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }
}
