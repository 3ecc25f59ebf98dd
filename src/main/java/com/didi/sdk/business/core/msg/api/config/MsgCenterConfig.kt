/*
 * Bundles four optional message-centre collaborators, all nullable. They are assembled through the
 * Builder or the inline build block, and the result can be kept in a shared static slot.
 */
package com.didi.sdk.business.core.msg.api.config

class MsgCenterConfig(
    val businessFunction: IBusinessFunction?,
    val msgData: IMsgData?,
    val cardFactory: ICardFactory?,
    val tracker: MsgTracker.ITrackerDelegate?
) {
    class Builder {
        private var mTracker: MsgTracker.ITrackerDelegate? = null
        private var mBusinessFunction: IBusinessFunction? = null
        private var mMsgData: IMsgData? = null
        private var mCardFactory: ICardFactory? = null


        fun businessFunction(businessFunction: IBusinessFunction) = apply {
            mBusinessFunction = businessFunction
        }

        fun msgData(msgData: IMsgData) = apply {
            mMsgData = msgData
        }

        fun cardFactory(cardFactory: ICardFactory) = apply {
            mCardFactory = cardFactory
        }

        fun tracker(tracker: MsgTracker.ITrackerDelegate) = apply {
            mTracker = tracker
        }


        /**
         * A setter that is never called leaves its field null in the built config. Setters can be
         * called in any order, and a repeated call keeps the last value.
         */
        fun build(): MsgCenterConfig {
            return MsgCenterConfig(mBusinessFunction, mMsgData, mCardFactory, mTracker)
        }

    }

    companion object {
        /** The configuration the app started the message centre with. */
        @JvmStatic
        var instance: MsgCenterConfig? = null

        /**
         * The inlined block runs against a fresh Builder, so the result holds only what the block
         * sets, and instance is left unchanged.
         */
        inline fun build(block: Builder.() -> Unit) : MsgCenterConfig{
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }
}
