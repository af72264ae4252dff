/*
 * Shows the user's points screen, with a colored header holding the points total and a list of
 * point records below it. initData creates the list adapter and then starts two independent
 * requests. One posts a JSON page request for the records and the other posts a parameter map for
 * the total. Each callback switches to the main looper before touching views or showing toasts,
 * and only the records request uses the shared progressDialog. The right icon opens
 * UserIntageExplainActivity and the left back container finishes the screen.
 */
package com.quarenor.huisheng.Activity.UserMode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.quarenor.huisheng.Adapter.UserIntegalAdapter
import com.quarenor.huisheng.Bean.IntegalBean
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest

class UserIntegralActivity : ApplyBaseActivity(), View.OnClickListener {
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_user_integral)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tints the status bar to the header color and the navigation bar white; fitsSystemWindows
        // pads the content so it does not sit under the system bars.
        ImmersionBar.with(this)
            .statusBarColor("#6270F3")
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .autoDarkModeEnable(true)
            .navigationBarColor("#ffffff")
            .navigationBarDarkIcon(true)
            .navigationBarColorTransform("#63BD99")
            .keyboardEnable(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun initView() {
        val titleNameTv = findViewById(R.id.titleNameTv) as TextView
        titleNameTv.text = "积分明细"
        val titleNameTv2 = findViewById(R.id.titleNameTv) as TextView
        titleNameTv2.setTextColor(ContextCompat.getColor(this@UserIntegralActivity, R.color.wihte))
        val backImg = findViewById(R.id.backImg) as ImageView
        backImg.background = ContextCompat.getDrawable(this, R.mipmap.store_hsjk_back)
        // The 40 by 40 size is in raw pixels, not dp. The rules pin rightImg to the right edge,
        // vertically centered, and replace whatever layout params the XML gave it.
        val params = RelativeLayout.LayoutParams(40, 40)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        val btn = findViewById(R.id.rightImg) as ImageView
        btn.background = ContextCompat.getDrawable(this, R.mipmap.wenhaoyuan)
        val backImg1 = findViewById(R.id.rightImg) as ImageView
        backImg1.layoutParams = params
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The display width is in pixels, so a 1080-wide screen gives a 1080 by 540 header.
        val width = wm.defaultDisplay.width
        // header background is half as tall as the screen is wide
        val lp = LinearLayout.LayoutParams(width, width / 2)
        val beijinglan = findViewById(R.id.beijinglan) as LinearLayout
        beijinglan.layoutParams = lp
        val backImg2 = findViewById(R.id.leftImg) as LinearLayout
        backImg2.setOnClickListener(this)
        val btn1 = findViewById(R.id.rightImg) as ImageView
        btn1.setOnClickListener(this)
    }

    override fun initData() {
        // The adapter must exist before the requests start, because the records callback
        // dereferences it with !!.
        userIntegalAdapter = UserIntegalAdapter(this)
        getUserInfo()
        getList()
    }

    /**
     * Each successful records response replaces this list entirely; it stays null until the first
     * one arrives.
     */
    internal var arrayBean: ArrayList<IntegalBean>? = null
    internal var userIntegalAdapter: UserIntegalAdapter? = null
    /**
     * The value never changes, so every records request asks for page 1 with a size of 30.
     */
    private val page = 1

    override fun onClick(v: View) {
        when (v.id) {
            com.quarenor.huisheng.inquiry.R.id.leftImg -> {
                finish()
            }
            com.quarenor.huisheng.shop.R.id.rightImg -> {
                startActivity(Intent(this, UserIntageExplainActivity::class.java))
            }
        }
    }

    private fun getUserInfo() {
        // The dialog is shown here and dismissed in whichever callback fires. progressDialog must
        // already be set, or !! throws NullPointerException.
        val dialog = progressDialog!!
        dialog.show()
        val map = HashMap<String, String>()
        map["size"] = "30"
        map["page"] = "" + page
        // Gson turns the map into a JSON object of string values, such as
        // {"size":"30","page":"1"}; key order follows HashMap iteration.
        val ss = Gson().toJson(map)
        myOkhttpRequest.postJsonRequest(
            this@UserIntegralActivity,
            control.UserIntagralList,
            ss,
            object : myOkhttpRequest.getResultCallBack {
                // A failure only dismisses the dialog and toasts the message, so the list keeps
                // whatever it showed before.
                override fun onFailure(str: String) {
                    val dialog = progressDialog!!
                    dialog.dismiss()
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            Toast.makeText(this@UserIntegralActivity, str, Toast.LENGTH_SHORT).show()
                        }
                    })
                }

                override fun onError(str: String) {
                    val dialog = progressDialog!!
                    dialog.dismiss()
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            Toast.makeText(this@UserIntegralActivity, str, Toast.LENGTH_SHORT).show()
                        }
                    })
                }

                override fun <T> onResponse(obj: T) {
                    val dialog = progressDialog!!
                    dialog.dismiss()
                    // The callback hands back an untyped object, so it is serialized back to JSON
                    // and reparsed through TypeToken to get a typed ArrayList of IntegalBean.
                    val json = Gson().toJson(obj)
                    arrayBean = Gson().fromJson(json, object : TypeToken<ArrayList<IntegalBean>>() {

                    }.type) as ArrayList<IntegalBean>
                    // View work is posted to the main looper so it runs on the UI thread, whatever
                    // thread delivers the callback.
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            Log.e("列表长度", "" + arrayBean!!.size)
                            userIntegalAdapter!!.setList(arrayBean)
                            val lvOrder = findViewById(R.id.dataList) as ListView
                            // The adapter is reattached on every response and then notified, so
                            // the ListView redraws from the new list.
                            lvOrder.adapter = userIntegalAdapter
                            userIntegalAdapter!!.notifyDataSetInvalidated()
                        }
                    })
                }
            })
    }


    /**
     * Fetches the points total by passing the map to postRequest rather than as a JSON body,
     * without showing the progress dialog.
     */
    fun getList() {
        val map = HashMap<String, String>()
        map["appraise"] = "4"
        myOkhttpRequest.postRequest(
            this@UserIntegralActivity,
            control.getSum,
            map,
            object : myOkhttpRequest.getResultCallBack {
                // Errors only toast the message; the jifen text keeps whatever the layout gave it.
                override fun onFailure(str: String) {
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            Toast.makeText(this@UserIntegralActivity, str, Toast.LENGTH_SHORT).show()
                        }
                    })

                }

                override fun onError(str: String) {
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            Toast.makeText(this@UserIntegralActivity, str, Toast.LENGTH_SHORT).show()
                        }
                    })
                }

                override fun <T> onResponse(obj: T) {
                    // The total comes from the response's toString form, so a response that prints
                    // as "120.0" is shown as "120". A string shorter than two characters makes
                    // substring throw StringIndexOutOfBoundsException.
                    val ss = obj.toString()
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            val jifen = findViewById(R.id.jifen) as TextView
                            // shows the value without its last two characters
                            jifen.text = "" + ss.substring(0, ss.length - 2)
                        }
                    })

                }
            })

    }
}
