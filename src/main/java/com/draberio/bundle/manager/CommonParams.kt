package com.draberio.bundle.manager

/** Who asks the bundle server: the app, its version, the device, the SDK, the language, the sign-in. */
class CommonParams(
    val appId: String,
    val appVersion: String,
    val deviceId: String,
    val sdkVersion: String,
    val language: String,
    val token: String
)
