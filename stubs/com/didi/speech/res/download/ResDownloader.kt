package com.didi.speech.res.download

import android.content.Context
import com.didi.sdk.foundation.net.NetManager
import com.didi.speech.res.store.ResStore
import com.didi.speech.res.track.SpeechResTrack
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.Executors

/**
 * Stand-in for the speech-resource download service: once started, each requested resource is
 * fetched from the app's server (speech_res/<type>) into its place in the store, one at a time, and
 * its outcome reported (1 downloaded, 0 failed).
 */
class ResDownloader private constructor() {
    private val worker = Executors.newSingleThreadExecutor()
    private val pending = mutableListOf<String>()
    private var started = false

    companion object {
        val instance: ResDownloader by lazy { ResDownloader() }
    }

    /** The store it writes into is set up by SpeechResManager.init, which calls this. */
    fun init(context: Context) {
    }

    @Synchronized
    fun start() {
        started = true
        pending.forEach(::fetch)
        pending.clear()
    }

    @Synchronized
    fun download(resType: String) {
        if (started) fetch(resType) else pending.add(resType)
    }

    private fun fetch(resType: String) = worker.execute {
        val ok = try {
            val url = NetManager.getBaseUrl(null).trimEnd('/') + "/speech_res/" + resType
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    ResStore.instance.file(resType).writeBytes(body.bytes())
                    true
                } else {
                    false
                }
            }
        } catch (e: Exception) {
            false
        }
        SpeechResTrack.trackDownloadStatus(resType, 1, if (ok) 1 else 0)
    }
}
