/*
 * Gives one shared, lazily created entry point to speech resources. init keeps the application
 * context, turns on debug logging, initialises the resource store, and then initialises and starts
 * the downloader. Each getter looks up a TTS or assistant resource by type in the store and asks
 * the downloader for it when its file is missing.
 */
package com.didi.speech.res

import android.content.Context
import com.didi.speech.res.analytics.LogUtils
import com.didi.speech.res.download.ResDownloader
import com.didi.speech.res.store.AssistantRes
import com.didi.speech.res.store.ResStore
import com.didi.speech.res.store.TTSRes
import java.io.File

class SpeechResManager private constructor() {

    companion object {

        val instance: SpeechResManager by lazy { SpeechResManager() }

    }

    private lateinit var context: Context

    fun init(context: Context) {

        // Keeps the application context, not the caller's, so this singleton does not hold an
        // Activity.
        this.context = context.applicationContext

        LogUtils.setDebug(true)

        ResStore.instance.init(context)
        LogUtils.d("speech res init")
        ResDownloader.instance.init(context)
        ResDownloader.instance.start()

    }

    fun getTTSRes(resType: String, needDownload:Boolean = true): TTSRes {
        val startTime = System.currentTimeMillis()
        val res = ResStore.instance.getTTSRes(resType)
        // A download is requested only when no file exists at the stored path and needDownload is
        // true. The stored record is returned in both cases.
        if (!File(res.path).exists() && needDownload) {
            ResDownloader.instance.download(resType)
        }

        val endTime = System.currentTimeMillis()
        // Logs the lookup time in milliseconds, which includes the download request.
        LogUtils.d(resType + ": get tts res cost:" + (endTime - startTime))
        return res
    }

    fun getAssistantRes(resType: String, needDownload:Boolean = true): AssistantRes {
        val startTime = System.currentTimeMillis()
        val res = ResStore.instance.getAssistantRes(resType)
        if (!File(res.path).exists() && needDownload) {
            ResDownloader.instance.download(resType)
        }
        val endTime = System.currentTimeMillis()
        LogUtils.d(resType + ": get assistant res cost:" + (endTime - startTime))
        return res
    }

}
