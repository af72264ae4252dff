/*
 * Lets the user pick items from an order and hands the edited order back to the caller. The order
 * arrives as JSON in the "data" extra and is parsed into bean in initData. The adapter shows
 * bean's orderCommodityList, and selection changes are written into those same objects, so the
 * rows, the select-all button and the commit result all work on one list. Commit serializes the
 * whole bean with result code 119. initData must run before any click, since onClick dereferences
 * bean and adapter.
 */
package com.quarenor.huisheng.order.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.order.R
import com.quarenor.huisheng.order.ui.adapter.ShoppingPharmAdapter
import com.quarenor.huisheng.order.utils.InitData

class OrderIconSelectListActivity : ApplyBaseActivity(), View.OnClickListener{

    var adapter: ShoppingPharmAdapter? = null
    var bean: CommitOrderParamentBean? = null
    /**
     * Changed only by selectAllImg; selecting items one by one leaves it as it was.
     */
    var allStatus=false
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_icon_select_list)
    }

    override fun initView() {
        findViewById<TextView>(R.id.titleNameTv).setText("选择退款商品")
        findViewById<ImageView>(R.id.rightImg).setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_more_hei))
        findViewById<LinearLayout>(R.id.ll_left_new).setOnClickListener(this)
        findViewById<ImageView>(R.id.selectAllImg).setOnClickListener(this)
        findViewById<TextView>(R.id.commitBt).setOnClickListener(this)
    }

    override fun initData() {
        val intent = intent
        val json = intent.getStringExtra("data")
        val type = object : TypeToken<CommitOrderParamentBean>(){}.type
        // Gson returns null for a null string, so a missing "data" extra makes the bean!! on the
        // next line throw.
        bean=Gson().fromJson(json, type)

        adapter = ShoppingPharmAdapter(this, bean!!.orderCommodityList)
        adapter!!.setViewStatus(true)
        adapter!!.setStoreId(bean!!.storeId)

        adapter!!.setObserver(object : ShoppingPharmAdapter.setObserver {
            override fun addRm(type: String, position: Int) {


            }
            // Sets the item's flag to the opposite of status, so true clears it and false sets it;
            // notifyDataSetChanged then redraws the row from the updated bean.
            override fun selectStatus(status: Boolean, position: Int) {
                if(status){
                    bean!!.orderCommodityList[position].setSelect(false)

                }else{
                    bean!!.orderCommodityList[position].setSelect(true)
                }

                adapter!!.notifyDataSetChanged()

            }


        })
        findViewById<ListView>(R.id.dataList).adapter=adapter
    }

    override fun onClick(v: View)  {

        when(v.id){
            R.id.selectAllImg->{
               if(allStatus){
                   allStatus=false
                   findViewById<ImageView>(R.id.selectAllImg).setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_unchecked))
                   // Hands the shared item list and the new flag to InitData.setPharmacyAllStatus,
                   // then redraws so the rows show the change.
                   InitData.setPharmacyAllStatus(bean!!.orderCommodityList,false)

                   adapter!!.notifyDataSetChanged()
               }else{
                   allStatus=true

                   findViewById<ImageView>(R.id.selectAllImg).setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_selection))
                    InitData.setPharmacyAllStatus(bean!!.orderCommodityList,true)
                   adapter!!.notifyDataSetChanged()
               }
            }
            R.id.ll_left_new->{
                   finish()
            }
            R.id.commitBt->{
                val intent = Intent()
                // Serializes every item with its current select flag, not only the selected ones.
                intent.putExtra("data", Gson().toJson(bean))
                setResult(119, intent)
                finish()

            }
        }


    }

}
