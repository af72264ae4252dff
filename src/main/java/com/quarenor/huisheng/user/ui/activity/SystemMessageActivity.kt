/*
 * Loads the user's system messages from the server into a list and lets the user open the order
 * linked to a message or clear all messages. mData is the one list the adapter displays, so each
 * network callback changes it in place and then calls notifyDataSetChanged. getMsg fills the list,
 * updateRead marks one entry as read, and cleanMessage empties it. setLayout has to install the
 * layout before initView looks up its views by id.
 */
package com.quarenor.huisheng.user.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.entity.user.SystemMsgEntityItem
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.user.R
import com.quarenor.huisheng.user.ui.adapter.SystemMsgAdapter
import com.quarenor.huisheng.user.widget.MyRecyclerView

class SystemMessageActivity : ApplyBaseActivity(), View.OnClickListener {

    /**
     * The adapter is built around this same instance, so replacing the field would leave the
     * adapter showing the old list; only in-place changes followed by a notify reach the screen.
     */
    val mData: ArrayList<SystemMsgEntityItem> = arrayListOf()
    val adapter: SystemMsgAdapter = SystemMsgAdapter(mData)

    
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.user_activity_system_message)
    }

    override fun initView() {
        findViewById<TextView>(R.id.titleNameTv).text = "系统消息"
        findViewById<TextView>(R.id.RightTv).text = "清空"
        findViewById<MyRecyclerView>(R.id.rv_msg).layoutManager = LinearLayoutManager(this)
        findViewById<MyRecyclerView>(R.id.rv_msg).adapter = adapter
        findViewById<MyRecyclerView>(R.id.rv_msg).setEmptyView(findViewById<RelativeLayout>(R.id.rl_no_msg))
        adapter.mOnItemClickListener = object : SystemMsgAdapter.onItemClickListener{
            override fun onItemClick(position: Int) {
                // Unread entries go through updateRead, which navigates only after the server call
                // succeeds. Read entries open the order page at once, with linkId as orderNum and
                // status fixed to "1".
                if(mData[position].isRead == 0){//未读
                    updateRead(mData[position].id, position)
                }else{
                    ARouter.getInstance()
                        .build("/order/OrderStatus")
                        .withString("orderNum",mData[position].linkId)
                        .withString("status","1")
                        .navigation()
                }

            }
        }

        findViewById<LinearLayout>(R.id.leftImg).setOnClickListener(this)
        findViewById<TextView>(R.id.RightTv).setOnClickListener(this)
    }

    /**
     * A null success body returns early: the entry stays unread and no navigation happens. A
     * failure shows the server message and also leaves the entry unread.
     */
    private fun updateRead(id: String, position: Int) {
        val map = ArrayMap<String, String>()
        map["id"] = id
        val item = mData[position]

        HttpUtil.execute(mServiceApi.updateMessage(map),object : RxSubscriber<SystemMsgEntityItem>() {
            override fun OnSuccess(data: SystemMsgEntityItem?) {
                if(data == null){
                    return
                }
                // Uses the item captured at click time, so later changes to mData do not affect it.
                item.isRead = 1
                adapter.notifyDataSetChanged()

                ARouter.getInstance()
                    .build("/order/OrderStatus")
                    .withString("orderNum",item.linkId)
                    .withString("status","1")
                    .navigation()
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                CustomToast.showToast(errMsg)
            }

        })
    }

    override fun initData() {
        getMsg()
    }

    /**
     * The request sends page "0" and size "0". Results are appended to whatever mData already
     * holds, and a null body leaves the list unchanged.
     */
    private fun getMsg() {
        val map = ArrayMap<String, String>()
        map["page"] = "0"
        map["size"] = "0"

        HttpUtil.execute(mServiceApi.getMessage(map),object : RxSubscriber<List<SystemMsgEntityItem>>() {
            override fun OnSuccess(data: List<SystemMsgEntityItem>?) {
                if(data == null){
                    return
                }
                mData.addAll(data)
                adapter.notifyDataSetChanged()
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                CustomToast.showToast(errMsg)
            }

        })

    }


    /**
     * A null view or any other id falls through the when and does nothing.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.leftImg ->{finish()}
            R.id.RightTv ->{cleanMessage()}
        }
    }

    /**
     * The request is sent with an empty map. The local list is cleared on any success, even when
     * the returned string is null, and is left as it was on failure.
     */
    private fun cleanMessage() {
        val map = ArrayMap<String, String>()
        HttpUtil.execute(mServiceApi.deleteMessage(map), object : RxSubscriber<String>(){
            override fun OnSuccess(data: String?) {
                mData.clear()
                adapter.notifyDataSetChanged()
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                CustomToast.showToast(errMsg)
            }

        })
    }

}
