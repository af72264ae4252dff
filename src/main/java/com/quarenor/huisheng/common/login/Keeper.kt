/*
 * Persists login, location, order and flag values as strings and booleans in three private
 * SharedPreferences files: "login_pref", "local_info" and "order". Each custom getter reads its
 * file on every access instead of its backing field. Each setter writes with apply(), which
 * updates the in-memory preferences at once and writes to disk in the background, and then also
 * stores the value in the backing field. clearUserLoginData wipes only login_pref, so location
 * values, pharmacistId and the order id outlive it.
 */
package com.quarenor.huisheng.common.login

import android.content.Context
import android.content.SharedPreferences

class Keeper(context: Context) {
    /**
     * Holds only the application context (set in init), so a Keeper kept for long does not hold on
     * to an Activity.
     */
    var mContext: Context

    var openid: String? = null
        get() {
            // A missing key reads as "" rather than null. Passing null to a setter removes the
            // key, because SharedPreferences treats putString with null as remove, so the getter
            // then returns the default.
            return getUserPrefs().getString("openid", "")
        }
        set(value) {
            getUserPrefs().edit().putString("openid", value).apply()
            field = value
        }

    var pass: String? = null
        get() {
            return getUserPrefs().getString("pass", "")
        }
        set(value) {
            getUserPrefs().edit().putString("pass", value).apply()
            field = value
        }

    var name: String? = null
        get() {
            return getUserPrefs().getString("name", "")
        }
        set(value) {
            getUserPrefs().edit().putString("name", value).apply()
            field = value
        }

    var pic: String? = null
        get() {
            return getUserPrefs().getString("pic", "")
        }
        set(value) {
            getUserPrefs().edit().putString("pic", value).apply()
            field = value
        }

    var unionid: String? = null
        get() {
            return getUserPrefs().getString("unionid", "")
        }
        set(value) {
            getUserPrefs().edit().putString("unionid", value).apply()
            field = value
        }

    /**
     * orderId has no custom getter, so reading it gives only the last value set through this
     * instance (null at first). orderId_2 and getOrderId_2 read the stored value. The putOrderId
     * JVM name avoids a signature clash with the setOrderId method below.
     */
    var orderId: String? = null
        @JvmName("putOrderId") set(value) {
            getOrderPrefs().edit().putString("orderId", value).apply()
            field = value
        }
    val orderId_2: String? @JvmName("orderId2") get() = getOrderId_2()

    var token: String? = null
        get() {
            return getUserPrefs().getString("token", "")
        }
        set(value) {
            val sp = getUserPrefs().edit()
            sp.putString("token", value)
            sp.apply()
            field = value
        }

    var lat: String? = null
        get() {
            // lat, lon and adCode fall back to fixed default strings when unset; the other string
            // keys fall back to "".
            return getLocalInfo().getString("lat", "31.1811")
        }
        set(value) {
            getLocalInfo().edit().putString("lat", value).apply()
            field = value
        }

    var city: String? = null
        get() {
            return getLocalInfo().getString("city", "")
        }
        set(value) {
            getLocalInfo().edit().putString("city", value).apply()
            field = value
        }

    var district: String? = null
        get() {
            // district is stored under the key "adName", so reading the raw file needs that key.
            return getLocalInfo().getString("adName", "")
        }
        set(value) {
            getLocalInfo().edit().putString("adName", value).apply()
            field = value
        }

    var adCode: String? = null
        get() {
            return getLocalInfo().getString("adCode", "310114")
        }
        set(value) {
            getLocalInfo().edit().putString("adCode", value).apply()
            field = value
        }

    var lon: String? = null
        get() {
            return getLocalInfo().getString("lon", "123.18")
        }
        set(value) {
            getLocalInfo().edit().putString("lon", value).apply()
            field = value
        }

    var aoiName: String? = null
        get() {
            return getLocalInfo().getString("aoiName", "")
        }
        set(value) {
            getLocalInfo().edit().putString("aoiName", value).apply()
            field = value
        }

    var wxCity: String? = null
        get() {
            return getUserPrefs().getString("wxCity", "")
        }
        set(value) {
            getUserPrefs().edit().putString("wxCity", value).apply()
            field = value
        }

    var wxNickname: String? = null
        get() {
            return getUserPrefs().getString("wxNickname", "")
        }
        set(value) {
            getUserPrefs().edit().putString("wxNickname", value).apply()
            field = value
        }

    var headimgurl: String? = null
        get() {
            return getUserPrefs().getString("headimgurl", "")
        }
        set(value) {
            getUserPrefs().edit().putString("headimgurl", value).apply()
            field = value
        }

    var userBean: String? = null
        get() {
            return getUserPrefs().getString("userBean", "")
        }
        set(value) {
            getUserPrefs().edit().putString("userBean", value).apply()
            field = value
        }

    var pharmacistId: String? = null
        get() {
            // Lives in local_info, so clearUserLoginData does not erase it.
            return getLocalInfo().getString("pharmacistId", "")
        }
        set(value) {
            getLocalInfo().edit().putString("pharmacistId", value).apply()
            field = value
        }

    //是否打开了活动中心
    var openActivity: Boolean = false
        get() {
            // Stored in login_pref, so after clearUserLoginData it reads false again.
            return getUserPrefs().getBoolean("openActivity", false)
        }
        set(value) {
            getUserPrefs().edit().putBoolean("openActivity", value).apply()
            field = value
        }

    init {
        mContext = context.applicationContext
    }

    private fun getUserPrefs(): SharedPreferences {
        return mContext.getSharedPreferences("login_pref", Context.MODE_PRIVATE)
    }

    private fun getLocalInfo(): SharedPreferences {
        return mContext.getSharedPreferences("local_info", Context.MODE_PRIVATE)
    }

    private fun getOrderPrefs(): SharedPreferences {
        return mContext.getSharedPreferences("order", Context.MODE_PRIVATE)
    }

    fun getOrderId_2(): String? {
        // Returns "" when no order id has been stored.
        return getOrderPrefs().getString("orderId", "")
    }

    fun setOrderId(value: String?) {
        // The assignment below runs the orderId setter, which writes the same key again. The
        // stored value ends up the same.
        getOrderPrefs().edit().putString("orderId", value).apply()
        orderId = value
    }

    /**
     * Generic access to login_pref. A key such as "token" here reads or overwrites the same entry
     * as the named property.
     */
    fun getSpFromKey(key: String): String? {
        return getUserPrefs().getString(key, "")
    }

    fun setSpFromKey(key: String, value: String) {
        getUserPrefs().edit().putString(key, value).apply()
    }

    fun clearUserLoginData() {
        // Only login_pref is cleared; local_info and order are left intact.
        getUserPrefs().edit().clear().apply()
    }
}
