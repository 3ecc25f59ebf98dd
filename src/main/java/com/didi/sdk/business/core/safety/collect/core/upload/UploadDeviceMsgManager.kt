/*
 * Turns a ReportMsg into JSON, Base64-encodes it, wraps it in a JSON body and posts it in the
 * background through the Retrofit service, then logs the outcome under the caller's tag. Callers
 * get nothing back, so success or failure shows up only in the log.
 */
package com.didi.sdk.business.core.safety.collect.core.upload

import android.util.Base64
import com.didi.sdk.business.api.ApiLogHelper
import com.didi.sdk.business.core.safety.collect.model.ReportMsg
import com.didi.sdk.business.core.safety.net.ApiResult
import com.didi.sdk.business.core.safety.net.AppService
import com.didi.sdk.business.core.safety.net.RetrofitWrapperNode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object UploadDeviceMsgManager {

    /**
     * Built once, the first time this object is used, and then shared by every upload call.
     */
    private val mApiService =
        RetrofitWrapperNode.getInstance().create(AppService::class.java)

    fun upload(tag: String, reportMsg: ReportMsg) {
        val json = Gson().toJson(reportMsg)
        // NO_WRAP keeps the encoded text on one line, so no line breaks end up inside the JSON
        // string value.
        val jsonBase64 = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
        // The report is sent Base64-encoded inside a {"param": ...} JSON object
        val jsonBody = RequestBody.create(MediaType.parse("application/json"),
            Gson().toJson(mapOf("param" to jsonBase64), object :
                TypeToken<Map<String, String>>() {}.type))
        // enqueue returns at once and the callbacks run later, so upload returns before any result
        // is known.
        mApiService.uploadDeviceReportMsg(jsonBody).enqueue(object : Callback<ApiResult<Void>> {
            override fun onResponse(call: Call<ApiResult<Void>>, response: Response<ApiResult<Void>>) {
                // A missing body makes errno null, and null is not 0, so it is logged as a failure
                // with null values.
                if (response.body()?.errno == 0) {
                    ApiLogHelper.getInstance().log("SafetyCollect", "$tag, upload success")
                } else {
                    ApiLogHelper.getInstance().log("SafetyCollect",
                        "$tag, upload fail, errno=${response.body()?.errno}, errmsg=${response.body()?.errmsg}")
                }
            }

            override fun onFailure(call: Call<ApiResult<Void>>, t: Throwable) {
                ApiLogHelper.getInstance().log("SafetyCollect", "$tag, upload fail, ${t.message}")
            }
        })
    }

}
