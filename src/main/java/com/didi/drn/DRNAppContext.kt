package com.didi.drn

import android.app.Application

/** The application, given to DRN at its start. */
object DRNAppContext {
    private var application: Application? = null

    /**
     * Null until setApplication has been called.
     */
    fun getApplication(): Application? = application

    fun setApplication(app: Application) {
        application = app
    }
}
