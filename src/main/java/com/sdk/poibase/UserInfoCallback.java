package com.sdk.poibase;

/** Gives the POI requests the signed-in user's token and id. */
public interface UserInfoCallback {
    /**
     * Holds no state itself, so each call asks the implementer for the current value.
     */
    String getToken();

    String getUserId();
}
