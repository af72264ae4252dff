/*
 * Gives the app one shared LoginManager. getInstance builds it lazily with double-checked locking,
 * and the constructor gathers the application context, a Keeper, the default EventBus from the app
 * component, and a UserBean rebuilt from preferences. Token and location accessors forward
 * straight to Keeper, so they read SharedPreferences on every call. mUserData, in contrast, is a
 * snapshot that changes only when refreshUserData re-reads storage or exitLogin sets it to null.
 * Logging out clears stored login data, resets the JPush alias and logs the EMClient chat client
 * out.
 */
package com.quarenor.huisheng.common.login

import android.content.Context
import android.os.Build
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import cn.jpush.android.api.JPushInterface
import com.google.gson.Gson
import com.quarenor.huisheng.common.base.BaseApplication
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.userentity.UserBean
import com.hyphenate.chat.EMClient
import org.greenrobot.eventbus.EventBus

class LoginManager {


    var mContext: Context
    @get:JvmName("mKeeper")
    var mKeeper: Keeper
    private var mToken: String = ""
    var mEventBus: EventBus
    var mUserData: UserBean? = null
        @JvmName("mUserData") get() {
            return field
        }

    // Property forms of the accessors below, for Kotlin callers that use both forms.
    fun getMUserData(): UserBean? = mUserData
    fun getMKeeper(): Keeper = mKeeper
    val token: String @JvmName("token") get() = getToken()
    val isLogin: Boolean @JvmName("isLoginValue") get() = isLogin()
    /**
     * The !! relies on Keeper returning its default string when the key is absent.
     */
    var lat: String @JvmName("lat") get() = getLat()!!
        @JvmName("lat") set(value) = setLat(value)
    var lon: String @JvmName("lon") get() = getLon()!!
        @JvmName("lon") set(value) = setLon(value)
    var aoiName: String? @JvmName("aoiName") get() = getAoiName()
        @JvmName("aoiName") set(value) = setAoiName(value)
    var city: String? @JvmName("city") get() = getCity()
        @JvmName("city") set(value) = setCity(value)
    var district: String? @JvmName("district") get() = getDistrict()
        @JvmName("district") set(value) = setDistrict(value)
    var adCode: String @JvmName("adCode") get() = getAdCode()!!
        @JvmName("adCode") set(value) = setAdCode(value)
    var pharmacistId: String? @JvmName("pharmacistId") get() = getPharmacistId()
        @JvmName("pharmacistId") set(value) = setPharmacistId(value)

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    constructor(context: Context = BaseApplication.instance()) {
        mContext = context.applicationContext
        mKeeper = Keeper(context)
        val appComponent = ComponentHolder.getAppComponent()
        // The !! throws if ComponentHolder has no app component yet, so getInstance must not be
        // called before that component is set up.
        mEventBus = appComponent!!.defaultEventBus()
        // Snapshot taken once here; later writes through Keeper show up only after
        // refreshUserData.
        mUserData = readUserDataFromLocalStorage()
    }

    private fun readUserDataFromLocalStorage(): UserBean {
        // Starts from the stored userBean JSON and overwrites token, location, the wx-prefixed
        // fields, pic and openid with their separately stored values. Fields not set here, such as
        // district or pharmacistId, keep whatever the JSON held.
        val userData = getMUserBean()
        userData.setToken(mKeeper.token)
        userData.setLon(mKeeper.lon)
        userData.setLat(mKeeper.lat)
        userData.setCity(mKeeper.city)
        userData.setAdCode(mKeeper.adCode)
        userData.setAoiName(mKeeper.aoiName)
        userData.setWxCity(mKeeper.wxCity)
        userData.setWxNickname(mKeeper.wxNickname)
        userData.setHeadimgurl(mKeeper.headimgurl)
        userData.setPic(mKeeper.pic)
        userData.setOpenid(mKeeper.openid)
        return userData
    }

    /**
     * 设置token
     *
     * @param token token
     */
    fun setToken(token: String) {
        // This only stores mToken. getToken and isLogin read the persisted Keeper token, so
        // calling this does not change login state.
        this.mToken = token
    }

    fun getToken(): String {
        return mKeeper.token.toString()
    }

    /**
     * 获取缓存纬度
     *
     * @return 纬度
     */
    fun getLat(): String? {
        return mKeeper.lat
    }

    /**
     * 设置缓存纬度
     *
     * @param lat 纬度
     */
    fun setLat(lat: String?) {
        mKeeper.lat = lat
    }

    fun getLon(): String? {
        return mKeeper.lon
    }

    fun setLon(lon: String?) {
        mKeeper.lon = lon
    }

    fun getAoiName(): String? {
        return mKeeper.aoiName
    }

    fun setAoiName(aoiName: String?) {
        mKeeper.aoiName = aoiName
    }

    fun getCity(): String? {
        return mKeeper.city
    }

    fun setCity(city: String?) {
        mKeeper.city = city
    }

    fun getDistrict(): String? {
        return mKeeper.district
    }

    fun setDistrict(district: String?) {
        mKeeper.district = district
    }

    fun getAdCode(): String? {
        return mKeeper.adCode
    }

    fun setAdCode(adCode: String?) {
        mKeeper.adCode = adCode
    }

    fun getPharmacistId(): String? {
        return mKeeper.pharmacistId
    }

    fun setPharmacistId(pharmacistId: String?) {
        mKeeper.pharmacistId = pharmacistId
    }

    /**
     * 获取本地用户数据
     *
     * @return 用户数据
     */
    private fun getMUserBean(): UserBean {
        // Gson returns null for an empty string, so an unset userBean yields a fresh UserBean.
        // Malformed JSON throws and propagates out of the constructor.
        return Gson().fromJson<UserBean>(mKeeper.userBean, UserBean::class.java) ?: UserBean()
    }

    fun exitLogin() {
        exitUser()
    }

    /**
     * 退出登录
     */
    private fun exitUser() {
        // Nulls the snapshot first, then clears login_pref, resets the push alias with a fixed
        // value and logs out of EMClient. Location data in local_info and WebView cookies are
        // untouched; clearCookie must be called separately.
        mUserData = null
        //清除本地数据文件
        mKeeper.clearUserLoginData()
        //重置推送别名
        JPushInterface.setAlias(mContext, 2, "123")
        EMClient.getInstance().logout(true)
    }


    fun isLogin(): Boolean {
        // getToken never returns null because of toString, so the result depends only on
        // emptiness: an unset or cleared token gives "" and false.
        val token = getToken()
        return if (token != null && !token.isEmpty()) {
            true
        } else {
            false
        }
    }


    fun clearCookie() {
        val cookieManager = CookieManager.getInstance()
        try {
            // On API 21 and above, cookies are removed asynchronously with no callback. Older
            // versions wrap the removal calls in a CookieSyncManager sync. Any exception is
            // printed and not rethrown.
            if (Build.VERSION.SDK_INT >= 21) {
                cookieManager.removeAllCookies(null)
                cookieManager.removeSessionCookies(null)
            } else {
                val cookieSyncManager: CookieSyncManager = CookieSyncManager.createInstance(BaseApplication.instance())
                cookieSyncManager.startSync()
                cookieManager.removeAllCookie()
                cookieManager.removeSessionCookie()
                cookieSyncManager.stopSync()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun refreshUserData() {
        // Call after writing user data through Keeper so mUserData reflects it.
        mUserData = readUserDataFromLocalStorage()
    }


    companion object {
        /**
         * Volatile lets other threads see a fully built instance once the reference is published
         * by the double-checked lock.
         */
        @Volatile
        private var instance: LoginManager? = null
        private fun setInstance(manager: LoginManager?) {
            instance = manager
        }

        @JvmStatic
        fun getInstance(): LoginManager {
            // The first check skips the lock once the instance exists. The second check, inside
            // the lock, stops two threads that both saw null from each creating a manager.
            if (instance == null) {
                synchronized(LoginManager::class.java) {
                    if (instance == null) {
                        instance = LoginManager()
                    }
                }
            }
            return instance!!
        }
    }
}
