/*
 * Contract for sending a keyed map of values to an event sink.
 */
package com.didi.tools.jvmti.report

interface Reporter {
    fun report(key: String, info: Map<String, Any>)
}
