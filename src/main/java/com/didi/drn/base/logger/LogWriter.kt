/*
 * Declares a one-method contract for writing a log message string.
 */
package com.didi.drn.base.logger

/**
 * 日志接口
 */
interface LogWriter {
    fun log(msg: String)
}
