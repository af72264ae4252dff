/*
 * Runs a search screen whose behaviour is chosen by the "type" intent extra, which initView must
 * store before initData reads it. For types "0", "1" and "5", initData loads a history list of
 * strings from LocalFilePreservation, using the key "搜索" for "0" and "1" and "商城" for "5". It then
 * fills oldList with one chip per entry through addView. Hot-search terms come from the network
 * one page per call in getTopSearch and are drawn into TopList by addTopView on the main thread.
 * Tapping a chip, tapping RightTv or pressing the keyboard search action sends the term to
 * SearchResultActivity, or for type "5" to the "/shop/typeResult" route, and the history list is
 * updated and saved first where the branch does so.
 */
package com.quarenor.huisheng.store.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.entity.shopemtity.FirstGirdPageBean
import com.quarenor.huisheng.common.utils.LocalFilePreservation
import com.quarenor.huisheng.common.utils.Utils
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.store.R
import com.quarenor.huisheng.store.entity.TopSearchBean
import com.quarenor.huisheng.store.widget.FlowLayout
import kotlinx.android.synthetic.main.store_activity_search.*

/**
 * 搜索页
 */

class SearchActivity : ApplyBaseActivity(), View.OnClickListener {

    /**
     * 标识
     */
    var type = ""

    /**
     * 搜索历史
     */
    var arrayList: ArrayList<String>? = null

    /**
     * 热搜
     */
    var topArrayList: ArrayList<TopSearchBean>? = null

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.store_activity_search)
    }

    override fun initView() {
        // The launching intent must carry a "type" extra, because type is a non-null String and a
        // missing extra makes this assignment throw.
        type = (intent.getStringExtra("type"))
        // History chips only navigate and never change the list. Types "0" and "1" send the same
        // extras, and the fallback branch also forwards the "storeId" extra this activity
        // received.
        oldList.setItemClickListener(object :FlowLayout.OnItemClickListener{
            override fun onItem(text: String?, position: Int) {
                when (type) {
                    "0"-> {
                        val oldIn = Intent(this@SearchActivity, SearchResultActivity::class.java)
                        oldIn.putExtra("date",text)
                        oldIn.putExtra("type", type)
                        startActivity(oldIn)
                    }
                    "1"-> {
                        val oldIn = Intent(this@SearchActivity, SearchResultActivity::class.java)
                        oldIn.putExtra("date",text)
                        oldIn.putExtra("type", type)
                        startActivity(oldIn)
                    }
                    "5"->{
                        searchEv.hint = "请输入要搜索的内容"
                        // For type "5" the tapped text is used as both name and id of the bean,
                        // which is passed to the route as JSON under "date".
                        val firstGirdPageBean = FirstGirdPageBean()
                        firstGirdPageBean.name = text
                        firstGirdPageBean.id = text
                        ARouter.getInstance().build("/shop/typeResult")
                            .withString("date", Gson().toJson(firstGirdPageBean))
                            .withString("type", type).navigation()
                    }
                    else->{
                        val oldIn = Intent(this@SearchActivity, SearchResultActivity::class.java)
                        oldIn.putExtra("date",text)
                        oldIn.putExtra("type", type)
                        oldIn.putExtra("storeId",intent.getStringExtra("storeId"))
                        startActivity(oldIn)
                    }
                }
            }

        })
        // Unlike history taps, a hot-search tap under types "0" and "1" first records the term in
        // the history. This branch relies on arrayList being non-null, which initData guarantees
        // only for those types or when its catch runs.
        TopList.setItemClickListener( object : FlowLayout.OnItemClickListener {
            override fun onItem(text: String?, position: Int) {
                when (type) {
                    "0"-> {
                        // The term goes to the front of the list, and the list returned by
                        // Utils.getSingle replaces it before it is saved as JSON and the chips are
                        // redrawn. For example, with history ["b"] and a tap on "a", ["a","b"] is
                        // passed to Utils.getSingle.
                        arrayList!!.add(0,text!!)
                        arrayList = Utils.getSingle(arrayList)
                        LocalFilePreservation.preservationMenu(this@SearchActivity,
                            Gson().toJson(arrayList), "搜索")//保存数据
                        addView()
                        val in1 = Intent(this@SearchActivity, SearchResultActivity::class.java)
                        in1.putExtra("date",text)
                        in1.putExtra("type", type)
                        startActivity(in1)
                    }
                    "1"-> {
                        arrayList!!.add(0,text!!)
                        arrayList = Utils.getSingle(arrayList)
                        LocalFilePreservation.preservationMenu(this@SearchActivity,
                            Gson().toJson(arrayList), "搜索")//保存数据
                        addView()
                        val in1 = Intent(this@SearchActivity, SearchResultActivity::class.java)
                        in1.putExtra("date",text)
                        in1.putExtra("type", type)
                        startActivity(in1)
                    }
                    "5"-> {
                        searchEv.hint = "请输入要搜索的内容"
                        val firstGirdPageBean = FirstGirdPageBean()
                        firstGirdPageBean.name = text
                        firstGirdPageBean.id = text
                        ARouter.getInstance().build("/shop/typeResult")
                            .withString("date", Gson().toJson(firstGirdPageBean))
                            .withString("type", type).navigation()

                    }
                    else->{
                        val oldIn = Intent(this@SearchActivity, SearchResultActivity::class.java)
                        oldIn.putExtra("date",text)
                        oldIn.putExtra("type", type)
                        oldIn.putExtra("storeId",intent.getStringExtra("storeId"))
                        startActivity(oldIn)
                    }
                }
            }

        })
        leftImg.setOnClickListener(this)
        RightTv.setOnClickListener(this)
        clearBt.setOnClickListener(this)
        huanyihuanLL.setOnClickListener(this)

    }

    // Runs after initView, so type is already set. Type "2" hides the history and the hot-search
    // refresh button and never loads arrayList. Other types not listed here change no views.
    override fun initData() {
        try {
            when (type) {
                "5" -> {
                    RightTv.text = "搜索"
                    searchEv.hint = "请输入要搜索的内容"
                    // If the stored text is missing or parses to an empty list, the check below
                    // substitutes a new empty list, so addView and later adds can use arrayList!!.
                    arrayList = Gson().fromJson<ArrayList<String>>(
                        LocalFilePreservation.findMenu(this, "商城"),
                        object : TypeToken<ArrayList<String>>() {

                        }.type
                    )
                    if (arrayList == null || arrayList!!.size == 0) {
                        arrayList = ArrayList()
                    }
                    addView()
                }
                "2" -> {
                    RightTv.text = "搜本店"
                    searchEv.hint = "请输入搜索要药品"
                    lishiLL.visibility = View.GONE
                    oldList.visibility = View.GONE
                    huanyihuanLL.visibility = View.GONE
                }
                "0", "1" -> {
                    RightTv.text = "搜索"
                    arrayList = Gson().fromJson<ArrayList<String>>(
                        LocalFilePreservation.findMenu(this, "搜索"),
                        object : TypeToken<ArrayList<String>>() {

                        }.type
                    )
                    if (arrayList == null || arrayList!!.size == 0) {
                        arrayList = ArrayList()
                    }
                    addView()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (arrayList == null || arrayList!!.size == 0) {
                arrayList = ArrayList()
            }
        }
        // The keyboard search action goes through the same searchEt path as RightTv. Returning
        // true only for IME_ACTION_SEARCH lets every other editor action fall through to its
        // default handling.
        searchEv.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchEt()
                    return true
                }
                return false
            }

        })
        // This first call moves page from 0 to 1.
        getTopSearch()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.leftImg ->
                finish()
            R.id.RightTv ->
                searchEt()
            // Clears the chips and the list in memory, then overwrites the stored history with
            // "{}" under the key that initData reads for this type. On the next start that text
            // does not parse as an array, so the catch in initData yields an empty list.
            R.id.clearBt ->{
                oldList.removeAllViews()
                arrayList?.clear()
                if (type == "5"){
                    LocalFilePreservation.preservationMenu(
                        this, "{}"
                        , "商城"
                    )//保存数据
                }else{
                    LocalFilePreservation.preservationMenu(
                        this, "{}"
                        , "搜索"
                    )//保存数据
                }
            }
            // Each tap loads the next hot-search page, cycling as described in getTopSearch.
            R.id.huanyihuanLL ->{
                getTopSearch()
            }
        }
    }

    /**
     * 搜索事件
     */
    private fun searchEt(){
        // Text made only of whitespace or control characters (those at or below ' ') counts as
        // empty, so it shows a toast and nothing is saved or opened.
        if (searchEv.text.toString().trim { it <= ' ' }.isEmpty()) {
            Toast.makeText(this@SearchActivity, "搜索内容不能为空", Toast.LENGTH_SHORT)
                .show()
        } else {
            when (type) {
                "0"-> {
                    // Types "0" and "1" put the trimmed query at index 0 before Utils.getSingle
                    // and saving. Type "5" below appends it at the end only when it is not already
                    // present.
                    arrayList!!.add(0,searchEv.text.toString().trim { it <= ' ' })
                    arrayList = Utils.getSingle(arrayList)
                    LocalFilePreservation.preservationMenu(this,
                        Gson().toJson(arrayList), "搜索")//保存数据
                    addView()
                    val in1 = Intent(this, SearchResultActivity::class.java)
                    in1.putExtra("date",searchEv.text.toString().trim { it <= ' ' })
                    in1.putExtra("type", type)
                    startActivity(in1)
                }
                "1" -> {
                    arrayList!!.add(0,searchEv.text.toString().trim { it <= ' ' })
                    arrayList = Utils.getSingle(arrayList)
                    LocalFilePreservation.preservationMenu(this,
                        Gson().toJson(arrayList), "搜索")//保存数据
                    addView()
                    val in1 = Intent(this, SearchResultActivity::class.java)
                    in1.putExtra("date",searchEv.text.toString().trim { it <= ' ' })
                    in1.putExtra("type", type)
                    startActivity(in1)
                }
                "5" -> {
                    // Example for type "5": with history ["a","b"], searching "b" leaves the list
                    // unchanged, and searching "c" gives ["a","b","c"]. The list is saved under
                    // "商城" either way.
                    if (arrayList!!.contains(searchEv.text.toString().trim { it <= ' ' })){
                    }else{
                        arrayList!!.add(searchEv.text.toString().trim { it <= ' ' })
                    }
                    LocalFilePreservation.preservationMenu(this, Gson().toJson(arrayList), "商城")
                    addView()
                    // Only name is set here, whereas chip taps for type "5" also copy the text
                    // into id.
                    val firstGirdPageBean = FirstGirdPageBean()
                    firstGirdPageBean.name = searchEv.text.toString().trim { it <= ' ' }

                    ARouter.getInstance().build("/shop/typeResult").withString("date",Gson().toJson(firstGirdPageBean)).withString("type",type).navigation()
                }
                else -> {
                    // This covers type "2" and any other value; the history is not touched and
                    // "storeId" is forwarded.
                    val in2 = Intent(this, SearchResultActivity::class.java)
                    in2.putExtra("date",searchEv.text.toString().trim { it <= ' ' })
                    in2.putExtra("type", type)
                    in2.putExtra("storeId",intent.getStringExtra("storeId"))
                    startActivity(in2)
                }
            }
        }
    }


    /**
     * 设置搜索历史
     */
    private fun addView(){
        // Rebuilds every history chip from arrayList in list order. One LayoutParams object is
        // shared by all chips, and the margins, padding and height are raw pixels. It must run on
        // the main thread and needs arrayList to be non-null.
        val lp = LinearLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        lp.setMargins(10, 15, 10, 15)
        if (oldList != null ) {
            oldList.removeAllViews()
        }
        for (i in 0 until arrayList!!.size){
            val textView = TextView(this)
            textView.setPadding(35,10,35,10)
            textView.text = arrayList!![i]
            textView.height = 64
            textView.textSize = 14f
            textView.maxEms = 10
            textView.setSingleLine()
            textView.setBackgroundResource(R.drawable.user_hous_people_back)
            textView.layoutParams = lp
            oldList.addView(textView,lp)
        }
    }



    // Starts at 0, so the first getTopSearch request asks for page 1.
    var page = 0 //热搜页码

    // Mirrors addView for TopList, showing each TopSearchBean's context field. topArrayList must
    // be non-null, which getTopSearch checks before posting this.
    fun addTopView(){
        val lp = LinearLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        lp.setMargins(10, 15, 10, 15)
        if (TopList != null ) {
            TopList.removeAllViews()
        }
        for (i in 0 until topArrayList!!.size){
            val textView = TextView(this)
            textView.setPadding(35,10,35,10)
            textView.text = topArrayList!![i].context
            textView.height = 64
            textView.textSize = 14f
            textView.maxEms = 10
            textView.setSingleLine()
            textView.setBackgroundResource(R.drawable.user_hous_people_back)
            textView.layoutParams = lp
            TopList.addView(textView,lp)
        }
    }


    /**
     * 获取热搜数据
     */
    private fun getTopSearch(){

        // Pages cycle from 1 to 10. After page 10 the next call requests 1 again, for example 9 →
        // 10 → 1 → 2.
        if (page == 10){
            page = 1
        }else{
            page +=1
        }
        val requestMap = HashMap<String, Any>()
        requestMap["page"] = page
        myOkhttpRequest.getRequest(this,control.topSearch, requestMap, object : myOkhttpRequest.getResultCallBack {
            override fun onFailure(e: String) {

                // Failure and error messages are posted to the main looper so the toast is shown
                // from the UI thread whatever thread the callback runs on.
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        Toast.makeText(this@SearchActivity, e, Toast.LENGTH_SHORT).show()
                    }

                })
            }

            override fun onError(e: String) {

                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        Toast.makeText(this@SearchActivity, e, Toast.LENGTH_SHORT).show()
                    }

                })
            }

            override fun <T> onResponse(t: T) {
                // The result is turned to JSON and read back with a TypeToken, so topArrayList is
                // rebuilt by Gson as a list typed by TopSearchBean rather than kept as the cast
                // object.
                val data = t as ArrayList<TopSearchBean>
                val s = Gson().toJson(data)
                topArrayList = Gson().fromJson<ArrayList<TopSearchBean>>(
                    s,
                    object : TypeToken<ArrayList<TopSearchBean>>() {}.type
                )
                // A null or empty page leaves the chips from the previous page in place. Drawing
                // is posted to the main looper because it creates and adds views.
                if (topArrayList != null && topArrayList!!.size != 0){
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            addTopView()
                        }

                    })
                }
            }
        })
    }

}
