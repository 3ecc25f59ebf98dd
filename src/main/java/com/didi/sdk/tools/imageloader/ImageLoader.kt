package com.didi.sdk.tools.imageloader

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.Executors
import com.didi.sdk.tools.utils.MainThreadScheduler

/**
 * Loads images from the network into image views, off the main thread.
 */
object ImageLoader {

    /** Told how a load ended; returning true means the callback showed the image itself. */
    interface DisplayCallback {
        fun onLoadSucceed(drawable: Drawable?): Boolean

        fun onLoadFail(): Boolean
    }

    private var appContext: Context? = null
    private val client by lazy { OkHttpClient() }
    /**
     * Two threads, so at most two downloads run at once and the rest wait in the queue.
     */
    private val executor by lazy { Executors.newFixedThreadPool(2) }

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    @JvmStatic
    fun display(url: String?, view: ImageView, callback: DisplayCallback? = null) {
        // A null or empty URL fails at once on the caller's thread, with no request made.
        if (url.isNullOrEmpty()) {
            callback?.onLoadFail()
            return
        }
        executor.execute {
            // Any network or decode error becomes null and so leads to the failure callback.
            val drawable = runCatching {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val bytes = response.body()?.bytes()
                    // A failed status or an undecodable body gives no bitmap.
                    val bitmap = if (response.isSuccessful && bytes != null) BitmapFactory.decodeByteArray(bytes, 0, bytes.size) else null
                    // Falls back to the view's context when init was never called.
                    bitmap?.let { BitmapDrawable((appContext ?: view.context).resources, it) }
                }
            }.getOrNull()
            // Moves back to the main thread, because views may only be touched there.
            MainThreadScheduler.post {
                if (drawable == null) {
                    callback?.onLoadFail()
                } else if (callback?.onLoadSucceed(drawable) != true) {
                    view.setImageDrawable(drawable)
                }
            }
        }
    }
}
