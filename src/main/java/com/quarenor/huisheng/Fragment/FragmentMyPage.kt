/*
 * Builds the user's "my" page: a header with name, avatar, member badge and points, three
 * collection counters, an order-status grid and a service grid. Each resume, and each
 * UpdateInfoEvent, fires five independent network requests for the profile, profile completeness,
 * collection counts, order counts and points. Their callbacks move the view updates to the main
 * thread and skip them once the view is gone. When no user is logged in, requestData makes no
 * request and resets the header, counters and order grid to placeholder values. Taps on header
 * items and grid cells open the matching screen, or the login route when the user is not logged
 * in.
 */
package com.quarenor.huisheng.Fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.quarenor.huisheng.Activity.CustomerActivity
import com.quarenor.huisheng.Activity.OpinionActivity
import com.quarenor.huisheng.Activity.OrderMode.OrderIconListActivity
import com.quarenor.huisheng.Activity.UserMode.UserCenterActivity
import com.quarenor.huisheng.Activity.UserMode.UserCollectionActivity
import com.quarenor.huisheng.Activity.UserMode.UserDiscountListActivity
import com.quarenor.huisheng.Activity.UserMode.UserIntegralActivity
import com.quarenor.huisheng.Activity.UserMode.UserSettingActivity
import com.quarenor.huisheng.Activity.UserMode.UserShareActivity
import com.quarenor.huisheng.Adapter.MyOrderGirdPageAdapter
import com.quarenor.huisheng.Adapter.MyServiceGirdPageAdapter
import com.quarenor.huisheng.Bean.OrderNumBean
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.base.BaseApplication
import com.quarenor.huisheng.common.base.BaseFragment
import com.quarenor.huisheng.common.eventbus.UpdateInfoEvent
import com.quarenor.huisheng.common.entity.userentity.UserBean
import com.quarenor.huisheng.common.imgutils.EasyGlide
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.common.utils.ListViewCeLiang
import com.quarenor.huisheng.common.utils.SPUtils
import com.quarenor.huisheng.common.utils.Utils
import com.quarenor.huisheng.common.utils.hide
import com.quarenor.huisheng.common.utils.show
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.order.ui.activity.AddressListActivity
import com.quarenor.huisheng.order.ui.activity.OrderEvaluateListActivity
import com.quarenor.huisheng.order.ui.activity.UserOrderListActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * @描述: 我的
 */
class FragmentMyPage : BaseFragment(), View.OnClickListener {


    /**
     * Cached instance returned by getInstance. It is a field of each fragment object, so every
     * FragmentMyPage starts with null here and keeps its own cache.
     */
    private var shoppingPage: FragmentMyPage? = null

    /**
     * Returns the cached instance, creating a new FragmentMyPage on the first call on this object
     * and returning that same one on every later call.
     */
    fun getInstance(): FragmentMyPage {
        if (shoppingPage == null)
            shoppingPage = FragmentMyPage()
        return shoppingPage!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime so updateInfoEvent can refresh the page. The
        // unregister in onDestroy is its pair and stops further event delivery to this fragment.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun setLayout(inflater: LayoutInflater): View {
        // Inflated with a null parent, so no container is used to resolve the root's layout params
        // here.
        return inflater.inflate(R.layout.fragment_my_page, null)
    }

    /**
     * Wires the header views to onClick. Each id set here needs a matching branch in onClick's
     * when, or a tap on it does nothing.
     */
    override fun initView() {
        requireView().findViewById<View>(R.id.userInfo).setOnClickListener(this)
        requireView().findViewById<View>(R.id.messageImg).setOnClickListener(this)
        requireView().findViewById<View>(R.id.setImg).setOnClickListener(this)
        requireView().findViewById<View>(R.id.UserImg).setOnClickListener(this)
        requireView().findViewById<View>(R.id.CommodityLL).setOnClickListener(this)
        requireView().findViewById<View>(R.id.PharmacistLL).setOnClickListener(this)
        requireView().findViewById<View>(R.id.PharmacyLL).setOnClickListener(this)
        requireView().findViewById<View>(R.id.allOrderBt).setOnClickListener(this)
        requireView().findViewById<View>(R.id.jifenmingxi).setOnClickListener(this)

    }

    override fun initImmersionBar() {
        // Uses ll_bg as the title bar so the immersion bar library pads it below the status bar.
        ImmersionBar.with(this)
                .titleBar(requireView().findViewById<LinearLayout>(R.id.ll_bg))
                .init()
    }

    /**
     * 订单
     */
    private lateinit var oriderAdapter: MyOrderGirdPageAdapter
    /**
     * 服务
     */
    private lateinit var serviceAdapter: MyServiceGirdPageAdapter

    /**
     * 包装的数据
     */
    val numBeanList: ArrayList<OrderNumBean> = arrayListOf()

    /**
     * Builds both grids and their click handlers. This must run before requestData, because
     * oriderAdapter is lateinit and is used by requestData's logged-out branch and by getOrderNum.
     */
    override fun initData() {
        // The order grid is given numBeanList, which starts empty and is filled later by
        // requestData or getOrderNum.
        oriderAdapter = MyOrderGirdPageAdapter(activity, numBeanList)
        val orderList = requireView().findViewById<GridView>(R.id.orderList)
        orderList.adapter = oriderAdapter
        serviceAdapter = MyServiceGirdPageAdapter(activity)
        // Service cells come from the mtPageServiceList string array. Their order must match the
        // position cases in the service click handler below.
        serviceAdapter.setList(requireActivity().resources.getStringArray(R.array.mtPageServiceList))
        val serviceList = requireView().findViewById<GridView>(R.id.serviceList)
        serviceList.adapter = serviceAdapter

        ListViewCeLiang.setGridViewHigh(requireView().findViewById(R.id.serviceList), 4)
        val orderlist = requireView().findViewById<GridView>(R.id.orderList)
        orderlist.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Every order cell checks login first. A logged-out tap opens the login route and
                // nothing else.
                if (!mLoginManager.isLogin()) {
                    ARouter.getInstance()
                            .build("/userModule/login")
                            .navigation()
                    return
                }
                val intent = Intent(activity, UserOrderListActivity::class.java)
                // Positions 0 to 2 open the order list with position extras 1, 3 and 4. Position 3
                // opens the evaluation list and position 4 opens OrderIconListActivity. Any other
                // position does nothing. For example, tapping the second cell passes position 3.
                when (position) {
                    0 -> {
                        intent.putExtra("position", 1)
                        startActivity(intent)
                    }
                    1 -> {
                        intent.putExtra("position", 3)
                        startActivity(intent)
                    }
                    2 -> {
                        intent.putExtra("position", 4)
                        startActivity(intent)
                    }
                    3 -> {
                        val orderIntent = Intent(activity, OrderEvaluateListActivity::class.java)
                        requireActivity().startActivity(orderIntent)
                    }
                    4 -> {
                        val intent = Intent(activity, OrderIconListActivity::class.java)
                        requireActivity().startActivity(intent)
                    }
                }
            }
        }
        val serviceList2 = requireView().findViewById<GridView>(R.id.serviceList)
        serviceList2.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Same login check as the order grid: a logged-out tap only opens the login route.
                if (!mLoginManager.isLogin()) {
                    ARouter.getInstance()
                            .build("/userModule/login")
                            .navigation()
                    return
                }
                // Positions 0 and 1 pass type "putong" to the address and discount screens.
                // Positions 2 to 4 open CustomerActivity, OpinionActivity and UserShareActivity.
                // Other positions do nothing.
                when (position) {
                    0 -> {
                        startActivity(Intent(activity, AddressListActivity::class.java).putExtra("type", "putong"))
                    }
                    1 -> {
                        val intent = Intent(activity, UserDiscountListActivity::class.java)

                        intent.putExtra("type", "putong")
                        startActivity(intent)
                    }
                    2 -> requireActivity().startActivity(Intent(activity, CustomerActivity::class.java))
                    3 -> requireActivity().startActivity(Intent(activity, OpinionActivity::class.java))
                    4 -> requireActivity().startActivity(Intent(activity, UserShareActivity::class.java))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from any screen opened here refreshes the header
        // and the counts.
        requestData()
    }

    /**
     * Every branch checks login first. Logged-out taps all go to the login route instead of the
     * target screen.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.userInfo -> {
                if (mLoginManager.isLogin()) {
                    // The userInfo label's current text is sent on as status. That text is set by
                    // getUserPerfectionPercentage, so the value depends on whether that response
                    // has arrived yet.
                    val status = requireView().findViewById<TextView>(R.id.userInfo).text.toString()
                    // The trim with it <= ' ' strips leading and trailing spaces and control
                    // characters, e.g. " 会员中心 " becomes "会员中心".
                    startActivity(Intent(activity, UserCenterActivity::class.java).putExtra("status", status.trim { it <= ' ' }))
                } else {
                    ARouter.getInstance()
                            .build("/userModule/login")
                            .navigation()
                }
            }
            R.id.messageImg -> {
                if (mLoginManager.isLogin()) {
                    ARouter.getInstance()
                            .build("/userModule/message")
                            .navigation()
                } else {
                    ARouter.getInstance()
                            .build("/userModule/login")
                            .navigation()
                }
            }
            R.id.allOrderBt -> {
                if (mLoginManager.isLogin()) {
                    val intent = Intent(activity, UserOrderListActivity::class.java)
                    // Position 0 opens the order list on its first tab, unlike the grid cells,
                    // which use 1, 3 and 4.
                    intent.putExtra("position", 0)
                    startActivity(intent)
                } else {
                    ARouter.getInstance()
                            .build("/userModule/login")
                            .navigation()
                }
            }
            R.id.jifenmingxi -> {
                if (mLoginManager.isLogin()) {
                    startActivity(Intent(activity, UserIntegralActivity::class.java))
                } else {
                    ARouter.getInstance()
                            .build("/userModule/login")
                            .navigation()
                }
            }
            // UserImg and setImg both open UserSettingActivity.
            R.id.UserImg -> {
                if (mLoginManager.isLogin()) {
                    startActivity(Intent(activity, UserSettingActivity::class.java))
                } else {
                    ARouter.getInstance()
                            .build("/userModule/login")
                            .navigation()
                }
            }
            R.id.CommodityLL -> {
                if (mLoginManager.isLogin()) {
                    // The three collection counters open the same screen and differ only in the
                    // position extra: 0 for CommodityLL, 1 for PharmacistLL and 2 for PharmacyLL.
                    val intent = Intent(activity, UserCollectionActivity::class.java)
                    intent.putExtra("position", 0)
                    startActivity(intent)
                } else {
                    ARouter.getInstance()
                            .build("/userModule/login")
                            .navigation()
                }
            }
            R.id.PharmacistLL -> {
                if (mLoginManager.isLogin()) {
                    val intent = Intent(activity, UserCollectionActivity::class.java)
                    intent.putExtra("position", 1)
                    startActivity(intent)
                } else {
                    ARouter.getInstance()
                            .build("/userModule/login")
                            .navigation()
                }
            }
            R.id.PharmacyLL -> {
                if (mLoginManager.isLogin()) {
                    val intent = Intent(activity, UserCollectionActivity::class.java)
                    intent.putExtra("position", 2)
                    startActivity(intent)
                } else {
                    ARouter.getInstance()
                            .build("/userModule/login")
                            .navigation()
                }
            }
            R.id.setImg -> {
                if (mLoginManager.isLogin()) {
                    val intent = Intent(activity, UserSettingActivity::class.java)
                    startActivity(intent)
                } else {
                    ARouter.getInstance()
                            .build("/userModule/login")
                            .navigation()
                }
            }
        }
    }

    /**
     * When logged in, this sends five independent requests whose responses may arrive in any
     * order; each one updates only its own views. When logged out, it resets the header
     * synchronously and makes no network call.
     */
    fun requestData() {
        if (mLoginManager.isLogin()) {
            getUserInfo()
            getUserPerfectionPercentage()
            getCollectNum()
            getOrderNum()
            // Reading the jiFenList property runs its getter, which sends the points request. The
            // value read is Unit and is discarded.
            jiFenList
        } else {
            requireView().findViewById<TextView>(R.id.nameTv).text = "未登录"
            //用户头像
            val holderImg = requireView().findViewById<ImageView>(R.id.UserImg)
            EasyGlide.loadCircleImage(holderImg, requireActivity(), "")
            //积分
            requireView().findViewById<TextView>(R.id.integral).text = "0"
            //收藏Tv
            requireView().findViewById<TextView>(R.id.CommodityTv).text = "0"
            requireView().findViewById<TextView>(R.id.PharmacistTv).text = "0"
            requireView().findViewById<TextView>(R.id.PharmacyTv).text = "0"
            val imageView = requireView().findViewById<ImageView>(R.id.iconMyMemberImg)
            // The member badge is hidden while logged out. getUserInfo shows it again only when
            // douliCardNumber passes Utils.notBlank.
            imageView.hide()
            //订单
            if (numBeanList.size > 0) {
                numBeanList.clear()
            }

            for (desr in requireActivity().resources.getStringArray(R.array.myPageOrderList)) {
                val orderNumBean = OrderNumBean()
                orderNumBean.name = desr
                numBeanList.add(orderNumBean)
            }
            // Tells the adapter its data is invalid so the order grid rebinds from numBeanList.
            oriderAdapter.notifyDataSetInvalidated()


        }
    }


    /**
     * Delivered on the main thread. Registration outlives the view, so the null-view check drops
     * events that arrive after the view is destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateInfoEvent(event: UpdateInfoEvent) {
        if (view == null) return
        // Runs the same five requests as requestData's logged-in branch, but without checking
        // login.
        getUserInfo()
        getUserPerfectionPercentage()
        getCollectNum()
        getOrderNum()
        jiFenList
    }

    private fun getUserInfo() {
        val map = HashMap<String, String>()
        // With no stored user data the id is an empty string, and the request is still sent.
        map["id"] = mLoginManager.mUserData?.id ?: ""
        val json = Gson().toJson(map)
        // The profile response is turned into a UserBean by writing obj back to JSON and parsing
        // that with Gson, whatever concrete type obj arrives as.
        myOkhttpRequest.postJsonRequest(activity, control.Userdetail, json, object : myOkhttpRequest.getResultCallBack {
            override fun onFailure(e: String) {
                // Failure and error messages are toasted through a Handler on the main looper, so
                // the toast is shown from a Looper thread.
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        Toast.makeText(activity, e, Toast.LENGTH_SHORT).show()
                    }
                })
            }

            override fun onError(e: String) {
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        Toast.makeText(activity, e, Toast.LENGTH_SHORT).show()
                    }
                })

            }

            override fun <T> onResponse(obj: T) {
                val responseJson = Gson().toJson(obj)
                val myBean = Gson().fromJson<UserBean>(responseJson,
                        object : TypeToken<UserBean>() {

                        }.type) as UserBean
                // All view work is posted to the main looper and starts with a null-view check. A
                // response arriving after the view is destroyed changes nothing, including the
                // prefs write at the end.
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        if (view == null) return
                        // The display name falls back to cellphone when nickname is null or empty.
                        // For example, a nickname of "" shows the cellphone number instead.
                        if (myBean.nickname != null && myBean.nickname != "") {
                            requireView().findViewById<TextView>(R.id.nameTv).text = myBean.nickname
                        } else {
                            requireView().findViewById<TextView>(R.id.nameTv).text = myBean.cellphone
                        }
                        //是否是大会员
                        if (Utils.notBlank(myBean.douliCardNumber)) {
                            // The member flag is saved as "1" or "0" under douliCardNumber in
                            // SPUtils, so the state is stored outside this fragment.
                            val imageView = requireView().findViewById<ImageView>(R.id.iconMyMemberImg)
                            imageView.show()
                            SPUtils.put(BaseApplication.instance(), "douliCardNumber", "1")
                        } else {
                            val imageView = requireView().findViewById<ImageView>(R.id.iconMyMemberImg)
                            imageView.hide()
                            SPUtils.put(BaseApplication.instance(), "douliCardNumber", "0")
                        }
                        //头像
                        if (Utils.notBlank(myBean.pic)) {
                            // The avatar path is also stored in mLoginManager.mKeeper.pic.
                            mLoginManager.mKeeper.pic = myBean.pic
                            // Paths containing "https" are loaded as given. Any other path is
                            // prefixed with control.ImgURl, so "/a.png" is loaded from
                            // control.ImgURl + "/a.png".
                            if (myBean.pic.contains("https")) {
                                Glide.with(requireActivity())
                                        .applyDefaultRequestOptions(RequestOptions.bitmapTransform(CircleCrop()))
                                        .load(myBean.pic)
                                        .placeholder(R.mipmap.common_hsjk_default_round)
                                        .into(requireView().findViewById<View>(R.id.UserImg) as ImageView)
                            } else {
                                Glide.with(requireActivity())
                                        .applyDefaultRequestOptions(RequestOptions.bitmapTransform(CircleCrop()))
                                        .load(control.ImgURl + myBean.pic)
                                        .placeholder(R.mipmap.common_hsjk_default_round)
                                        .into(requireView().findViewById<View>(R.id.UserImg) as ImageView)
                            }
                        } else {
                            // Without a pic, the bundled morentouxiang image is loaded with the
                            // same circle crop and placeholder.
                            Glide.with(activity!!)
                                    .applyDefaultRequestOptions(RequestOptions.bitmapTransform(CircleCrop()))
                                    .load(R.mipmap.morentouxiang)
                                    .placeholder(R.mipmap.common_hsjk_default_round)
                                    .into(requireView().findViewById<View>(R.id.UserImg) as ImageView)
                        }
                        // The raw response JSON is cached in the user prefs under userBean, after
                        // the views have been updated.
                        SPUtils.getUserPrefs(activity!!.applicationContext).edit()
                                .putString("userBean", responseJson).apply()

                    }
                })
            }
        })
    }

    /**
     * 获取用户完美度
     */
    private fun getUserPerfectionPercentage() {
        // Requests the profile completeness for the user id. The response is cast directly to
        // Double.
        val map = HashMap<String, String>()
        map["id"] = mLoginManager.mUserData?.id ?: ""
        val json = Gson().toJson(map)
        myOkhttpRequest.postJsonRequest(activity, control.userPerfectionPercentage, json, object : myOkhttpRequest.getResultCallBack {
            override fun onFailure(e: String) {
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        Toast.makeText(activity, e, Toast.LENGTH_SHORT).show()
                    }
                })
            }

            override fun onError(e: String) {
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        Toast.makeText(activity, e, Toast.LENGTH_SHORT).show()
                    }
                })

            }

            override fun <T> onResponse(obj: T) {
                val double = obj as Double
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        if (view == null) return
                        // Only exactly 1.0 switches the labels to the member-center texts. Any
                        // other value, such as 0.8, shows the complete-your-info texts. The
                        // userInfo text set here is what onClick later sends as status.
                        if (double == 1.0) {
                            requireView().findViewById<TextView>(R.id.userInfo).text = "会员中心"
                            requireView().findViewById<TextView>(R.id.text_info).text = "查看积分，更多好礼等你来换"
                        } else {
                            requireView().findViewById<TextView>(R.id.userInfo).text = "完善信息"
                            requireView().findViewById<TextView>(R.id.text_info).text = "完善会员信息领取积分兑换好礼"
                        }
                    }
                })
            }
        })
    }

    /**
     * 收藏数
     */
    private fun getCollectNum() {
        // Requests the three collection counters for the user id.
        val map = HashMap<String, String>()
        map["id"] = mLoginManager.mUserData?.id ?: ""
        val json = Gson().toJson(map)
        myOkhttpRequest.postJsonRequest(activity, control.collectNum, json, object : myOkhttpRequest.getResultCallBack {
            override fun onFailure(e: String) {
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        Toast.makeText(activity, e, Toast.LENGTH_SHORT).show()
                    }
                })
            }

            override fun onError(e: String) {
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        Toast.makeText(activity, e, Toast.LENGTH_SHORT).show()
                    }
                })

            }

            override fun <T> onResponse(obj: T) {
                val responseJson = Gson().toJson(obj)
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        if (view == null) return

                        try {
                            // Keys goods, harmacist and store fill CommodityTv, PharmacistTv and
                            // PharmacyTv in that order. A missing key or non-integer value raises
                            // JSONException, which is printed; counters from the failing key
                            // onward keep their previous text.
                            val objects = JSONObject(responseJson)
                            requireView().findViewById<TextView>(R.id.CommodityTv).text = "" + objects.getInt("goods")
                            requireView().findViewById<TextView>(R.id.PharmacistTv).text = "" + objects.getInt("harmacist")
                            requireView().findViewById<TextView>(R.id.PharmacyTv).text = "" + objects.getInt("store")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                })
            }
        })
    }

    /**
     * 获取订单状态数量
     */
    private fun getOrderNum() {
        // Requests per-status order counts for the user id.
        val map = HashMap<String, String>()
        map["id"] = mLoginManager.mUserData?.id ?: ""
        val json = Gson().toJson(map)
        myOkhttpRequest.postJsonRequest(activity, control.getOrderStatusNum, json, object : myOkhttpRequest.getResultCallBack {
            override fun onFailure(e: String) {
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        // Failure and error messages here use CustomToast rather than Toast.
                        CustomToast.showToast(e)
                    }
                })
            }

            override fun onError(e: String) {
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        CustomToast.showToast(e)
                    }
                })

            }

            override fun <T> onResponse(obj: T) {
                val responsejson = Gson().toJson(obj)
                // If the fragment is no longer attached, the response is dropped. Otherwise the
                // list is rebuilt on the activity's UI thread.
                val act = activity ?: return
                act.runOnUiThread {
                    // Rebuilding from myPageOrderList resets every count before the response is
                    // applied, so a status missing from the response keeps the default num.
                    if (numBeanList.size > 0) {
                        numBeanList.clear()
                    }
                    for (desr in act.resources.getStringArray(R.array.myPageOrderList)) {
                        val orderNumBean = OrderNumBean()
                        orderNumBean.name = desr
                        numBeanList.add(orderNumBean)
                    }

                    // Each array entry holds status and num. Statuses 1, 3, 6 and 7 fill slots 0
                    // to 3, and any other status is ignored. For example, [{"status":3,"num":2}]
                    // sets numBeanList[1].num to 2. These slot indexes require myPageOrderList to
                    // have at least four entries.
                    val jsonArray = JSONArray(responsejson)
                    for (i in 0 until jsonArray.length()) {
                        when (jsonArray.getJSONObject(i).getInt("status")) {
                            1 -> numBeanList[0].num = jsonArray.getJSONObject(i).getInt("num")
                            3 -> numBeanList[1].num = jsonArray.getJSONObject(i).getInt("num")
                            6 -> numBeanList[2].num = jsonArray.getJSONObject(i).getInt("num")
                            7 -> numBeanList[3].num = jsonArray.getJSONObject(i).getInt("num")
                            else -> {
                            }
                        }
                    }
                    // Rebinds the order grid after all counts are applied.
                    oriderAdapter.notifyDataSetInvalidated()
                }
            }
        })
    }

    /**
     * A property whose getter sends the points request on every read. It returns Unit, so callers
     * read it only for that side effect.
     */
    val jiFenList: Unit
        get() {
            val map = HashMap<String, String>()
            // Sent as a form request with appraise set to "4" and no user id.
            map["appraise"] = "4"
            myOkhttpRequest.postRequest(activity, control.getSum, map, object : myOkhttpRequest.getResultCallBack {
                override fun onFailure(e: String) {
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            Toast.makeText(activity, e, Toast.LENGTH_SHORT).show()
                        }
                    })
                }

                override fun onError(e: String) {
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            Toast.makeText(activity, e, Toast.LENGTH_SHORT).show()
                        }
                    })
                }

                override fun <T> onResponse(obj: T) {
                    // The response is used in its string form.
                    val s = obj.toString()
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            if (view == null) return
                            // The last two characters are cut off before display, e.g. "120.0"
                            // becomes "120", shown after the points label.
                            requireView().findViewById<TextView>(R.id.integral).text = "积分:   " + s.substring(0, s.length - 2)

                        }
                    })
                }
            })
        }
}
