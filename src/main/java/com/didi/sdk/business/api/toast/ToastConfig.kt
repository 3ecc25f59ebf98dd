/*
 * Holds an Application and a toast style code; the companion build function runs a configuration
 * block on a fresh Builder, whose chained setters fill both values, then builds.
 */
package com.didi.sdk.business.api.toast

import android.app.Application

class ToastConfig(val app: Application, @ToastStyle val toastStyle: Int) {
    companion object {
        inline fun build(block: Builder.() -> Unit): ToastConfig {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }
    class Builder {
        private lateinit var app: Application
        @ToastStyle
        private var toastStyle = ToastStyle.KF
        fun app(app: Application):Builder {
            this.app = app
            return this
        }
        fun toastStyle(@ToastStyle toastStyle: Int): Builder {
            this.toastStyle = toastStyle
            return this
        }

        fun setApp(app: Application): Builder = app(app)

        fun setToastStyle(@ToastStyle toastStyle: Int): Builder = toastStyle(toastStyle)
        /**
         * Calling this before app or setApp throws, since the lateinit app is still uninitialized;
         * toastStyle falls back to KF when never set.
         */
        fun build(): ToastConfig {
            return ToastConfig(app, toastStyle)
        }
    }

}
