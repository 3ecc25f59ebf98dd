/*
 * Declares what a loading backend must do with built requests: load one into an ImageView or a
 * TargetWrapper, preload it, and pause or resume requests tied to a GlideWrapperBuilder.
 */
package com.didi.nav.driving.glidewrapper.spi

import android.widget.ImageView
import com.didi.nav.driving.glidewrapper.GlideWrapperBuilder
import com.didi.nav.driving.glidewrapper.RequestWrapperBuilder
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didichuxing.foundation.spi.annotation.NotificationAnnotation

@NotificationAnnotation
interface GlideWrapperProvider {
    fun <R> into(requestBuilder: RequestWrapperBuilder<R>, imageView: ImageView)
    /**
     * Both sides share R, so the target must accept the resource type the request produces.
     */
    fun <R> into(builder: RequestWrapperBuilder<R>, targetWrapper: TargetWrapper<R>)
    fun pauseRequests(builder: GlideWrapperBuilder)
    fun <R> preload(builder: RequestWrapperBuilder<R>)
    fun resumeRequests(builder: GlideWrapperBuilder)
}
