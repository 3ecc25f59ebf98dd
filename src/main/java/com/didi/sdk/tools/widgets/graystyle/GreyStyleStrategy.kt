package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

/**
 * Applies the grey style app-wide; init calls it once, only when the stored flag is set.
 */
interface GreyStyleStrategy {
    fun apply(app: Application)
}
