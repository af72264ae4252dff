/*
 * Shows a list of invoice entries fetched from the server and lets the user pick one to hand back
 * to the calling screen. initData builds the adapter, wires up row clicks and loads the first
 * page. Picking a row serializes that entry to JSON and finishes with result code 10. Both add
 * buttons open AddInvoiceActivity with request code 101, and a return with result code 10 triggers
 * a reload. Network callbacks dismiss the progress dialog and post UI changes to the main looper.
 */
package com.quarenor.huisheng.Activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.Adapter.InvoiceListAdapter
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.entity.orderentity.AddressBean
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest

class InvoiceListActivity : ApplyBaseActivity(), View.OnClickListener {
    /**
     * Created once in initData and reused for every reload; onItemClick and onResponse dereference
     * it with !!, so both rely on initData having run first.
     */
    var addressListAdapter: InvoiceListAdapter? = null
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_invoice_list)
    }

    override fun initView() {
        findViewById<TextView>(R.id.titleNameTv)!!.setText("我的发票")
        findViewById<ImageView>(R.id.rightImg)!!.setBackground(
            ContextCompat.getDrawable(
                this,
                R.mipmap.icon_more_hei
            )
        )
        findViewById<LinearLayout>(R.id.leftImg)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.addAddressBt)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.xinzengbt)!!.setOnClickListener(this)

    }

    /**
     * The adapter is attached before getAddressList is called, so the first response already has a
     * list view and adapter to fill.
     */
    override fun initData() {
        addressListAdapter = InvoiceListAdapter(this)
        findViewById<ListView>(R.id.AddressList)!!.adapter = addressListAdapter
        findViewById<ListView>(R.id.AddressList)!!.setOnItemClickListener(object :
            AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                var intent: Intent = Intent()
                var bundle: Bundle = Bundle()
                var gson: Gson = Gson()
                // The caller receives the chosen entry as JSON under the key "address", inside a
                // Bundle stored as the extra "data". Position indexes the adapter's current list,
                // which is the one the last successful load set.
                bundle.putString("address", gson.toJson(addressListAdapter!!.list.get(position)))
                intent.putExtra("data", bundle)
                // Result code 10 is the same value that onActivityResult expects back from
                // AddInvoiceActivity.
                this@InvoiceListActivity.setResult(10, intent)
                finish()
            }


        })
        getAddressList()
    }


    override fun onClick(view: View) {
        when (view.id) {
            com.quarenor.huisheng.inquiry.R.id.leftImg -> {
                finish()
            }
            // addAddressBt and xinzengbt launch the same screen under the same request code 101,
            // so both lead to the same refresh path.
            R.id.addAddressBt -> {
                var intent: Intent = Intent(this, AddInvoiceActivity::class.java)
                startActivityForResult(intent, 101)
            }
            R.id.xinzengbt -> {
                var intent: Intent = Intent(this, AddInvoiceActivity::class.java)
                startActivityForResult(intent, 101)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a return from the add screen with result 10 refreshes the list; any other result,
        // such as backing out, leaves the list unchanged.
        if (requestCode == 101 && resultCode == 10) {
            getAddressList()
        }
    }

    /**
     * Always requests page 1 with a size of 30, so a reload replaces the shown entries rather than
     * appending to them, and no more than 30 are requested.
     */
    private fun getAddressList() {
        getProgressDialog()!!.show()
        var map: HashMap<String, String> = HashMap<String, String>()
        map.put("size", "30")
        map.put("page", "1")
        myOkhttpRequest.postRequest(this, control.billList, map, object : myOkhttpRequest.getResultCallBack {
            override fun onFailure(e: String) {
                // Failure and error are handled the same way: the dialog is dismissed and the
                // message string is shown as a short toast on the main thread.
                getProgressDialog()!!.dismiss()
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        Toast.makeText(this@InvoiceListActivity, e, Toast.LENGTH_SHORT).show()
                    }
                })
            }

            override fun onError(e: String) {
                getProgressDialog()!!.dismiss()
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        Toast.makeText(this@InvoiceListActivity, e, Toast.LENGTH_SHORT).show()
                    }
                })
            }

            override fun <T> onResponse(response: T) {
                getProgressDialog()!!.dismiss()
                // Because of type erasure, this cast only checks at runtime that the value is an
                // ArrayList; the element types are not checked here.
                var addressBeanArrayList: ArrayList<AddressBean?> = response as ArrayList<AddressBean?>
                var gson: Gson = Gson()
                // Round-trip through JSON to obtain a properly typed AddressBean list
                var s: String = gson.toJson(addressBeanArrayList)
                var mlist: ArrayList<AddressBean> =
                    gson.fromJson(s, object : TypeToken<ArrayList<AddressBean>>() {}.type)
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        // With entries, the list view and addAddressBt are shown and notherImg is
                        // hidden. With an empty result, these three views swap visibility and the
                        // adapter keeps its previous list. For example, 0 entries shows only the
                        // placeholder image, while 3 entries shows a list with 3 rows.
                        if (mlist != null && mlist.size > 0) {
                            addressListAdapter!!.setList(mlist)
                            // Invalidating makes the ListView rebuild all of its rows from the
                            // list that was just set.
                            addressListAdapter!!.notifyDataSetInvalidated()
                            findViewById<ImageView>(R.id.notherImg)!!.visibility =
                                View.GONE
                            findViewById<ListView>(R.id.AddressList)!!.visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.addAddressBt)!!.visibility =
                                View.VISIBLE
                        } else {
                            findViewById<ImageView>(R.id.notherImg)!!.visibility =
                                View.VISIBLE
                            findViewById<ListView>(R.id.AddressList)!!.visibility =
                                View.GONE
                            findViewById<TextView>(R.id.addAddressBt)!!.visibility =
                                View.GONE
                        }
                    }
                })
            }
        })
    }
}
