package com.didi.sdk.push;

/**
 * Stand-in for the push SDK's listener key: a receiver is registered under the key it generates,
 * the message type it takes.
 */
public interface PushKey {
    long generateKey();

    final class Creator {
        private Creator() {
        }

        public static PushKey createPushMsgKey(final int msgType) {
            return () -> msgType;
        }
    }
}
