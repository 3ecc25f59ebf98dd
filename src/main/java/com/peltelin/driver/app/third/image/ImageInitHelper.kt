package com.peltelin.driver.app.third.image

import android.app.Application
import com.didi.sdk.tools.imageloader.ImageLoader

/**
 * Image loading set-up.
 */
object ImageInitHelper {
    @JvmStatic
    fun init(app: Application) {
        // Each call goes on to ImageLoader.init; a second call is not guarded.
        ImageLoader.init(app)
    }
}
