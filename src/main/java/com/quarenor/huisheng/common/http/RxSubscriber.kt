/*
 * Consumes a BaseResponseEntity stream and routes it into the OnSuccess and OnFailure callbacks
 * inherited from RxSubscriberCallback. onSubscribe checks connectivity first: when offline it
 * shows a toast and disposes at once; otherwise it posts RequestResultEvent(true) so a loading
 * indicator can appear. onNext maps the server code to success or to a failure message. onError
 * and onComplete are the terminal events: they dispose the stored subscription and post
 * RequestResultEvent(false). A 401 code also clears the stored user and opens the login route.
 */
package com.quarenor.huisheng.common.http

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.quarenor.huisheng.common.base.BaseApplication
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.eventbus.RequestResultEvent
import com.quarenor.huisheng.common.login.LoginManager
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.common.utils.MyShare
import com.quarenor.huisheng.common.utils.NetworkUtil
import com.zyao89.view.zloading.ZLoadingDialog
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/**
 * 使用泛型将不同的data解析出来
 * 通过EventBus通知loading框的显示和隐藏
 * RxHelper 对http数据进行线程调度和转换
 * 注意：异常处理.
 */
abstract class RxSubscriber<T> : RxSubscriberCallback<T>(), Observer<BaseResponseEntity<T>> {

    /**
     * Resolved only when first read, which here happens on a 401 response.
     */
    val mLoginManager: LoginManager by lazy { ComponentHolder.getAppComponent().loginManager() }

    companion object {
        //成功CODE
        private const val RESPONSE_CODE: Int = 200
        private const val TAG = "RxSubcriber"
    }

    private var disposable: Disposable? = null
    private var mContext: Context = BaseApplication.instance()
    private var dialog: ZLoadingDialog? = null

    override fun onSubscribe(d: Disposable) {
        // Kept so onError and onComplete can dispose it, since Observer calls onSubscribe before
        // either of them.
        disposable = d
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            CustomToast.showToast("未连接网络")
            if (!d.isDisposed)
                // When offline, no loading event is posted, so no matching hide event is needed.
                d.dispose()
        } else {
            showPD()
        }
    }

    /**
     * 会话code值      *
     * 200                                正常
     * 401                                登录已过期
     * 500                                数据获取失败
     * 405                                订单已被删除
     */
    override fun onNext(tBaseResponseEntity: BaseResponseEntity<T>) {

        // Only code 200 reaches OnSuccess, and its data may be null. Every other code goes to
        // OnFailure with a Throwable holding the message.
        when (tBaseResponseEntity.code) {
            RESPONSE_CODE -> {
                //成功后调用
                OnSuccess(tBaseResponseEntity.data)
            }
            401 -> {
                //登录已过期
                MyShare.clearUser(mContext)
                // The order here is: stored user cleared, login state exited, login screen opened,
                // then the caller's failure callback runs.
                mLoginManager.exitLogin()
                ARouter.getInstance().build("/userModule/login").navigation()
                OnFailure(Throwable(tBaseResponseEntity.msg), "登陆过期,请重新登陆")
            }
            500 -> OnFailure(Throwable(tBaseResponseEntity.msg), "数据获取失败")
            405 -> OnFailure(Throwable(tBaseResponseEntity.msg), "该订单已被删除")
            else -> OnFailure(Throwable(tBaseResponseEntity.msg), tBaseResponseEntity.msg)
        }
    }

    override fun onError(e: Throwable) {
        if (!(disposable?.isDisposed!!)) {
            disposable?.dispose()
        }
        hidePD()
        // The raw Throwable goes to the caller together with a readable message from
        // RxExceptionUtil.
        OnFailure(e, RxExceptionUtil.exceptionHandler(e))
    }

    override fun onComplete() {
        if (!(disposable?.isDisposed!!)) {
            disposable?.dispose()
        }
        hidePD()
    }


    private fun showPD() {
        EventBus.getDefault().post(RequestResultEvent(true))
    }

    private fun hidePD() {
        EventBus.getDefault().post(RequestResultEvent(false))
    }

}
