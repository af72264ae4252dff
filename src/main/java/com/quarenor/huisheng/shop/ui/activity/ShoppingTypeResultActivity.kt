/*
 * Shows the products of one category, or a keyword search when launched with type "5", and lets
 * the user re-query by keyword and sort order and open a product's detail screen. initData reads
 * the category bean from the "date" extra, and every query later reads bean!!.id, so the bean must
 * be set before any search, tab or keyboard callback fires. Each query goes through getPharmList,
 * which builds a parameter map for the injected presenter. Results return through
 * getPharmListCallBack, which refills the list shared with the adapter. A progress dialog is shown
 * before each request and dismissed in its callback.
 */
package com.quarenor.huisheng.shop.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.adapter.LikeListAdapter
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.entity.shopemtity.FirstGirdPageBean
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.shop.R
import com.quarenor.huisheng.shop.dagger.ModuleProvider
import com.quarenor.huisheng.shop.dagger.component.DaggerShoppingTypeResultComponent
import com.quarenor.huisheng.shop.mvp.presenter.interfaces.IShoppingTypeResultPresenter
import com.quarenor.huisheng.shop.mvp.view.IShoppingTypeResultView
import com.quarenor.huisheng.shop.widget.SearchSelectCartView

import javax.inject.Inject

class ShoppingTypeResultActivity : ApplyBaseActivity(), View.OnClickListener, IShoppingTypeResultView {

    @Inject
    lateinit var mShoppingTypeResultPresenter: IShoppingTypeResultPresenter
    /**
     * Set only when the "date" extra is present; the search, tab and keyboard handlers all read
     * bean!!.id from it.
     */
    private var bean: FirstGirdPageBean? = null//用于请求搜索结果的参数bean
    var likeListAdapter: LikeListAdapter? = null
    private val postision: Int = 0
    /**
     * The adapter is built over this same list object, so results are swapped in place with
     * clear/addAll; assigning a new list would leave the ListView showing the old one.
     */
    var likeListData = ArrayList<PharmTypeBean>()//搜索结果列表
    /**
     * Launch mode taken from the "type" extra; "5" means search mode, where the box is prefilled
     * with the bean name and bigClassifyId is left out of queries.
     */
    private var type: String = ""
    /**
     * Count of successful add-to-cart responses on this screen, shown in numTv.
     */
    var number = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.shop_activity_search_type_result)
    }

    /**
     * Injects mShoppingTypeResultPresenter, which is lateinit, so this must run before any
     * getPharmList call.
     */
    override fun initMvp() {
        super.initMvp()
        DaggerShoppingTypeResultComponent.builder()
                .baseAppComponent(ComponentHolder.getAppComponent())
                .shoppingTypeResultModule(ModuleProvider.getInstance()!!.provideShoppingTypeResultModule(this))
                .build().inject(this)
    }

    override fun initView() {
        val rightTv = findViewById<TextView>(R.id.RightTv)
        val searchEv = findViewById<EditText>(R.id.searchEv)
        findViewById<LinearLayout>(R.id.leftImg).setOnClickListener(this)
        rightTv.setOnClickListener(this)
        // Swaps the magnifier icon to the dark variant while the search box has focus and back
        // when it loses it.
        searchEv.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    //获得焦点
                    findViewById<ImageView>(R.id.fangdajing).background = ContextCompat.getDrawable(this@ShoppingTypeResultActivity, R.mipmap.icon_search_hei)

                } else {

                    findViewById<ImageView>(R.id.fangdajing).background = ContextCompat.getDrawable(this@ShoppingTypeResultActivity, R.mipmap.icon_search)
                }
            }

        }

        findViewById<EditText>(R.id.searchEv).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action runs a query, with sort "1"; returning true
                // consumes it, and other actions return false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //按搜索框内容请求数据
                    getPharmList(bean!!.id, findViewById<EditText>(R.id.searchEv).text.toString().trim({ it <= ' ' }), "1")
                    return true
                }

                return false
            }
        })

    }


    override fun initData() {
        // The extra holds a FirstGirdPageBean as JSON; the TypeToken supplies its type to Gson.
        if (intent.hasExtra("date")) {
            val jsonStr = intent.getStringExtra("date")
            bean = Gson().fromJson<FirstGirdPageBean>(jsonStr, object : TypeToken<FirstGirdPageBean>() {
            }.type)//直接获取bean 用于搜索结果
        }
        type = intent.getStringExtra("type") //     获得跳转的类型

       // In search mode the box starts with the bean name, so later queries filter by that name
       // until the user edits it.
       if (intent.getStringExtra("type") == "5") {
            findViewById<EditText>(R.id.searchEv).text = Editable.Factory.getInstance().newEditable(bean!!.name)
        }
        likeListAdapter = LikeListAdapter(this, likeListData)
        findViewById<ListView>(R.id.dateList).adapter = likeListAdapter
        // Status 2 and status 3 items only show a toast; any other status opens the detail screen.
        findViewById<ListView>(R.id.dateList).onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
//点击列表上的条目跳转到商品详情页

            if ((likeListAdapter!!.list[position] as PharmTypeBean).commodityStatus == 2) {

                Toast.makeText(this@ShoppingTypeResultActivity, "该商品已失效!", Toast.LENGTH_SHORT).show()

                return@OnItemClickListener
            }
            if ((likeListAdapter!!.list[position] as PharmTypeBean).commodityStatus == 3) {
                Toast.makeText(this@ShoppingTypeResultActivity, "该商品已下架!", Toast.LENGTH_SHORT).show()
                return@OnItemClickListener
            }

            val intent = Intent(this@ShoppingTypeResultActivity, ShoppingDetailsActivity::class.java)//商品详情
            // The "storeId" extra carries the product's id, while "pharmacyId" carries the
            // product's storeId.
            intent.putExtra("storeId", (likeListAdapter!!.list[position] as PharmTypeBean).id)
            intent.putExtra("pharmacyId", (likeListAdapter!!.list[position] as PharmTypeBean).storeId)
            startActivity(intent)
        }


        findViewById<SearchSelectCartView>(R.id.tabTL).setName("综合", "销量", "价格", "筛选")
        findViewById<SearchSelectCartView>(R.id.tabTL).setOnclick(object : SearchSelectCartView.resultPosition {
            override fun position(pos: Int) {
                // Tab positions map to sort codes: 0 sends "5", 1 sends "3", 2 sends "2"; position
                // 3 (筛选) sends no request here.
                if (pos == 0) {
//                    综合排序
                    getPharmList(bean!!.id, findViewById<EditText>(R.id.searchEv).text.toString().trim({ it <= ' ' }), "5")
                } else if (pos == 1) {
//销量排序
                    getPharmList(bean!!.id, findViewById<EditText>(R.id.searchEv).text.toString().trim({ it <= ' ' }), "3")
                } else if (pos == 2) {
//                  价格排序
                    getPharmList(bean!!.id, findViewById<EditText>(R.id.searchEv).text.toString().trim({ it <= ' ' }), "2")
                }

            }

            override fun zongHe() {

            }

            // shang sends sort "2", the same code as tab position 2, and xia sends "1", the same
            // code as the keyboard search.
            override fun shang() {
                getPharmList(bean!!.id, findViewById<EditText>(R.id.searchEv).text.toString().trim({ it <= ' ' }), "2")
            }

            override fun xia() {
                getPharmList(bean!!.id, findViewById<EditText>(R.id.searchEv).text.toString().trim({ it <= ' ' }), "1")
            }

        })

        // Selects the first tab, 综合, when the screen opens.
        findViewById<SearchSelectCartView>(R.id.tabTL).setPosition(0)

        //默认获取焦点
        findViewById<LinearLayout>(R.id.SearchTv).requestFocus()
    }

    override fun onClick(v: View) {
        val i = v.id
        // The back container closes the screen; RightTv runs a keyword search with sort "1", like
        // the keyboard search action.
        if (i == R.id.leftImg) {
            finish()

        } else if (i == R.id.RightTv) {
//          搜索  按搜索框内容请求数据
            getPharmList(bean!!.id, findViewById<EditText>(R.id.searchEv).text.toString().trim({ it <= ' ' }), "1")

        }
    }


//    name	商品条件
//    page	页码
//    size	条数
//    sort	排序方式
//    bigClassifyId	商品父类id
    private fun getPharmList(bigClassifyId: String?, name: String, sort: String) {
        progressDialog!!.show()
        val map = ArrayMap<String, String>()
        // Example: with type "3" the map holds bigClassifyId, name, page "1", size "50" and sort.
        // With type "5" bigClassifyId is dropped. Only the first page of up to 50 results is ever
        // requested.
        if ("5" != type) {
            map["bigClassifyId"] = bigClassifyId
//如果不是，则传分类id 如果为五则不传父类id
        }
        map["name"] = name
        map["page"] = "1"
        map["size"] = "50"
        map["sort"] = sort
        mShoppingTypeResultPresenter.getPharmList(map)
    }

    /**
     * @param bean 传入的整个商品bean
     */
    private fun addShopping(bean: PharmTypeBean) {
        progressDialog!!.show()
        val map = HashMap<String, String>()
        map["commodityId"] = bean.id
        map["name"] = bean.name
        map["spec"] = bean.spec
        map["pic"] = bean.pic
        map["storeId"] = bean.storeId
        myOkhttpRequest.postRequest(this@ShoppingTypeResultActivity, control.addShopping, map,
                object : myOkhttpRequest.getResultCallBack {
                    override fun onError(e: String) {
                        // The dialog is dismissed right away, while the toast is posted to the
                        // main looper because toasts and view changes must run on the main thread.
                        progressDialog!!.dismiss()
                        Handler(Looper.getMainLooper()).post { Toast.makeText(this@ShoppingTypeResultActivity, e, Toast.LENGTH_SHORT).show() }
                    }

                    override fun <T> onResponse(`object`: T) {
                        progressDialog!!.dismiss()
                        Handler(Looper.getMainLooper()).post {
                            // Badge updates run inside the main-looper post, so number is only
                            // changed on the main thread.
                            findViewById<LinearLayout>(R.id.tigLL)!!.visibility = View.VISIBLE
                            number++
                            findViewById<TextView>(R.id.numTv)!!.text = number.toString() + ""

                        }
                    }

                    override fun onFailure(e: String) {
                        progressDialog!!.dismiss()
                        Handler(Looper.getMainLooper()).post { Toast.makeText(this@ShoppingTypeResultActivity, e, Toast.LENGTH_SHORT).show() }
                    }
                }
        )
    }


    /**
     * A non-empty result replaces the list contents and shows the list. An empty one hides the
     * list and shows notherImg without clearing likeListData.
     */
    override fun getPharmListCallBack(data: ArrayList<PharmTypeBean>) {
        progressDialog!!.dismiss()
        if (data != null && data.size > 0) {
            if (!likeListData.isEmpty()) {
                likeListData.clear()
            }
            likeListData.addAll(data)
            findViewById<ImageView>(R.id.notherImg).visibility = View.GONE
            findViewById<ListView>(R.id.dateList).visibility = View.VISIBLE
            likeListAdapter!!.notifyDataSetChanged()
        } else {
            findViewById<ImageView>(R.id.notherImg).visibility = View.VISIBLE
            findViewById<ListView>(R.id.dateList).visibility = View.GONE
        }
    }
}
