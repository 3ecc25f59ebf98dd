/*
 * Formats colour ints as uppercase #AARRGGBB strings and yields an empty string if anything
 * throws.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.Context
import android.graphics.Color

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import java.util.Locale

fun Int.colorIntToHexString() = try {
  // Alpha comes first, so opaque red 0xFFFF0000 gives "#FFFF0000".
  String.format(
      "#%02X%02X%02X%02X",
      Color.alpha(this),
      Color.red(this),
      Color.green(this),
      Color.blue(this),
  ).uppercase(Locale.getDefault())
} catch (e: Throwable) {
  ""
}

fun @receiver:ColorRes Int.colorResToHexString(context: Context) = try {
  // Resolves the colour resource through the context first. An unknown id throws, and the catch
  // turns it into "".
  ContextCompat.getColor(context, this).colorIntToHexString()
} catch (e: Throwable) {
  ""
}
