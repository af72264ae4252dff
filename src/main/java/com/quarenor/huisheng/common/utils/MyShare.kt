/*
 * Keeps the session in the "login_pref" file and app-wide flags in "app_info". Only "login_pref"
 * is wiped by clearUser, so the guide, agreement and dialog flags survive a logout. Writes use
 * apply, which updates memory at once and writes to disk in the background.
 */
package com.quarenor.huisheng.common.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The user's stored session in "login_pref" (the file Keeper and SPUtils use), and the app's
 * first-run flags in "app_info".
 */
object MyShare {
    private fun user(context: Context): SharedPreferences =
        context.getSharedPreferences("login_pref", Context.MODE_PRIVATE)

    private fun app(context: Context): SharedPreferences =
        context.getSharedPreferences("app_info", Context.MODE_PRIVATE)

    @JvmStatic
    fun getStringToken(context: Context): String = user(context).getString("token", "") ?: ""

    /**
     * A null token removes the key, so getStringToken then returns "".
     */
    @JvmStatic
    fun putStringToken(context: Context, token: String?) = user(context).edit().putString("token", token).apply()

    @JvmStatic
    fun putStringUser(context: Context, name: String?, pass: String?) =
        user(context).edit().putString("name", name).putString("pass", pass).apply()

    /**
     * Wipes every key in "login_pref", including the values SPUtils and SharedPreferencesHelper
     * keep there, not just the token and name.
     */
    @JvmStatic
    fun clearUser(context: Context) = user(context).edit().clear().apply()

    @JvmStatic
    fun putBooleanGuide(context: Context, value: Boolean) = app(context).edit().putBoolean("guide", value).apply()

    @JvmStatic
    fun getBooleanGuide(context: Context): Boolean = app(context).getBoolean("guide", false)

    @JvmStatic
    fun putBooleanXieYI(context: Context, value: Boolean) = app(context).edit().putBoolean("xieyi", value).apply()

    @JvmStatic
    fun getBooleanXieYI(context: Context): Boolean = app(context).getBoolean("xieyi", false)

    /**
     * Stores the given day as text. getOpenInfoDialog returns "" until this has been called.
     */
    @JvmStatic
    fun saveOpenInfoDialog(context: Context, day: String?) = app(context).edit().putString("openInfoDialog", day).apply()

    @JvmStatic
    fun getOpenInfoDialog(context: Context): String = app(context).getString("openInfoDialog", "") ?: ""
}
