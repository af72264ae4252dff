package com.quarenor.huisheng.order.ui.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.collection.ArrayMap
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import cn.jpush.android.api.JPushInterface
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.google.gson.Gson
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.entity.userentity.UserBean
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxHelper
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.common.utils.SPUtils
import com.quarenor.huisheng.order.R
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IOrderStatusPositionPresenter
import com.quarenor.huisheng.order.mvp.view.IOrderStatusPositionView
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import javax.inject.Inject

class OrderStatusPositionActivity : ApplyBaseActivity(), View.OnClickListener, IOrderStatusPositionView {

    private lateinit var aMap: AMap

    @Inject
    lateinit var mOrderStatusPositionPresenter: IOrderStatusPositionPresenter
    /**
     * This stays null until the order details arrive. The click handlers dereference it with !!,
     * so a tap before loading throws.
     */
    var bean: CommitOrderParamentBean? = null


    private var orderNum = ""
    private var from = ""

    /**
     * 获取用户信息
     * 环信id = 用户id
     */
    private fun getUserInfo() {
        showProgressDialog(true)
        // With an empty map, the request body is an empty JSON object.
        val map = ArrayMap<String, String>()
        mServiceApi
            .getUserInfo(HttpUtil.toRequestBody(Gson().toJson(map)))
            .compose(RxHelper.applySchedulers())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle))) //view销毁立即取消请求
            .subscribe(object : RxSubscriber<UserBean>() {
                override fun OnSuccess(data: UserBean?) {
                    showProgressDialog(false)
                    // A null user hides the dialog and does nothing else, so location is not
                    // started.
                    data?.let {
                        // The user id is both the login name and the password, and the callbacks
                        // are empty, so a failed login is ignored and the steps below still run.
                        EMClient.getInstance().login(data.id, data.id, object : EMCallBack {
                            override fun onSuccess() {
                            }

                            override fun onError(code: Int, error: String?) {
                            }

                            override fun onProgress(progress: Int, status: String?) {
                            }
                        })//环信登录
                        JPushInterface.setAlias(applicationContext, 1, data.id)
                        // The user JSON is saved before refreshUserData and startLocation are
                        // called.
                        SPUtils.getUserPrefs(applicationContext).edit().putString("userBean", Gson().toJson(data)).apply()
                        mLoginManager.refreshUserData()
                        startLocation()
                    }
                }

                override fun OnFailure(e: Throwable?, errMsg: String?) {
                    showProgressDialog(false)
                    CustomToast.showToast(errMsg)
                    // Any failure closes the screen.
                    finish()
                }

            })
    }

    override fun onStart() {
        super.onStart()
        // This runs each time the screen becomes visible, so coming back from the dialer or
        // another screen reloads the order. Without an order number the screen closes.
        if (orderNum.isNotEmpty()) {
            getOrderDetails()
        } else {
            finish()
        }
    }

    /**
     * Pass false to reload without showing the progress dialog.
     */
    private fun getOrderDetails(isShow: Boolean = true) {
        if (isShow) {
            progressDialog?.show()
        }
        val map: MutableMap<String, String> = ArrayMap<String, String>()
        map["id"] = orderNum
        mOrderStatusPositionPresenter.getOrderDetails(map)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_order_refresh -> getOrderDetails()
            //配送员电话
            R.id.tv_horseman_call -> {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + bean!!.peiSong.mobile)
                startActivity(intent)
            }
            //联系商家
            R.id.tv_takeout_store -> {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + bean!!.telephone)
                startActivity(intent)
            }
            //返回
            R.id.iv_left -> finish()
            //联系商家、物业
            R.id.lianxishangjia -> {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + bean!!.telephone)
                startActivity(intent)
            }
            //去支付或加入购物车
            R.id.topBt -> {
                val tv = findViewById<TextView>(R.id.topBt)
                // The label decides the action. Trimming drops every character up to a space, and
                // any label other than "去支付" adds the order to the cart.
                if (tv.text.toString().trim { it <= ' ' } == "去支付") {
                    // Payment mode 3 goes through a verification code, and every other mode goes
                    // through a pay token.
                    if (bean!!.modeOfPayment == 3) {
                        douliGetPayVerificationCode(bean!!.id)
                    } else {
                        getPayToken(bean)
                    }
                } else {
                    orderToShoppingCart(bean)
                }
            }
            R.id.wuliuLL -> {
                val intent = Intent(this, OrderLogisticsActivity::class.java)
                intent.putExtra("OrderId", Gson().toJson(bean))
                startActivity(intent)
            }
            //更多
            R.id.rightImg -> if (morePopup!!.isShow) {
                morePopup!!.dismiss()
            } else {
                morePopup!!.show(v, 0, 0)
            }
            R.id.tv_return -> {
                val intent: Intent
                // Status is compared as a string, so "8" and "9" must match exactly.
                if (bean!!.status == "8" || bean!!.status == "9") {
                    intent = Intent(this, OrderIconStatusActivity::class.java)
                    intent.putExtra("data", Gson().toJson(bean))
                } else {
                    intent = Intent(this, OrderIconActivity::class.java)
                    intent.putExtra("data", Gson().toJson(bean))
                    intent.putExtra("status", 0)
                }
                startActivity(intent)
            }

            else -> {}
        }
    }

    private fun moveMap(latLng: LatLng) {
        // Zoom 17, bearing 0, tilt 30 degrees. moveCamera jumps without animation and needs aMap
        // to be set first.
        val update: CameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, 17f, 0f, 30f))
        aMap.moveCamera(update)
    }


}
