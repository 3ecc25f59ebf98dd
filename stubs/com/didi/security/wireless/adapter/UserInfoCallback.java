package com.didi.security.wireless.adapter;

/**
 * Stand-in for the security SDK's callback through which the app supplies the signed-in user.
 */
public interface UserInfoCallback {
    String getPhone();

    String getUid();

    String getTicket();

    void onInit(int code);
}
