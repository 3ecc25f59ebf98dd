package com.didi.sdk.messagecenter;

/**
 * Stand-in for the message-centre SDK's identity provider: the app installs one, and the message
 * centre reads who the user is from it (there is no message-centre server here).
 */
public abstract class MessageCenterProvider {

    private static volatile MessageCenterProvider installed;

    public static void install(MessageCenterProvider provider) {
        installed = provider;
    }

    /** The provider the app installed, or null. */
    public static MessageCenterProvider getInstalled() {
        return installed;
    }

    public String getSessionId() {
        return "";
    }

    public String getPhoneNumber() {
        return "";
    }

    public String getChannelType() {
        return "";
    }

    public boolean isDebugEnabled() {
        return false;
    }

    public String getAppType() {
        return "";
    }
}
