/*
 * Picks the source text shown in a marketing popup from the "hhdriver_pop_source_config" toggle.
 * Server text is preferred when the toggle's use_service parameter is 1. Otherwise it falls back
 * to the toggle's zx_act_main_part text with the app name filled in.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.ToggleConfigs

/**
 * 营销弹窗：弹窗内容的来源
 */
object HomeMarketPopupUtil {
    /**
     * 弹窗内容来源
     */
    private const val KFDRIVER_POP_SOURCE_CONFIG = "hhdriver_pop_source_config"

    /**
     * Returns an empty string when the toggle is off or neither source has text.
     */
    fun getSourceTxt(serverSource: String?): String{
        // 垣行弹窗：内容来源
        ToggleConfigs.getInstance().getToggle(KFDRIVER_POP_SOURCE_CONFIG).let { toggle ->
            if (toggle.allow){
                // 1.优先使用后台下发
                if (toggle.experiment.getParam("use_service", 0) == 1 && !serverSource.isNullOrEmpty()){
                    // Used only when use_service is 1 and the server text is non-empty. Otherwise
                    // the configured text is tried next.
                    return serverSource
                }
                // 2.前端固定文案：未使用后台来源或后台来源为空时取前端配置
                val str = toggle.experiment.getParam("zx_act_main_part", "")
                if (str.isNullOrEmpty().not()){
                    // 将 {AppName} 替换为应用名
                    val name = AppInfoService.getInstance().getAppName()
                    // Example: "{AppName} offers" with app name "X" becomes "X offers", and every
                    // occurrence of the placeholder is replaced.
                    return str.replace("{AppName}", name)
                }
            }
            return ""
        }
    }

}
