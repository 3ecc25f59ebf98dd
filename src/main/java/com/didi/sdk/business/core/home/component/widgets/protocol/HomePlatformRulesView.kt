package com.didi.sdk.business.core.home.component.widgets.protocol

import android.content.Context
import android.widget.TextView
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.core.home.model.HomePageInfo

/** The platform rules link at the foot of the home list. */
class HomePlatformRulesView(context: Context) : TextView(context) {
    init {
        setPadding(48, 24, 48, 24)
    }

    fun setServInfo(info: HomePageInfo.ServInfo) {
        text = info.title
        // With no url, a tap does nothing. The title goes along as the page title.
        setOnClickListener { info.url?.let { UrlRouter.getInstance().open(context, it, info.title) } }
    }
}
