/*
 * Declares the contract for home list items: each ItemData reports an integer type marked with
 * ItemViewType, plus a nullable untyped payload, and the companion's constants are the type
 * values. The values skip numbers such as 1, 2 and 4, so a new type needs a value not already
 * listed.
 */
package com.didi.sdk.business.core.home.api

class HomeItemViewType {
    interface ItemData {
        @get:ItemViewType
        val type: Int

        val data: Any?
    }

    /**
     * Runtime retention keeps the annotation readable through reflection.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ItemViewType {
        companion object {
            const val TYPE_REWARD_CARD = 0
            const val TYPE_REWARD_LIST_HEADER = 3
            const val TYPE_HEADER = 5
            const val TYPE_REWARD_BANNER_CARD = 6
            const val TYPE_MSG_CARD_SERVE_NOTICE = 7
            /**
             * 带图片的消息卡片
             */
            const val TYPE_MSG_CARD_WITH_PICTURE = 8
            const val JIN_GANG_WEI = 9
            /**
             * 首页卡片
             */
            const val TYPE_HOME_CARD = 10
            /**
             * 消息卡片弱样式
             */
            const val TYPE_MESSAGE_CARD_WEAK = 11
            const val TYPE_REWARD_LIST_GROUP_TITLE= 12
            /***
             * 普通消息卡片
             */
            const val TYPE_MSG_CARD_NORMAL= 14
            /***
             * 定位信息卡片
             */
            const val TYPE_LOC = 16
            /**
             * 平台规则卡片
             */
            const val TYPE_PLATFORM_RULES = 20
            const val TYPE_REWARD_WEB_CONTAINER_CARD = 21
        }
    }
}
