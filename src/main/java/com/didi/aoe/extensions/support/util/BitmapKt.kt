package com.didi.aoe.extensions.support.util

import android.graphics.Bitmap
import android.os.Build

/**
 * Return the allocated byte count of [Bitmap].
 */
fun Bitmap.getCompatAllocationByteCount(): Int {
    // allocationByteCount exists from KITKAT; earlier releases only report byteCount.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        allocationByteCount
    } else {
        byteCount
    }
}
