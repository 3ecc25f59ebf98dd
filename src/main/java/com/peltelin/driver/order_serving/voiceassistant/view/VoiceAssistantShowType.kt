/*
 * Defines source-retained integer constants, grouped on an annotation, that select how the voice
 * assistant control area is shown.
 */
package com.peltelin.driver.order_serving.voiceassistant.view

/**
 * functional:语音助手控制类型
 */
@Retention(AnnotationRetention.SOURCE)
annotation class VoiceAssistantShowType {
    companion object {
        // 正常展示，语音助手控制区不做展示
        const val SHOW_TYPE_NORMAL_DEFAULT = 0
        // 正常展示，语音助手按钮
        const val SHOW_TYPE_NORMAL_LISTEN = 1
        // 释放展示，语音助手控制区不做展示
        const val SHOW_TYPE_ABNORMAL = 2
    }
}
