/*
 * Integer codes for message kinds: normal 0, force 1, alarm 2.
 */
package com.didi.sdk.tpush.type;

public class PushType {
    //普通消息
    public static final int NORMAL = 0;

    //强制消息
    public static final int FORCE = 1;

    //警告消息
    public static final int ALARM = 2;
}
