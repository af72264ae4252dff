package com.quarenor.huisheng.common.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value storage in the "login_pref" file, the same file Keeper reads (token, userBean ...).
 */
object SPUtils {
    private const val FILE_NAME = "login_pref"

    @JvmStatic
    fun getUserPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** Stores a String, Int, Boolean, Float or Long; anything else as its text. */
    @JvmStatic
    fun put(context: Context, key: String, value: Any?) {
        val editor = getUserPrefs(context).edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value?.toString())
        }
        editor.apply()
    }

    /** Reads a value of the default's type. */
    @JvmStatic
    fun get(context: Context, key: String, defaultValue: Any): Any? {
        val sp = getUserPrefs(context)
        return when (defaultValue) {
            is Int -> sp.getInt(key, defaultValue)
            is Boolean -> sp.getBoolean(key, defaultValue)
            is Float -> sp.getFloat(key, defaultValue)
            is Long -> sp.getLong(key, defaultValue)
            else -> sp.getString(key, defaultValue.toString())
        }
    }
}
