/*
 * String identifiers for TTS model and voice assistant resources, plus helpers that classify a
 * type by its prefix.
 */
package com.didi.speech.res.consts

object SpeechResType {

    private const val RES_TTS_MODEL_PREFIX = "tts"

    private const val RES_ASSISTANT_PREFIX = "assistant"

    /**
     * TTS resources type
     */
    const val RES_TTS_MODEL_NEW = "tts_new"

    const val RES_TTS_MODEL_HTS = "tts_hts"

    /**
     * 语音助手资源类型
     */
    const val RES_ASSISTANT_WAKEUP = "assistant_wakeup"

    const val RES_ASSISTANT_WORD = "assistant_word"

    /**
     * 是否是tts相关资源类型
     */
    fun isTTSRes(resType: String): Boolean {
        // A prefix match, so both tts_new and tts_hts return true, while an empty resType returns
        // false.
        return resType.startsWith(RES_TTS_MODEL_PREFIX)
    }

    /**
     * 是否是语音助手相关资源类型
     */
    fun isAssistantRes(resType: String): Boolean {
        return resType.startsWith(RES_ASSISTANT_PREFIX)
    }

}
