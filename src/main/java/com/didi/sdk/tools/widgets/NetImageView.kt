package com.didi.sdk.tools.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.didi.sdk.tools.imageloader.ImageLoader

/** An image view that shows an image from the network. */
class NetImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    /**
     * The url, even null, and the callback go to ImageLoader as they are. The callback may be left
     * out.
     */
    fun setImageUrl(url: String?, callback: ImageLoader.DisplayCallback? = null) {
        ImageLoader.display(url, this, callback)
    }
}
