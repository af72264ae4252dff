/*
 * Every getString and putString goes through the same preferences object. A missing key reads as
 * "", and a null value passed to putString removes the key.
 */
package com.quarenor.huisheng.common.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Reads and writes the user's "login_pref" file.
 */
class SharedPreferencesHelper private constructor(context: Context) {
    /**
     * Uses the application context, so an instance holds no activity.
     */
    private val sp: SharedPreferences = context.applicationContext.getSharedPreferences("login_pref", Context.MODE_PRIVATE)

    fun getString(key: String): String = sp.getString(key, "") ?: ""

    fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()

    /**
     * The companion is a SingletonHolder built from this constructor with a Context argument.
     */
    companion object : SingletonHolder<SharedPreferencesHelper, Context>(::SharedPreferencesHelper)
}
