/*
 * Names the pages on the gray entry white list, which holds only MainActivity.
 */
package com.peltelin.driver.gray

/**
 * gray 入口的 page 白名单
 */
class GrayWhitePages {

    companion object {
        private const val HOME_PAGE = "MainActivity"

        @JvmStatic
        val whitePages = listOf(
                HOME_PAGE
        )

    }

}
