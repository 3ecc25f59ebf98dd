package com.didi.sdk.business.core.home.component.widgets.header

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.home.model.HomePageInfo

/** The home's top block: the driver's title and subtitle. Partial updates change single fields. */
class HomeHeaderContainerView(context: Context) : LinearLayout(context) {
    private val title = TextView(context).apply { textSize = 22f }
    private val subtitle = TextView(context)

    init {
        orientation = VERTICAL
        // Padding is in raw pixels, not dp.
        setPadding(48, 32, 48, 32)
        addView(title)
        addView(subtitle)
    }

    fun setHeaderInfo(info: HomePageInfo.HeaderInfo) {
        title.text = info.title
        subtitle.text = info.subtitle
    }

    /** Keys "title" and "subtitle" replace those texts. */
    fun bindPartial(payloads: MutableMap<String, Any?>) {
        // An absent or null key leaves that text as it is. Any other value is shown through
        // toString.
        payloads["title"]?.let { title.text = it.toString() }
        payloads["subtitle"]?.let { subtitle.text = it.toString() }
    }
}
