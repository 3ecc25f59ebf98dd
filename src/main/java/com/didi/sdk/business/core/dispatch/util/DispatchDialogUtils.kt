/*
 * Turns dispatch push data into dialogs. getDmcHookInfo parses a DMC message's JSON hookInfo into
 * dialog info. showCommonDialog fills in buttons and a minimum display time before passing the
 * info to DialogManager, and showEnvelopeDialog hands a PopInfo to an EnvelopeDialogFragment
 * through DialogHelper. The object holds no state, so the calls need no order, and a null from
 * getDmcHookInfo can go straight into showCommonDialog, which ignores it.
 */
package com.didi.sdk.business.core.dispatch.util

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.api.ApiLogHelper
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.component.EnvelopeDialogFragment
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.view.DialogHelper
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.util.ArrayList

object DispatchDialogUtils {

    /**
     * DMC_HOOK消息内容里提取DIALOG字段
     */
    fun getDmcHookInfo(dmcMsg: DmcMsg<DispatchDmcData.Data>): DialogServiceProvider.DialogInfo? {
        // Yields null when hookInfo is empty or its JSON is malformed; only JsonSyntaxException is
        // caught and logged, so other failures propagate.
        return try {
            if (!TextUtils.isEmpty(dmcMsg.data.hookInfo)) {
                val exceptionInfo =
                    Gson().fromJson(dmcMsg.data?.hookInfo, DispatchDmcData.ExceptionInfo::class.java)
                //取出DialogInfo字段
                exceptionInfo.dialogInfo
            } else {
                null
            }
        } catch (e: JsonSyntaxException) {
            ApiLogHelper.getInstance().error("DispatchDialogUtils", "解析DMC HookInfo失败")
            null
        }
    }

    /**
     * 展示通用弹窗
     */
    fun showCommonDialog(context: Context, info: DialogServiceProvider.DialogInfo?) {
        // A dialog without a title is dropped silently.
        if (info != null && !TextUtils.isEmpty(info.title)) {
            var minTime = -1
            // A null button list matches no branch, so the buttons stay as they are and minTime
            // stays -1, which leaves showTime unchanged.
            when (info.button?.size) {
                // Countdowns are in seconds: buttons counting 3 and 5 give minTime 5000, so a
                // showTime of 2000 is raised to 5000.
                2 -> minTime = Math.max(
                    info.button[0].btnCountDown,
                    info.button[1].btnCountDown
                ) * 1000
                1 -> minTime = info.button[0].btnCountDown * 1000
                // An empty list gets one highlighted default button, and minTime stays -1.
                0 -> {
                    //默认按钮
                    val btnList = ArrayList<DialogServiceProvider.DialogInfo.DialogButtonInfo>()
                    val button = DialogServiceProvider.DialogInfo.DialogButtonInfo()
                    button.text = context.getString(R.string.hh_dispatch_know)
                    button.is_highlight = true
                    button.type = 2
                    btnList.add(button)
                    info.button = btnList
                }
                else -> {
                }
            }
            //展示时间大于等于按钮倒计时时长
            info.showTime = Math.max(info.showTime, minTime)
            DialogManager.getInstance().showCommonDialog(context, info)
        }
    }

    /**
     * 弹窗红包弹窗
     */
    fun showEnvelopeDialog(
        supportFragmentManager: FragmentManager,
        context: Context,
        info: DispatchDmcData.PopInfo?
    ) {
        // Shown only for an envelope with content.
        if (info != null && !TextUtils.isEmpty(info.content)) {
            DialogHelper.getInstance().showDialog(
                supportFragmentManager,
                EnvelopeDialogFragment(context, info),
                0
            )
        }
    }

}
