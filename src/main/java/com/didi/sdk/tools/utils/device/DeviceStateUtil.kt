package com.didi.sdk.tools.utils.device

import android.content.Context
import android.media.AudioManager

/**
 * Whether the device can speak now: not while a call holds the audio, and not with the media
 * volume at zero.
 */
object DeviceStateUtil {

    @JvmStatic
    fun isTtsBlocked(context: Context): Boolean {
        // With no AudioManager the mode is null, which counts as not blocked.
        val mode = (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.mode
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION
    }

    @JvmStatic
    fun isTtsAllowed(context: Context): Boolean {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return false
        // Without an AudioManager speech is not allowed. Only the media stream's volume is
        // checked.
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0
    }
}
