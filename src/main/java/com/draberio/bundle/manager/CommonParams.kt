package com.draberio.bundle.manager

/**
 * Who asks the bundle server: the app, its version, the device, the SDK, the language, the sign-in.
 * The language and the sign-in are read each time a request is built.
 */
class CommonParams(
    val appId: String,
    val appVersion: String,
    val deviceId: String,
    val sdkVersion: String,
    private val languageOf: () -> String,
    private val tokenOf: () -> String
) {
    /**
     * These are evaluated on each read, so a change of language or sign-in reaches the next
     * request.
     */
    val language: String get() = languageOf()
    val token: String get() = tokenOf()
}
