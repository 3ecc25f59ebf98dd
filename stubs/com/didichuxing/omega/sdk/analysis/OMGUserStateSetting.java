package com.didichuxing.omega.sdk.analysis;

/**
 * Stand-in for the analytics SDK's user-state setting.
 */
public final class OMGUserStateSetting {

    private OMGUserStateSetting() {
    }

    public enum OMGUserState {
        OMGUserStateDefault, OMGUserStatePartialAuthorized
    }
}
