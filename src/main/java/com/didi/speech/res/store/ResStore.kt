package com.didi.speech.res.store

import android.content.Context
import com.didi.speech.res.consts.SpeechResFile
import java.io.File

/** Where each speech resource lives: files/speech_res/<type>. */
class ResStore private constructor() {
    private lateinit var root: File

    companion object {
        val instance: ResStore by lazy { ResStore() }
    }

    fun init(context: Context) {
        // Call this before file(). root is lateinit, and reading it first throws.
        root = File(context.applicationContext.filesDir, SpeechResFile.RES_ROOT_DIR).apply { mkdirs() }
    }

    /**
     * Only the root folder is created. The file itself may not exist.
     */
    fun file(resType: String) = File(root, resType)

    fun getTTSRes(resType: String) = TTSRes(resType, file(resType).absolutePath)

    fun getAssistantRes(resType: String) = AssistantRes(resType, file(resType).absolutePath)
}
