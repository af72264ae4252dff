/*
 * Handles the user-info reply during login. Failure and error close the dialog and show the
 * message as a toast on the main thread. Success turns the reply into a UserBean and sets the push
 * alias to the user id. It then saves the JSON to user prefs, refreshes the login manager and
 * starts location. It finishes by handing the bean to setRegistrationid.
 */
package com.quarenor.huisheng.user.ui.activity

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import cn.jpush.android.api.JPushInterface
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.userentity.UserBean
import com.quarenor.huisheng.common.utils.SPUtils
import com.quarenor.huisheng.common.web.myOkhttpRequest

class LoginUserInfoCallBack internal constructor(private val activity: LoginActivity) :
    myOkhttpRequest.getResultCallBack {
    override fun onFailure(e: String) {
        activity.progressDialog?.dismiss()

        // Posted to the main looper so the toast is shown on the UI thread, whatever thread calls
        // back.
        Handler(Looper.getMainLooper()).post { Toast.makeText(activity, e, Toast.LENGTH_SHORT).show() }

    }

    override fun onError(e: String) {
        activity.progressDialog?.dismiss()

        Handler(Looper.getMainLooper()).post { Toast.makeText(activity, e, Toast.LENGTH_SHORT).show() }

    }

    override fun <T> onResponse(obj: T) {
        activity.progressDialog?.dismiss()
        // obj has a generic type here, so it is turned into JSON and parsed back to get a typed
        // UserBean. The same JSON string is the one saved to prefs.
        val userBeanJson = Gson().toJson(obj)
        val userBean: UserBean =
            Gson().fromJson(userBeanJson, object : TypeToken<UserBean>() {}.type)

        JPushInterface.setAlias(activity.applicationContext, 1, userBean.id)

        //将UserBean数据保存在复用的数据包里
        SPUtils.getUserPrefs(activity.applicationContext).edit()
            .putString("userBean", userBeanJson).apply()
        activity.mLoginManager.refreshUserData()

        activity.startLocation()

        // Runs last, after prefs, user data and location are set up, and passes the parsed bean
        // on.
        activity.setRegistrationid(userBean)

    }

}
