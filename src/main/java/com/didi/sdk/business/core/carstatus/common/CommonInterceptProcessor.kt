/*
 * Turns an intercept model into one UI action chosen by its type: a popup dialog for types 1 to 3,
 * a routed URL for 4, face verification for 5 and a verify dialog for 7. It returns true when the
 * action was started and false when the input or the current activity rules it out. Face
 * verification finishes asynchronously, and dispatchResult passes its pass flag to the param's
 * callback.
 */
package com.didi.sdk.business.core.carstatus.common

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.api.FaceVerifyService
import com.didi.sdk.business.api.FaceVerifyServiceProvider
import com.didi.sdk.business.api.PopupServiceProvider
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam
import com.didi.sdk.foundation.core.audiorecorder.api.VerifyDialogServiceProvider
import com.didi.sdk.tools.utils.ActivityUtils
import com.didi.sdk.tools.utils.StringUtils

object CommonInterceptProcessor {
    @JvmStatic
    fun handleIntercept(param: InterceptParam?): Boolean {
        // A null param or a null model means nothing can be handled, so the caller gets false.
        if (param == null) return false
        val model = param.model ?: return false
        // Prefer the top activity, fall back to the provider's context
        val cur = ActivityService.getInstance().topActivity
            ?: AppContextProvider.getInstance().context as? Activity
        when (model.type) {
            1, 2, 3 -> {
                // Show the intercept dialog
                if (model.dialogInfo == null || ActivityUtils.isInvalid(cur)) return false
                // This sets the window style on the model's own dialogInfo object before it is
                // shown, so the caller's model is changed too.
                model.dialogInfo?.windowStyle = 1
                PopupServiceProvider.getInstance().showDialog(cur!!, model.dialogInfo, param.source)
                return true
            }
            4 -> {
                // Open the interrupt page
                val otherData = model.otherData
                if (StringUtils.isEmpty(otherData?.interruptUrl) || ActivityUtils.isInvalid(cur)) return false
                // The emptiness check above has already excluded a missing URL, so the
                // empty-string fallback only satisfies the type.
                UrlRouter.getInstance().openUrl(cur!!, otherData?.interruptUrl ?: "")
                return true
            }
            5 -> {
                // Face verification, result is passed to the param's callback
                val cOther = model.otherData ?: return false
                // This branch does not check the activity, and it returns true once the request is
                // issued, before any result exists.
                FaceVerifyServiceProvider.getInstance().verifyFace(
                    FaceVerifyService.Params.Builder()
                        .setBizCode(if (cOther.faceBizCode > 0) cOther.faceBizCode else 80000)
                        .setFaceSession(cOther.faceSession)
                        .build()
                ) { result -> dispatchResult(param, result) }
                return true
            }
            7 -> {
                if (ActivityUtils.isInvalid(cur)) return false
                // If the activity is not a FragmentActivity, the safe cast passes null to the
                // dialog service.
                VerifyDialogServiceProvider.getInstance().showDialog(cur as? FragmentActivity, null)
                return true
            }
            else -> return false
        }
    }

    /**
     * If the param has no callback, the verification result is dropped.
     */
    private fun dispatchResult(param: InterceptParam, result: FaceVerifyService.Result) {
        param.callback?.onResult(result.isPassed)
    }
}
