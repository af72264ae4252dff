/*
 * Shows a member-center screen with the user's name, avatar, points total and a profile-completion
 * badge. initData sets the badge and button label from the "status" intent extra. Every onStart
 * then sends three independent POST requests, for the points sum, the user detail and the
 * completion percentage. Each callback posts its UI work to the main looper, and any failure or
 * error shows its message in a Toast. The percentage response overwrites the badge that initData
 * set, so the intent value only shows until that reply arrives.
 */
package com.quarenor.huisheng.Activity.UserMode

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.entity.userentity.UserBean
import com.quarenor.huisheng.common.utils.Utils
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.user.ui.activity.UserInfoActivity

/**
 * Implements View.OnClickListener so that the three views registered in initView share the single
 * onClick, which dispatches by view id.
 */
class UserCenterActivity : ApplyBaseActivity(), View.OnClickListener {
    /**
     * Holds the "status" intent extra; it is written and read only in initData, and it stays empty
     * until then.
     */
    private var status: String = ""

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_user_center)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resets any earlier ImmersionBar state and marks ll_head as the title bar, so the library
        // offsets the header for the status bar height.
        ImmersionBar.with(this)
            .reset()
            .titleBar(findViewById<LinearLayout>(R.id.ll_head))
            .init()
    }

    override fun initView() {
        findViewById<ImageView>(R.id.backImg).background =
            ContextCompat.getDrawable(this, R.mipmap.store_hsjk_back)
        findViewById<TextView>(R.id.titleNameTv).text = "会员中心"
        findViewById<TextView>(R.id.titleNameTv).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.wihte
            )
        )
        findViewById<ImageView>(R.id.rightImg).background =
            ContextCompat.getDrawable(this, R.mipmap.store_hsjk_more)
        // Only these three views get the listener; any other id reaching onClick falls through the
        // when without effect.
        findViewById<TextView>(R.id.toWanShanTv).setOnClickListener(this)
        findViewById<TextView>(R.id.mingxi).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.leftImg).setOnClickListener(this)
    }

    override fun initData() {
        // The !! throws a NullPointerException if the launching Intent omits "status". The value
        // is shown verbatim as the button label.
        status = intent.getStringExtra("status")!!
        findViewById<TextView>(R.id.toWanShanTv).text = status
        // Only an exact match of this string selects the completed badge; any other value,
        // including an empty one, shows the incomplete badge.
        if (status == "去查看") {
            findViewById<TextView>(R.id.statusTv).background =
                ContextCompat.getDrawable(this, R.drawable.yiwanshan)
            findViewById<TextView>(R.id.statusTv).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.yiWanShan
                )
            )
            findViewById<TextView>(R.id.statusTv).text="已完善"
        } else {
            findViewById<TextView>(R.id.statusTv).background =
                ContextCompat.getDrawable(this, R.drawable.weiwanshan)
            findViewById<TextView>(R.id.statusTv).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.weiWanShan
                )
            )
            findViewById<TextView>(R.id.statusTv).text="未完善"
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.toWanShanTv -> {
                val intent = Intent(this, UserInfoActivity::class.java)
                // Always sends "perfect" to UserInfoActivity, whatever the current status value
                // is.
                intent.putExtra("status","perfect")
                startActivity(intent)
            }
            R.id.mingxi -> {
                startActivity(Intent(this, UserIntegralActivity::class.java))
            }
            R.id.leftImg -> {
                finish()
            }
        }
    }

    /**
     * Runs on every return to the screen, for example after UserInfoActivity finishes, so the data
     * is refetched each time. The three replies may arrive in any order. Each one writes different
     * views, so their order only matters against the badge that initData set.
     */
    override fun onStart() {
        super.onStart()
        getList()
        getUserInfo()
        getUserPerfectionPercentage()
    }

    private fun getUserInfo() {
        val map: HashMap<String, String> = HashMap<String, String>()
        // With no logged-in user data the id is an empty string, and the request is still sent.
        map["id"] = mLoginManager.mUserData?.id ?: ""
        val Json = Gson().toJson(map)
        myOkhttpRequest.postJsonRequest(this,
            control.Userdetail,
            Json,
            object : myOkhttpRequest.getResultCallBack {
                override fun onFailure(e: String) {
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            Toast.makeText(this@UserCenterActivity, e, Toast.LENGTH_SHORT).show()
                        }
                    })
                }

                override fun onError(e: String) {
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            Toast.makeText(this@UserCenterActivity, e, Toast.LENGTH_SHORT).show()
                        }
                    })
                }

                // The generic obj is serialized back to JSON and parsed as a UserBean, which turns
                // whatever structure the request layer produced into the typed bean.
                override fun <T : Any?> onResponse(obj: T) {
                    var json = Gson().toJson(obj)
                    var bean = Gson().fromJson<UserBean>(json, object : TypeToken<UserBean?>() {}.type)
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            // Glide.with throws on a destroyed activity, so the update is dropped
                            // if the user left before the reply arrived.
                            if (this@UserCenterActivity.isDestroyed) return
                            // Falls back to the cellphone when the nickname is null or empty.
                            if (bean.nickname == null || bean.nickname == "") {
                                findViewById<TextView>(R.id.userNameTv).text = bean.cellphone
                            } else {
                                findViewById<TextView>(R.id.userNameTv).text = bean.nickname
                            }
                            if (Utils.notBlank(bean.pic)) {
                                // A pic containing "http" anywhere is loaded as a full URL.
                                // Otherwise it is treated as relative, so "a/b.png" loads
                                // control.ImgURl + "a/b.png".
                                if (bean.pic.contains("http")) {
                                    Glide.with(this@UserCenterActivity).applyDefaultRequestOptions(
                                        RequestOptions.bitmapTransform(CircleCrop()))
                                        .load(bean.pic)
                                        .into(findViewById<ImageView>(R.id.headImg))
                                } else {
                                    Glide.with(this@UserCenterActivity).applyDefaultRequestOptions(
                                        RequestOptions.bitmapTransform(CircleCrop()))
                                        .load(control.ImgURl + bean.pic)
                                        .into(findViewById<ImageView>(R.id.headImg))
                                }
                            } else {
                                // Utils.notBlank rejected pic, so the bundled default avatar is
                                // loaded, still with the circle crop.
                                Glide.with(this@UserCenterActivity).applyDefaultRequestOptions(
                                    RequestOptions.bitmapTransform(CircleCrop()))
                                    .load(R.mipmap.morentouxiang)
                                    .into(findViewById<ImageView>(R.id.headImg))
                            }
                        }
                    })
                }
            })
    }

    private fun getUserPerfectionPercentage(){
        val map: HashMap<String, String> = HashMap<String, String>()
        map["id"] = mLoginManager.mUserData?.id ?: ""
        val Json = Gson().toJson(map)
        myOkhttpRequest.postJsonRequest(this,
            control.userPerfectionPercentage,
            Json,
            object : myOkhttpRequest.getResultCallBack {
                override fun onFailure(e: String) {
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            Toast.makeText(this@UserCenterActivity, e, Toast.LENGTH_SHORT).show()
                        }
                    })
                }

                override fun onError(e: String) {
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            Toast.makeText(this@UserCenterActivity, e, Toast.LENGTH_SHORT).show()
                        }
                    })
                }

                override fun <T : Any?> onResponse(obj: T) {
                      // The cast throws a ClassCastException if the reply is not a Double. Only
                      // exactly 1.0 counts as complete, so 0.99 still shows the incomplete badge.
                      var json:Double= obj as Double
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            // Repeats the badge styling from initData with the same drawable,
                            // color and text pairs, so both paths must change together.
                            if (json == 1.0) {
                                findViewById<TextView>(R.id.statusTv).background =
                                    ContextCompat.getDrawable(this@UserCenterActivity, R.drawable.yiwanshan)
                                findViewById<TextView>(R.id.statusTv).setTextColor(
                                    ContextCompat.getColor(
                                        this@UserCenterActivity,
                                        R.color.yiWanShan
                                    )
                                )
                                findViewById<TextView>(R.id.statusTv).text="已完善"
                            } else {
                                findViewById<TextView>(R.id.statusTv).background =
                                    ContextCompat.getDrawable(this@UserCenterActivity, R.drawable.weiwanshan)
                                findViewById<TextView>(R.id.statusTv).setTextColor(
                                    ContextCompat.getColor(
                                        this@UserCenterActivity,
                                        R.color.weiWanShan
                                    )
                                )
                                findViewById<TextView>(R.id.statusTv).text="未完善"
                            }

                        }
                    })
                }
            })

    }

    /**
     * Unlike the other two requests, this one sends a form map rather than JSON, with appraise
     * fixed at "4", to the getSum endpoint.
     */
    fun getList() {
        var map = HashMap<String, String>()
        map["appraise"] = "4"
        myOkhttpRequest.postRequest(this, control.getSum, map, object : myOkhttpRequest.getResultCallBack {
                override fun onFailure(e: String) {
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(this@UserCenterActivity, e, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(e: String) {
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(this@UserCenterActivity, e, Toast.LENGTH_SHORT).show()
                    }
                }

            override fun <T : Any?> onResponse(obj: T) {
                // The reply is turned into text before trimming, so it relies on obj.toString()
                // and not on a parsed number.
                val data = obj.toString()
                    Handler(Looper.getMainLooper()).post {
                        // drop the last two characters of the returned value
                        val resultx = data.substring(0, data.length - 2)
                        findViewById<TextView>(R.id.jifen).text = "" + resultx
                    }
                }
            })
    }
}
