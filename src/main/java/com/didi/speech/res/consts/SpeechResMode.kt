/*
 * Integer codes for speech resource update modes: default, immediate, or deferred.
 */
package com.didi.speech.res.consts

object SpeechResMode {

    /**
     * 无参数默认
     */
    const val MODE_DEFAULT = 0

    /**
     * 立即检查更新，并下载资源
     */
    const val MODE_LAUNCH = 1

    /**
     * 延迟检查更新或下载资源
     */
    const val MODE_LAZY = 2

}
