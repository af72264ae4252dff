/*
 * Shows the delivery history of one order. The order arrives as JSON in the "OrderId" extra and is
 * parsed in initView into orderNum. initData uses orderNum to fill the header (item count,
 * tracking number, first item's picture) and then posts the order id to control.queryExpressInfo.
 * The reply is trimmed of fixed wrapper text and parsed by parseXMLWithPull into LogisticsBean
 * entries headed by a pickup entry, which reach the list adapter on the main thread. Request
 * failures, errors and parse exceptions appear as toasts, and progressDialog, shown before the
 * request, is dismissed in each callback.
 */
package com.quarenor.huisheng.order.ui.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.entity.orderentity.LogisticsBean
import com.quarenor.huisheng.common.utils.ImgArrayUtils
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.order.R
import com.quarenor.huisheng.order.ui.adapter.orderLongisticsAdapter

import java.io.StringReader

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

class OrderLogisticsActivity : ApplyBaseActivity(), View.OnClickListener {
    private var orderNum: CommitOrderParamentBean?=null
     var longisticsAdapter:orderLongisticsAdapter?=null

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_logistics_order)
    }

    override fun initView() {
        val intent = intent
        val json = intent.getStringExtra("OrderId")
        val type = object : TypeToken<CommitOrderParamentBean>(){
        }.type
        // Gson returns null for a missing extra, and the orderNum!! reads in initData would then
        // throw.
        orderNum= Gson().fromJson(json, type)

        findViewById<TextView>(R.id.titleNameTv).setText("物流详情")
        findViewById<LinearLayout>(R.id.ll_left_new).setOnClickListener(this)
    }

    override fun initData() {
        longisticsAdapter= orderLongisticsAdapter(this)
        findViewById<ListView>(R.id.dataList).adapter=  longisticsAdapter
        findViewById<TextView>(R.id.shangPinTv).setText("共："+orderNum!!.orderCommodityList.size+"件商品")
        findViewById<TextView>(R.id.orderNumTv).setText("快递单号："+orderNum!!.distributionNo)
        // Loads the first entry ImgArrayUtils.InitImgArray gives for the first commodity's pic,
        // with corners rounded by 20 pixels; an empty orderCommodityList throws here.
        Glide.with(this).applyDefaultRequestOptions(RequestOptions.bitmapTransform(RoundedCorners(20))).load(ImgArrayUtils.InitImgArray(orderNum!!.orderCommodityList[0].pic).get(0)).into(findViewById<ImageView>(R.id.heardImg))
        RequestCancelAnOrder()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.ll_left_new ->{
                finish()
            }
        }

    }
    /**
     * Posts the order id to queryExpressInfo and fills the list from the reply; the progress
     * dialog shown first is dismissed by whichever callback fires.
     */
    private fun RequestCancelAnOrder() {
        progressDialog!!.show()
        val mParamentHashMap = HashMap<String, String>()
        mParamentHashMap["orderId"] = orderNum!!.id

        val context: Context = this
        val url = control.queryExpressInfo
        myOkhttpRequest.postRequest(
            context,
            url,
            mParamentHashMap,
            object : myOkhttpRequest.getResultCallBack {
                override fun <T> onResponse(obj: T) {
                    progressDialog!!.dismiss()
                    var result: String = obj as String
                    // Removes these exact literal fragments before parsing; a reply whose Head
                    // holds any other text keeps its Head element.
                    result =
                        result.replace("<Head>OK</Head>", "").replace("<Body>", "").replace("</Body>", "")
                    Log.e("json", result)
                    // If parsing throws, the error is shown and the adapter is not updated. The
                    // pickup entry is not shown either.
                    var list:ArrayList<LogisticsBean>?=null;
                    try {
                        list = parseXMLWithPull(result);
                    }catch (e: Exception) {
                        e.printStackTrace();
                        Handler(Looper.getMainLooper()).post(Runnable { Toast.makeText(this@OrderLogisticsActivity, e.toString(), Toast.LENGTH_SHORT).show() })
                        return
                    }
                    // Posting to the main looper keeps adapter changes on the UI thread whichever
                    // thread delivers the response.
                    Handler(Looper.getMainLooper()).post(Runnable {
                        run {
                            longisticsAdapter!!.setList(list);
                            longisticsAdapter!!.notifyDataSetInvalidated();
                        }
                    })

                }

                // Handled the same way as onError below: dismiss the dialog and toast the message.
                override fun onFailure(e: String) {
                    progressDialog!!.dismiss()
                    Handler(Looper.getMainLooper()).post(Runnable { Toast.makeText(this@OrderLogisticsActivity, e, Toast.LENGTH_SHORT).show() })
                }

                override fun onError(e: String) {
                    progressDialog!!.dismiss()
                    Handler(Looper.getMainLooper()).post(Runnable { Toast.makeText(this@OrderLogisticsActivity, e, Toast.LENGTH_SHORT).show() })
                }
            })
    }
    /**
     * Builds the timeline in document order. Each Route start tag fills a new LogisticsBean from
     * its attributes by position, not name: index 0 is remark, 1 accept_time, 2 accept_address, 3
     * opcode. The bean is appended at the matching end tag. A reply with two Route elements gives
     * three entries: the pickup entry, then the two routes. XmlPullParser throws if a Route has
     * fewer than four attributes, and the exception reaches the caller's catch.
     */
    @Throws(Exception::class)
    fun parseXMLWithPull(xmlData: String?): ArrayList<LogisticsBean> {
        val factory = XmlPullParserFactory.newInstance()
        val xmlPullParser = factory.newPullParser()
        var  itemlist= ArrayList<LogisticsBean>()
        // First entry: waiting for pickup, stamped with the order's creation time
        val logisticsBean = LogisticsBean()
        logisticsBean.remark="等待快递揽件"
        logisticsBean.accept_time=orderNum!!.createTime
        itemlist.add(logisticsBean)

        xmlPullParser.setInput(StringReader(xmlData))
        var eventType = xmlPullParser.eventType
        var  logistics: LogisticsBean?=null
        // Counts appended Route entries; it is used only in log output.
        var i=0;
        while(eventType != XmlPullParser.END_DOCUMENT) {
            // name is null for events that are not tags, such as text, so this logs the count
            // followed by "null" for them.
            Log.e("parser.getName()",i.toString()+xmlPullParser.name)
            when (eventType) {
                XmlPullParser.START_TAG ->{
                    if ("Route" == xmlPullParser.name) {
                        logistics = LogisticsBean()
                        logistics.remark = xmlPullParser.getAttributeValue(0);
                        logistics.accept_address=xmlPullParser.getAttributeValue(2);

                        logistics.accept_time = xmlPullParser.getAttributeValue(1);
                        logistics.opcode = xmlPullParser.getAttributeValue(3)
                    }
                }
                XmlPullParser.END_TAG ->{
                    Log.e("add",i.toString()+xmlPullParser.name)
                    if ("Route" == xmlPullParser.name) {
                        i=i+1
                        Log.e("add",i.toString()+xmlPullParser.name)
                        // Only the bean from the latest Route start tag is kept, so with nested
                        // Route elements the inner bean would be added twice and the outer one
                        // lost.
                        itemlist.add(logistics!!)
                    }
                }
            }
            eventType = xmlPullParser.next()
        }
        return  itemlist
    }

}
