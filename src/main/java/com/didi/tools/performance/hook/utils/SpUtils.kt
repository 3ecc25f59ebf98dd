/*
 * Keeps one private SharedPreferences file behind a lazily created, process-wide singleton reached
 * through instance. Callers must call init first, which opens the file and the single editor that
 * every write reuses. Before init, the put methods and clear do nothing and the get methods return
 * the caller's default, while containsKey requires init. Each write is committed with apply, so it
 * is saved in the background.
 */
package com.didi.tools.performance.hook.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

class SpUtils private constructor() {
    private val sharedPreferenceName = "performance_tihook"

    private var pref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    fun init(context: Context) {
        pref = context.getSharedPreferences(sharedPreferenceName, Context.MODE_PRIVATE)
        editor = pref?.edit()
    }

    fun putString(key: String?, value: String?) {
        // A null or empty value removes the key instead of storing it, so a later getString
        // returns the caller's default.
        if (!TextUtils.isEmpty(value)) {
            editor?.putString(key, value)?.apply()
        } else {
            editor?.remove(key)?.apply()
        }
    }

    fun getEditor() = editor

    fun putBoolean(key: String?, value: Boolean) {
        editor?.putBoolean(key, value)?.apply()
    }

    fun clear() {
        editor?.clear()?.apply()
    }

    fun containsKey(key: String?) = pref!!.contains(key)

    fun getString(key: String?, defValue: String?): String? {
        // The elvis fallback matters only while pref is null, before init has run.
        return pref?.getString(key, defValue) ?: defValue
    }

    fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return pref?.getBoolean(key, defValue) ?: defValue
    }

    fun putInt(key: String?, value: Int) {
        editor?.putInt(key, value)?.apply()
    }

    fun getInt(key: String?, defValue: Int): Int {
        return pref?.getInt(key, defValue) ?: defValue
    }

    fun putLong(key: String?, value: Long) {
        editor?.putLong(key, value)?.apply()
    }

    fun getLong(key: String?, defValue: Long): Long {
        return pref?.getLong(key, defValue) ?: defValue
    }

    companion object {
        const val IO_THREAD_ENABLE = "io_thread_enable"

        const val IS_ALLOW_CHECK = "is_allow_check"
        // 标识init阶段数据有没有上报过
        const val IS_INIT_REPORTED = "is_init_reported"
        // 标识init阶段是否成功
        const val IS_INIT_SUCCESS = "is_init_success"
        // 标识start阶段数据有没有上报过
        const val IS_REPORTED = "is_reported"
        // 标识start阶段是否成功
        const val IS_START_SUCCESS = "is_start_success"

        const val IS_CHECK_START_ERROR = "is_check_start_error"

        /**
         * SYNCHRONIZED makes concurrent first accesses share one instance, though init still has
         * to be called separately.
         */
        private val instanceDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SpUtils() }
        val instance by instanceDelegate
    }
}
