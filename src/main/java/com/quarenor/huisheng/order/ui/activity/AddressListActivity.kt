/*
 * Shows the user's saved addresses and lets them add, edit or delete one, or, when opened with
 * type "add", pick one to return to the caller. initMvp injects the presenter, and initData builds
 * the adapter, wires its row callbacks and starts the first load. Each request shows the progress
 * dialog and both presenter callbacks dismiss it. getAddressListCallback swaps the adapter's list
 * and switches between the list and the empty image. Edits made in AddAddressActivity return
 * through onActivityResult and deletes return through deleteAddress(String?); both reload page 1.
 */
package com.quarenor.huisheng.order.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.collection.ArrayMap

import com.google.gson.Gson
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.orderentity.AddressBean
import com.quarenor.huisheng.common.entity.orderentity.GetAddressListEntity
import com.quarenor.huisheng.common.imgutils.EasyGlide
import com.quarenor.huisheng.order.R
import com.quarenor.huisheng.order.dagger.ModuleProvider
import com.quarenor.huisheng.order.dagger.component.DaggerAddressListComponent
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IAddressListPresenter
import com.quarenor.huisheng.order.mvp.view.IAddressListView
import com.quarenor.huisheng.order.ui.adapter.AddressListAdapter

import javax.inject.Inject

class AddressListActivity : ApplyBaseActivity(), View.OnClickListener, IAddressListView {


    /**
     * Filled by the Dagger component built in initMvp.
     */
    @Inject
    lateinit var mAddressListPresenter: IAddressListPresenter

    /**
     * Created in initData; later uses dereference it with !!, so they rely on initData having run
     * first.
     */
    var addressListAdapter: AddressListAdapter? = null
    /**
     * When this is "add", the screen acts as a picker: tapping a row or pressing back hands an
     * address back to the caller.
     */
    var type: String = ""
    /**
     * Row count from the last load, used to tell the add screen whether this will be the first
     * address.
     */
    var addressSize = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initMvp()
    }

    override fun initMvp() {
        DaggerAddressListComponent.builder().baseAppComponent(ComponentHolder.getAppComponent()).addressListModule(ModuleProvider.getInstance().provideAddressListModule(this)).build().inject(this)
    }

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_address_list)
    }

    override fun initView() {
        // The launching intent must carry a "type" extra, because !! throws if it is missing.
        type = intent.getStringExtra("type")!!
        findViewById<TextView>(R.id.titleNameTv).text = "收货地址"
        EasyGlide.loadImage(findViewById<ImageView>(R.id.rightImg),this, R.mipmap.icon_more_hei)
        findViewById<LinearLayout>(R.id.ll_left_new).setOnClickListener(this)
        findViewById<TextView>(R.id.addAddressBt).setOnClickListener(this)
        findViewById<TextView>(R.id.addBt).setOnClickListener(this)

    }

    override fun initData() {
        addressListAdapter = AddressListAdapter(this)
        addressListAdapter!!.setOnViewClick(object : AddressListAdapter.OnViewClick {
            // The delete callback casts the row to AddressBean so its id can be sent to the
            // presenter.
            override fun deleteBt(position: Int) {
                deleteAddress(addressListAdapter!!.list[position] as AddressBean)

            }

            override fun editBt(position: Int) {
                val intent = Intent(this@AddressListActivity, AddAddressActivity::class.java)
                intent.putExtra("type", "edit")
                val gson = Gson()
                // The row goes to the edit screen as JSON, and request code 101 makes
                // onActivityResult reload the list when that screen returns result 10.
                intent.putExtra("bean", gson.toJson(addressListAdapter!!.list[position]))
                startActivityForResult(intent, 101)
            }

            override fun layoutBt(position: Int) {
                // Only in picker mode: the tapped row is returned as JSON under "address", inside
                // a bundle under "data", with result 10. In any other mode a row tap does nothing.
                if (type == "add") {
                    val intent = Intent()
                    val bundle = Bundle()
                    val gson = Gson()
                    bundle.putString("address", gson.toJson(addressListAdapter!!.list[position]))
                    intent.putExtra("data", bundle)
                    setResult(10, intent)
                    finish()
                }
            }
        })
        findViewById<ListView>(R.id.AddressList).adapter = addressListAdapter
        getAddressList()
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_left_new -> {
                // In picker mode, back returns the first address, so with 3 rows index 0 is sent.
                // With no rows no result is set and the screen just closes.
                if (type == "add") {
                    if (addressListAdapter!!.list != null) {
                        if (addressListAdapter!!.list.size > 0) {
                            val intent = Intent()
                            val bundle = Bundle()
                            val gson = Gson()
                            bundle.putString("address", gson.toJson(addressListAdapter!!.list[0]))
                            intent.putExtra("data", bundle)
                            setResult(10, intent)
                        }
                    }
                }
                finish()
            }
            R.id.addBt, R.id.addAddressBt -> {
                val intent = Intent(this@AddressListActivity, AddAddressActivity::class.java)
                intent.putExtra("type", "add")
                // isFirst is true only when the last load returned nothing; for example,
                // addressSize 0 gives true.
                intent.putExtra("isFirst", addressSize <= 0)
                startActivityForResult(intent, 101)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result 10 for request 101 triggers a reload; any other combination leaves the list
        // as it is.
        if (requestCode == 101 && resultCode == 10) {
            getAddressList()

        }
    }

    /**
     * 删除地址
     *
     */
    private fun deleteAddress(bean: AddressBean) {
        progressDialog!!.show()
        // The address id is the only parameter of the delete request.
        val map: ArrayMap<String, String> = ArrayMap()
        map.put("id",bean.id)
        mAddressListPresenter.deleteAddress(map)
    }

    /**
     * 获取地址列表
     *
     */
    private fun getAddressList() {
        progressDialog!!.show()
        val map: ArrayMap<String, String>  = ArrayMap()
        // Only the first page of up to 30 addresses is requested, so any beyond that never appear.
        map["size"] = "30"
        map["page"] = "1"
        mAddressListPresenter.getAddressList(map)
    }

    override fun getAddressListCallback(data: GetAddressListEntity) {
        progressDialog!!.dismiss()
        addressSize = data.size
        // Both branches assign the list and notify the adapter, so deleting the last address
        // clears the rows before the empty image is shown.
        if (data.size > 0) {
            addressListAdapter!!.list = data
            addressListAdapter!!.notifyDataSetChanged()
            findViewById<ImageView>(R.id.notherImg).visibility = View.GONE
            findViewById<ListView>(R.id.AddressList).visibility = View.VISIBLE
            findViewById<TextView>(R.id.addAddressBt).visibility = View.VISIBLE

        } else {
            addressListAdapter!!.list = data
            addressListAdapter!!.notifyDataSetChanged()
            findViewById<ImageView>(R.id.notherImg).visibility = View.VISIBLE
            findViewById<ListView>(R.id.AddressList).visibility = View.GONE
            findViewById<TextView>(R.id.addAddressBt).visibility = View.GONE
        }
    }

    /**
     * The returned string is ignored; the list is simply fetched again so the deleted row
     * disappears.
     */
    override fun deleteAddress(data: String?) {
        progressDialog!!.dismiss()
        getAddressList()
    }

}
