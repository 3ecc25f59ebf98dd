package com.didi.sdk.business.api;

/**
 * Loads the server config: from a given request, or again from the last one.
 */
public interface ConfigServiceProvider {

    /**
     * Remembers the request, so load(callback) can send it again.
     */
    void load(RequestBuilder<?> request);

    /** Loads again from the last request; the callback (may be null) hears how it went. */
    void load(Loader.Callback callback);

    interface Loader {
        interface Callback {
            void onLoaded(boolean success);
        }
    }
}
