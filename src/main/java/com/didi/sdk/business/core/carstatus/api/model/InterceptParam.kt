package com.didi.sdk.business.core.carstatus.api.model

import com.didi.sdk.business.core.carstatus.api.interfaces.IDiFaceVerifyResultCallback

/** An intercept to handle: its model, where it came from, and who hears a face result. */
class InterceptParam private constructor(
    val model: InterceptModel?,
    val source: Int,
    val callback: IDiFaceVerifyResultCallback?
) {
    class Builder {
        /**
         * Source stays 0 and callback stays null unless the block sets them.
         */
        private var source = 0
        private var callback: IDiFaceVerifyResultCallback? = null

        fun setSource(source: Int) = apply { this.source = source }

        fun setCallback(callback: IDiFaceVerifyResultCallback) = apply { this.callback = callback }

        fun build(model: InterceptModel?) = InterceptParam(model, source, callback)
    }

    companion object {
        /**
         * The block configures a fresh Builder. The model is passed separately and may be null.
         */
        fun build(block: (Builder) -> Unit, model: InterceptModel?): InterceptParam =
            Builder().also(block).build(model)
    }
}
