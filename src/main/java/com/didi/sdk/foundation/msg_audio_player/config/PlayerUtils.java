/*
 * Final class with a private constructor, so it cannot be instantiated; it declares no other
 * members.
 */
package com.didi.sdk.foundation.msg_audio_player.config;

public final class PlayerUtils {

    private PlayerUtils() {}

}
