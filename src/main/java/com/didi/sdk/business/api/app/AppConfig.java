package com.didi.sdk.business.api.app;

/**
 * The app's configuration as AppInfo reports it; no caller reads a field of it.
 */
public final class AppConfig {
}
