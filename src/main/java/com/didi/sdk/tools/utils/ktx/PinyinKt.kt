/*
 * Converts a string to lowercase, toneless pinyin with pinyin4j, one character at a time. It
 * returns either the whole string or only the first character's pinyin.
 */
package com.didi.sdk.tools.utils.ktx

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

fun String?.toPinYin(fullSpell: Boolean): String? {
  val trim = this?.trim()
  // Null, empty or whitespace-only input gives null, not an empty string.
  if (trim.isNullOrEmpty()) return null

  val format = HanyuPinyinOutputFormat()
  // 输出设置，大小写，音标方式等
  format.vCharType = HanyuPinyinVCharType.WITH_V
  format.caseType = HanyuPinyinCaseType.LOWERCASE
  format.toneType = HanyuPinyinToneType.WITHOUT_TONE
  val buffer = StringBuilder()
  trim.forEach {
    val array: Array<String>? = try {
      // Characters with no reading (letters, digits, punctuation) or a lookup error are copied
      // unchanged. For characters with several readings, only the first reading is kept.
      PinyinHelper.toHanyuPinyinStringArray(it, format)
    } catch (e: Throwable) {
      null
    }
    if (array.isNullOrEmpty()) {
      buffer.append(it)
    } else {
      buffer.append(array[0])
    }
    // This return exits toPinYin itself, because forEach is inline. For example, "中国" gives
    // "zhong" instead of "zhongguo".
    if (!fullSpell) {
      // 只取第一个字符
      return buffer.toString()
    }
  }
  return buffer.toString()
}
