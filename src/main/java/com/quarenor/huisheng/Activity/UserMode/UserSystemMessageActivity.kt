/*
 * Shows the user's system messages and lets them open the order each message links to, or clear
 * all messages. Each time the screen starts, getList asks the server for page 1 of up to 20
 * messages, stores the parsed result in systemMessageList and hands it to the adapter. A row click
 * reads systemMessageList at the clicked position, so it depends on a list already loaded by
 * getList. A row with isRead 1 opens the order at once; otherwise postReadMessage reports it as
 * read and opens the order only after the server answers with success. Clearing posts a delete
 * request and then runs getList again to redraw.
 */
package com.quarenor.huisheng.Activity.UserMode

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.Adapter.SystemMessageAdapter
import com.quarenor.huisheng.Bean.SystemMessageBean
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.order.ui.activity.OrderStatusPositionActivity
import com.zyao89.view.zloading.ZLoadingDialog

/**
 * 系统消息
 */
class UserSystemMessageActivity : ApplyBaseActivity(),View.OnClickListener {

    /**
     * Created in initData before any request runs, so the response handlers can use it with !!.
     */
    var adapter:SystemMessageAdapter?=null
    /**
     * Stays null until the first getList response is parsed, then is replaced wholesale by each
     * later response.
     */
    var systemMessageList:ArrayList<SystemMessageBean>?=null

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_system_message)
    }

    override fun initView() {
        findViewById<LinearLayout>(R.id.leftImg).setOnClickListener(this)
        findViewById<TextView>(R.id.RightTv).setOnClickListener(this)
    }

    override fun initData() {
        findViewById<TextView>(R.id.titleNameTv).text="系统消息"
        findViewById<TextView>(R.id.RightTv).text="清空"
        adapter= SystemMessageAdapter(this)
        findViewById<ListView>(R.id.dataList).adapter=adapter

        findViewById<ListView>(R.id.dataList).setOnItemClickListener(object : AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Only an isRead equal to the Int 1 skips the server call; any other value,
                // including null, goes through postReadMessage first.
                if(systemMessageList!![position].isRead.equals(1)){
                    //跳转 订单详情
                    var intent =Intent(this@UserSystemMessageActivity,OrderStatusPositionActivity::class.java)
                    // Both branches start the same screen with the message's linkId as "orderNum"
                    // and a fixed status "1".
                    intent.putExtra("orderNum",systemMessageList!![position].linkId)
                    intent.putExtra("status","1")
                    startActivity(intent)
                }else{
                    postReadMessage(systemMessageList!![position])
                }
            }

        })
    }

    /**
     * Reloading here, not in initData, means returning from the order screen refetches the list
     * and so shows read states changed by postReadMessage.
     */
    override fun onStart() {
        super.onStart()
        getList()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.leftImg->{
                finish()
            }
            R.id.RightTv->{
                postDeleteMessage()


            }
        }
    }

    /**
     * The request is fixed to page 1 with size 20, so no later pages are ever asked for.
     */
    fun getList(){
        val dialog: ZLoadingDialog = getProgressDialog()!!
        dialog.show()
        var map=HashMap<String,Any>()
        map.put("page",1)
        map.put("size",20)
        val jsonStr: String = Gson().toJson(map)

        myOkhttpRequest.postJsonOrderRequest(this@UserSystemMessageActivity,control.MessageList, jsonStr, object :myOkhttpRequest.getOrderResultCallBack{
            // Failure and error are handled alike: hide the progress dialog and toast the message
            // text on the main thread.
            override fun onFailure(e: String) {
                val dialog: ZLoadingDialog = getProgressDialog()!!
                dialog.dismiss()
                Handler(Looper.getMainLooper()).post(object : Runnable{
                    override fun run() {
                        Toast.makeText(this@UserSystemMessageActivity,e,Toast.LENGTH_SHORT).show()
                    }
                })
            }

            override fun onError(e: String) {
                val dialog: ZLoadingDialog = getProgressDialog()!!
                dialog.dismiss()
                Handler(Looper.getMainLooper()).post(object : Runnable{
                    override fun run() {
                        Toast.makeText(this@UserSystemMessageActivity,e,Toast.LENGTH_SHORT).show()
                    }
                })
            }

            override fun <T : Any?> onResponse(obj: T, number: String) {
                val dialog: ZLoadingDialog = getProgressDialog()!!
                dialog.dismiss()

                // obj arrives as an untyped T, so it is written back to JSON and parsed again with
                // a TypeToken to get a typed ArrayList of SystemMessageBean.
                val jsonStr: String = Gson().toJson(obj)
                //生成Bean对象
                systemMessageList = Gson().fromJson<ArrayList<SystemMessageBean>>(jsonStr, object : TypeToken<ArrayList<SystemMessageBean?>>() {}.type)

                // View and adapter changes are posted to the main looper because the callback
                // thread is not guaranteed to be the UI thread.
                Handler(Looper.getMainLooper()).post(object : Runnable{
                    override fun run() {
                        // With a non-empty list the adapter is refilled and the data container
                        // shown; an empty list shows the no-data container instead and leaves the
                        // adapter's previous rows untouched.
                        if(systemMessageList!!.size>0){
                            adapter!!.setList(systemMessageList)
                            adapter!!.notifyDataSetChanged()
                            findViewById<LinearLayout>(R.id.youDataLL).visibility=View.VISIBLE
                            findViewById<LinearLayout>(R.id.noDataLL).visibility=View.GONE
                        }else{
                            findViewById<LinearLayout>(R.id.youDataLL).visibility=View.GONE
                            findViewById<LinearLayout>(R.id.noDataLL).visibility=View.VISIBLE
                        }

                    }
                })
            }
        })
    }
    //删除系统消息
    private fun postDeleteMessage() {
        val dialog: ZLoadingDialog = getProgressDialog()!!
        dialog.show()
        val map = HashMap<String, Any?>()
        // The request body has only the "number" key; nothing about individual messages is sent.
        map["number"] = "???"
        myOkhttpRequest.postRequest(this, control.deleteMessage,map,object :myOkhttpRequest.getResultCallBack{
            override fun onFailure(e: String) {
                val dialog: ZLoadingDialog = getProgressDialog()!!
                dialog.dismiss()
                Handler(Looper.getMainLooper()).post(object : Runnable{
                    override fun run() {
                        Toast.makeText(this@UserSystemMessageActivity,e,Toast.LENGTH_SHORT).show()
                    }
                })
            }

            override fun onError(e: String) {
                val dialog: ZLoadingDialog = getProgressDialog()!!
                dialog.dismiss()
                Handler(Looper.getMainLooper()).post(object : Runnable{
                    override fun run() {
                        Toast.makeText(this@UserSystemMessageActivity,e,Toast.LENGTH_SHORT).show()
                    }
                })
            }

            override fun <T : Any?> onResponse(obj: T) {
                val dialog: ZLoadingDialog = getProgressDialog()!!
                dialog.dismiss()

                Handler(Looper.getMainLooper()).post(object : Runnable{
                    override fun run() {
                        // A successful delete triggers a full reload, which shows its own progress
                        // dialog and switches to the no-data view if the server returns nothing.
                        getList()
                    }
                })
            }
        })
    }

    //更新消息
    private fun postReadMessage(bean:SystemMessageBean) {
        val dialog: ZLoadingDialog = getProgressDialog()!!
        dialog.show()
        val map = HashMap<String, Any?>()
        // Only the message id is sent; the isRead field of the local bean is not changed here, and
        // the new state shows only after the next getList.
        map["id"] = bean.id
        myOkhttpRequest.postRequest(this, control.updateMessage,map,object :myOkhttpRequest.getResultCallBack{
            override fun onFailure(e: String) {
                val dialog: ZLoadingDialog = getProgressDialog()!!
                dialog.dismiss()
                Handler(Looper.getMainLooper()).post(object : Runnable{
                    override fun run() {
                        Toast.makeText(this@UserSystemMessageActivity,e,Toast.LENGTH_SHORT).show()
                    }
                })
            }

            override fun onError(e: String) {
                val dialog: ZLoadingDialog = getProgressDialog()!!
                dialog.dismiss()
                Handler(Looper.getMainLooper()).post(object : Runnable{
                    override fun run() {
                        Toast.makeText(this@UserSystemMessageActivity,e,Toast.LENGTH_SHORT).show()
                    }
                })
            }

            // Opening the order waits for this success callback, so when the update fails or
            // errors the user only sees a toast and stays on this list.
            override fun <T : Any?> onResponse(obj: T) {
                val dialog: ZLoadingDialog = getProgressDialog()!!
                dialog.dismiss()

                Handler(Looper.getMainLooper()).post(object : Runnable{
                    override fun run() {

                        var intent =Intent(this@UserSystemMessageActivity,OrderStatusPositionActivity::class.java)
                        intent.putExtra("orderNum",bean.linkId)
                        intent.putExtra("status","1")
                        startActivity(intent)
                    }
                })
            }
        })
    }
}
