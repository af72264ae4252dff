/*
 * Builds a shopping home page from four sections: a banner carousel, a category grid, a horizontal
 * flash-sale list and a recommended list. initView sizes the header image, sets up
 * pull-to-refresh, creates the adapters and wires the click routes. initData, and every
 * pull-to-refresh, sends three POST requests through myOkhttpRequest for the banners, the
 * recommended list and the categories. Each request shows the shared progressDialog and dismisses
 * it in every callback, converts the payload with a Gson round trip, and changes views only inside
 * a main-looper post that first checks the fragment still has a view. The requests use
 * progressDialog and the adapters created in initView, so they must not run before it.
 */
package com.quarenor.huisheng.Fragment

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.cjj.MaterialRefreshLayout
import com.cjj.MaterialRefreshListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.Adapter.MiaoShaListAdapter
import com.quarenor.huisheng.Adapter.ShoppingGirdPageAdapter
import com.quarenor.huisheng.Bean.BannerBean
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.adapter.LikeListAdapter
import com.quarenor.huisheng.common.base.ApplyBaseFragment
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.entity.shopemtity.FirstGirdPageBean
import com.quarenor.huisheng.common.entity.userentity.UserBean
import com.quarenor.huisheng.common.ui.activity.UserWebActivity
import com.quarenor.huisheng.common.utils.ListViewCeLiang
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.store.ui.activity.PharmacyDetailsActivity
import com.quarenor.huisheng.store.ui.activity.PharmacyPageActivity
import com.quarenor.huisheng.store.ui.activity.SearchActivity
import com.quarenor.huisheng.user.ui.activity.LoginActivity
import com.youth.banner.Banner
import com.youth.banner.Transformer
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader
import com.zyao89.view.zloading.ZLoadingDialog
import com.zyao89.view.zloading.Z_TYPE

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap

/**
 * Implements View.OnClickListener itself so the search bar and message icon can register this
 * fragment directly as their listener.
 */
class FragmentShoppingPage : ApplyBaseFragment(), View.OnClickListener {

    lateinit var shoppingGirdPageAdapter: ShoppingGirdPageAdapter
    lateinit var miaoShaListAdapter: MiaoShaListAdapter
    /**
     * Holds the instance returned by getInstance. The field belongs to each fragment object, so
     * the cache is per object, not shared across the app.
     */
    private var shoppingPage: FragmentShoppingPage? = null
    /**
     * Lazy, so mLoginManager is read on first access rather than when the fragment is constructed.
     */
    private val userData: UserBean? by lazy {
        mLoginManager.getMUserData()
    }
    lateinit var likeListAdapter: LikeListAdapter
    /**
     * Creates a new FragmentShoppingPage on the first call and returns that same object on later
     * calls made on this instance.
     */
    fun getInstance(): FragmentShoppingPage {
        if (shoppingPage == null) {
            shoppingPage = FragmentShoppingPage()
        }
        return shoppingPage!!
    }

    /**
     * This list object is handed to LikeListAdapter in initView, and GetList later refills the
     * same object in place.
     */
    lateinit var likeListData: ArrayList<PharmTypeBean>

    override fun setLayout(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.fragment_shopping_page, null)
    }

    override fun initView() {

        // Must be created before LikeListAdapter is built below, since the adapter receives this
        // list.
        likeListData = java.util.ArrayList()
        // A single dialog is shared by all three requests; because it cannot be cancelled, it
        // blocks the page until some callback dismisses it.
        progressDialog = ZLoadingDialog(requireActivity())
        progressDialog!!.setLoadingBuilder(Z_TYPE.STAR_LOADING) //设置类型
            .setLoadingColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary)) //颜色
            .setHintTextSize(12f) // 设置字体大小 dp
            .setHintText("Loading...") // 设置字体
        progressDialog!!.setCancelable(false)
        progressDialog!!.setCanceledOnTouchOutside(false)

        val wm = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // Screen width in pixels, as a double so it can be divided by 3.7 below.
        val screenWidth = wm.defaultDisplay.width.toDouble()

        // DecimalFormat("#") rounds to a whole number with no decimals, so the result can be
        // parsed with Integer.parseInt.
        val bbb = DecimalFormat("#").format(screenWidth)

        // Subtracts 30 to make room for the 15-pixel left and right margins set below. For
        // example, a 1080-pixel screen gives 1050.
        val daxiao = Integer.parseInt(bbb) - 30

        // Height is the width divided by 3.7, rounded to a whole number. For example, 1080 / 3.7 =
        // 291.89, which gives 292.
        val ccc = DecimalFormat("#").format(screenWidth / 3.7)
        val ddd = Integer.parseInt(ccc)

        val aaa = LinearLayout.LayoutParams(
            daxiao,
            ddd
        )

        // Margins are raw pixels (left, top, right, bottom); the two 15s add up to the 30 taken
        // off the width.
        aaa.setMargins(15, 50, 15, 30)

        val pinpairi:ImageView = requireView()!!.findViewById(R.id.pinpairiImg)
        pinpairi.layoutParams = aaa

        // Load-more is turned off, so this layout only does pull-to-refresh.
        requireView()!!.findViewById<MaterialRefreshLayout>(R.id.refreshUpdate).setLoadMore(false)
        // A pull reissues all three requests. The spinner is not tied to their callbacks.
        requireView()!!.findViewById<MaterialRefreshLayout>(R.id.refreshUpdate).setMaterialRefreshListener(object : MaterialRefreshListener() {
            override fun onRefresh(materialRefreshLayout: MaterialRefreshLayout) {
                GetList()
                GetTypeList()
                GetBanner()
                // Stops the refresh spinner after a fixed 3000 ms, whether or not the requests
                // have finished; the safe call skips this if the fragment has no view by then.
                Handler().postDelayed(
                    {
                              view?.findViewById<MaterialRefreshLayout>(R.id.refreshUpdate)?.finishRefresh()
                    },
                    3000
                )
            }

            // Only closes the load-more indicator after 3000 ms; it starts no request.
            override fun onRefreshLoadMore(materialRefreshLayout: MaterialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout)
                Handler().postDelayed(
                    {
                               requireView()!!.findViewById<MaterialRefreshLayout>(R.id.refreshUpdate).finishRefreshLoadMore()
                    },
                    3000
                )
            }
        })

        shoppingGirdPageAdapter = ShoppingGirdPageAdapter(activity)
        requireView()!!.findViewById<GridView>(R.id.typeList).adapter = shoppingGirdPageAdapter
        // Serializes the tapped category from the adapter's list to JSON under "date" and opens
        // the /shop/typeResult route with type "6".
        requireView()!!.findViewById<GridView>(R.id.typeList).onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                ARouter.getInstance().build("/shop/typeResult").withString(
                    "date",
                    Gson().toJson(shoppingGirdPageAdapter!!.list[position])
                ).withString("type", "6").navigation()
            }

        likeListAdapter = LikeListAdapter(activity, likeListData);
        requireView()!!.findViewById<ListView>(R.id.likeList).adapter = likeListAdapter

        // likeListData is still empty here, so the count is 0; GetList calls this again with the
        // real count once rows arrive.
        ListViewCeLiang.SetListHigh(requireView()!!.findViewById<ListView>(R.id.likeList), likeListAdapter!!.count)

        // Sends the item's id as "storeId" and its storeId as "pharmacyId" to /shop/details, the
        // same key pairing the banner's type-2 branch uses with jumpId and remarks.
        requireView()!!.findViewById<ListView>(R.id.likeList).onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                ARouter.getInstance().build("/shop/details").withString(
                    "storeId",
                    (likeListAdapter.list[position] as PharmTypeBean).id
                ).withString(
                    "pharmacyId",
                    (likeListAdapter.list[position] as PharmTypeBean).storeId
                ).navigation()
            }

        // All three views report to onClick below, which branches on the view id.
        requireView()!!.findViewById<ImageView>(R.id.messageImg).setOnClickListener(this)
        requireView()!!.findViewById<ImageView>(R.id.qiehuanhuanjing).setOnClickListener(this)
        requireView()!!.findViewById<LinearLayout>(R.id.SearchTv).setOnClickListener(this)

        // Runs after the other sections are wired; it only sets up the flash-sale list's layout
        // manager and adapter.
        initRecyclerView()

    }


    /**
     * Each of the three requests calls show on the same dialog, and the first callback to arrive
     * dismisses it, even if the other two are still pending.
     */
    override fun initData() {

        GetBanner()
        GetList()
        GetTypeList()


    }

    override fun onClick(v: View) {
        when (v.id) {
            // This id is taken from the order module's R class, unlike the other ids here.
            com.quarenor.huisheng.order.R.id.SearchTv -> {

                val search = Intent(activity, SearchActivity::class.java)
                // Opens the search screen with the extra type "5".
                search.putExtra("type","5")
                requireActivity().startActivity(search)

            }
            R.id.messageImg -> {

                // The message screen requires a logged-in user; otherwise the login screen opens
                // instead.
                if (!mLoginManager.isLogin) {
                    val intent = Intent(
                        activity,
                        LoginActivity::class.java
                    )
                    requireActivity().startActivity(intent)
                } else {
                    ARouter.getInstance().build("/userModule/message").navigation()

                }


            }

        }
    }


    /**
     * The horizontal LinearLayoutManager makes the flash-sale items scroll sideways; the adapter
     * is given only the activity.
     */
    private fun initRecyclerView() {

        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

        requireView()!!.findViewById<RecyclerView>(R.id.miaoShaList).layoutManager = linearLayoutManager

        miaoShaListAdapter = MiaoShaListAdapter(activity)
        requireView()!!.findViewById<RecyclerView>(R.id.miaoShaList).adapter = miaoShaListAdapter


    }

    fun GetBanner() {
        // Asks for the banner set selected by beCollectId, with moduleType "2".
        progressDialog!!.show()
        val params1: HashMap<String, String> = HashMap()
        params1["beCollectId"] = "商城banner"
        params1["moduleType"] = "2"


        val ShoppingBannerList = control.ShoppingBannerList
        myOkhttpRequest.postRequest(
            activity,
            ShoppingBannerList,
            params1,
            object : myOkhttpRequest.getResultCallBack {

                // Network failure and server error are handled the same way: dismiss the dialog
                // and show the message as a toast on the main thread.
                override fun onFailure(e: String) {
                    progressDialog!!.dismiss()
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            activity,
                            e,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(e: String) {
                    progressDialog!!.dismiss()
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            activity,
                            e,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun <T> onResponse(obj: T) {
                    progressDialog!!.dismiss()
                    // The cast is unchecked because of type erasure, so it only checks that obj is
                    // an ArrayList. Serializing it and parsing it back with the TypeToken produces
                    // real BannerBean elements, whatever element type the callback delivered.
                    val resultList = Gson().fromJson(
                        Gson().toJson(obj as java.util.ArrayList<BannerBean>),
                        object : TypeToken<java.util.ArrayList<BannerBean>>() {}.type
                    ) as java.util.ArrayList<BannerBean>

                    Handler(Looper.getMainLooper()).post {
                        // The response can arrive after the fragment's view is destroyed; this
                        // return skips all banner setup in that case.
                        if (view == null) return@post
                        val bannerUrlList: MutableList<Any> =
                            java.util.ArrayList()

                        // Each image URL is control.ImgURl followed by the item's pic. The order
                        // is kept, so banner position n maps to resultList[n] in OnBannerClick.
                        for (i in resultList!!) {
                            bannerUrlList.add(control.ImgURl + i.pic)
                        }


                        requireView()!!.findViewById<Banner>(R.id.shoppingBanner).setBannerStyle(1)
                        //设置Banner使用图片样式
                        requireView()!!.findViewById<Banner>(R.id.shoppingBanner).setImageLoader(myImageLoder())
                        requireView()!!.findViewById<Banner>(R.id.shoppingBanner).setBannerAnimation(Transformer.ZoomOutSlide)
                        //设置Banner动画效果
                        requireView()!!.findViewById<Banner>(R.id.shoppingBanner).setDelayTime(5000)
                        //设置轮播间隔时间；
                        requireView()!!.findViewById<Banner>(R.id.shoppingBanner).isAutoPlay(true)
                        //设置是否自动轮播
                        requireView()!!.findViewById<Banner>(R.id.shoppingBanner).setIndicatorGravity(6)
                        // start() comes last, after the style, loader, animation, delay, autoplay,
                        // images and click listener are all set.
                        requireView()!!.findViewById<Banner>(R.id.shoppingBanner).setImages(bannerUrlList).setOnBannerListener(object : OnBannerListener {
                            override fun OnBannerClick(position: Int) {
                                // A tap does nothing unless isJump is 1. If isJump is 1 but isUse
                                // is not, the banner is treated as expired and only a toast is
                                // shown.
                                if (resultList[position].isJump == 1) {
                                    if (resultList[position].isUse == 1) {
                                        // Type 1 opens a pharmacy page, type 2 a goods detail
                                        // page, and type 3 a web page; any other type does
                                        // nothing.
                                        when (resultList[position].type) {
                                            1 -> {
                                                val it_pharmact = Intent(
                                                    activity,
                                                    PharmacyPageActivity::class.java
                                                )
                                                it_pharmact.putExtra("storeId", resultList[position].jumpId)
                                                activity!!.startActivity(it_pharmact)
                                            }
                                            2 -> {
                                                // Banners with moduleType 2 go through the
                                                // /shop/details route. Other banners open
                                                // PharmacyDetailsActivity directly with the extra
                                                // type "open". Both send jumpId as the store and
                                                // remarks as the pharmacy.
                                                if (resultList[position].moduleType == 2) {
                                                    ARouter.getInstance().build("/shop/details").withString(
                                                        "storeId",
                                                        resultList[position].jumpId
                                                    ).withString("pharmacyId", resultList[position].remarks).navigation()
                                                } else {
                                                    val it_pharmact = Intent(
                                                        activity,
                                                        PharmacyDetailsActivity::class.java
                                                    )
                                                    it_pharmact.putExtra("storeId", resultList[position].jumpId)
                                                    it_pharmact.putExtra("pharmacyId", resultList[position].remarks)
                                                    it_pharmact.putExtra("type", "open")
                                                    startActivity(it_pharmact)
                                                }
                                            }
                                            3 -> {
                                                val intent = Intent(
                                                    activity,
                                                    UserWebActivity::class.java
                                                )
                                                // The web page loads jumpUrl, and its title is
                                                // fixed.
                                                intent.putExtra("url", resultList[position].jumpUrl)
                                                intent.putExtra("name", "活动详情")
                                                this@FragmentShoppingPage.startActivity(
                                                    intent
                                                )
                                            }
                                        }
                                    } else {
                                        Toast.makeText(
                                            activity,
                                            "该数据已失效!",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }).start()


                    }

                }

            })

    }

    /**
     * Adds nothing to the base class; lists are not reloaded on resume, only by initData or a
     * pull.
     */
    override fun onResume() {
        super.onResume()

    }

    /**
     * Requests page 1 with a size of 30 and sort "2". Load-more is disabled, so later pages are
     * never fetched and the list shows at most what this one call returns.
     */
    fun GetList() {
        progressDialog!!.show()
        val params1: HashMap<String, String> = HashMap()
        params1["name"] = "推荐列表"
        params1["page"] = "1"
        params1["size"] = "30"
        params1["sort"] = "2"


        val configList = control.configList
        myOkhttpRequest.postRequest(
            activity,
            configList,
            params1,
            object : myOkhttpRequest.getResultCallBack {

                override fun onFailure(e: String) {
                    progressDialog!!.dismiss()
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            activity,
                            e,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(e: String) {
                    progressDialog!!.dismiss()
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            activity,
                            e,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun <T> onResponse(obj: T) {
                    // Dismissed here, off the main post, before the data is applied.
                    progressDialog!!.dismiss()
                    val resultList = Gson().fromJson(
                        Gson().toJson(obj as java.util.ArrayList<PharmTypeBean>),
                        object : TypeToken<java.util.ArrayList<PharmTypeBean>>() {}.type
                    ) as java.util.ArrayList<PharmTypeBean>

                    // The list is cleared and refilled instead of reassigned, so it stays the same
                    // object that was handed to LikeListAdapter in initView.
                    // Views and the data list are touched only inside the main-looper post.
                    Handler(Looper.getMainLooper()).post {
                        if (likeListData!!.size > 0){
                            likeListData!!.clear()
                        }
                        likeListData!!.addAll(resultList)
                        // The adapter is notified even when the view is gone, because its backing
                        // list was already changed; only the height update below needs the view.
                        likeListAdapter!!.notifyDataSetChanged()
                        if (view == null) return@post
                        // Recalculates the ListView height from the new row count, replacing the
                        // zero-row sizing done in initView.
                        ListViewCeLiang.SetListHigh( requireView()!!.findViewById<ListView>(R.id.likeList), likeListAdapter!!.count)
                    }

                }

            })

    }

    /**
     * Fetches the category entries shown in the grid, selected by beCollectId.
     */
    fun GetTypeList() {
        progressDialog!!.show()
        val params1: HashMap<String, String> = HashMap()
        params1["beCollectId"] = "分类列表"


        val queryBigClassify = control.queryBigClassify
        myOkhttpRequest.postRequest(
            activity,
            queryBigClassify,
            params1,
            object : myOkhttpRequest.getResultCallBack {

                override fun onFailure(e: String) {
                    progressDialog!!.dismiss()
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            activity,
                            e,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(e: String) {
                    progressDialog!!.dismiss()
                    Handler(Looper.getMainLooper()).post {
                        // Unlike the other two requests, the error toast adds a suffix to the
                        // server message.
                        Toast.makeText(
                            activity,
                            e + "接口错误",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun <T> onResponse(obj: T) {
                    progressDialog!!.dismiss()

                    // The result is cast to a list of nullable elements so it matches what the
                    // adapter's setList accepts.
                    val resultList = Gson().fromJson(
                        Gson().toJson(obj as ArrayList<FirstGirdPageBean>),
                        object : TypeToken<java.util.ArrayList<FirstGirdPageBean>>() {}.type
                    ) as ArrayList<FirstGirdPageBean?>


                    Handler(Looper.getMainLooper()).post {
                        // setList replaces the adapter's list with a new one, unlike GetList's
                        // in-place refill, so the adapter keeps no outside reference.
                        if (view == null) return@post
                        shoppingGirdPageAdapter!!.setList(resultList)
                        // notifyDataSetInvalidated makes the GridView rebuild its items; the grid
                        // height is then recalculated from the new content.
                        shoppingGirdPageAdapter!!.notifyDataSetInvalidated()
                        ListViewCeLiang.setGridViewHigh(requireView()!!.findViewById<GridView>(R.id.typeList))

                    }

                }

            })

    }


    /**
     * An inner class, so each instance holds a reference to this fragment; GetBanner creates one
     * per banner load.
     */
    inner class myImageLoder : ImageLoader() {

        /**
         * path is one of the URL strings built in GetBanner and is passed to Glide unchanged.
         */
        override fun displayImage(context: Context, path: Any, imageView: ImageView) {

            // FIT_XY stretches the image to fill the view exactly, ignoring its aspect ratio.
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            // The default options on the context's RequestManager crop every loaded image with a
            // 20-pixel corner radius.
            Glide.with(context)
                .applyDefaultRequestOptions(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            20
                        )
                    )
                ) //设置图片圆角角度
                .load(path).into(imageView)

        }
    }



}
