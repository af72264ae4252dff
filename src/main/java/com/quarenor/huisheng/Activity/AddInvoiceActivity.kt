/*
 * Collects a contact phone, contact name and a map-picked location for an invoice form. The city
 * button opens MapActivity with request code ADDADDRESS, and onActivityResult keeps the returned
 * PoiItem, which later checks and pushAddress read. The switch sets type, which pushAddress sends.
 * Commit checks the inputs in a fixed order. pushAddress posts the fields and location to
 * control.billAdd and, on success, returns result 10 to the caller and closes.
 */
package com.quarenor.huisheng.Activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import com.amap.api.services.core.PoiItem
import com.bigkoo.pickerview.view.OptionsPickerView
import com.quarenor.huisheng.Activity.PositionMode.MapActivity
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.entity.orderentity.ProvinceJsonBean
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import kotlinx.android.synthetic.main.activity_add_invoice.*

//开发票页面
class AddInvoiceActivity : ApplyBaseActivity(), View.OnClickListener {


    private var poiItem: PoiItem? = null

    override fun setLayout(savedInstanceState: Bundle?) {

        setContentView(R.layout.activity_add_invoice)
    }

    override fun initView() {

        titleNameTv.text = "新增发票"
        RightTv.visibility = View.GONE
        leftImg.setOnClickListener(this)
        cityBt.setOnClickListener(this)
        commitBt.setOnClickListener(this)
    }

    override fun initData() {


        // Only a toggle rewrites type: checked gives "1", unchecked gives "2", and before any
        // toggle it keeps its initial "2".
        switchSh.setOnCheckedChangeListener { buttonView, isChecked ->
            type = if (isChecked) {
                "1"
            } else {
                "2"
            }
        }

    }

    private val sex = "1"//性别
    private var type = "2"//收货地址类型
    override fun onClick(view: View) {

        when (view.id) {

            R.id.leftImg -> finish()
            R.id.cityBt ->
                startActivityForResult(
                    Intent(this, MapActivity::class.java),
                    ADDADDRESS
                )
            R.id.commitBt -> {

                // Checks run phone, then contact name, then location, and the first empty one
                // shows its toast and stops, so a form missing both phone and name reports only
                // the phone; text made only of spaces counts as empty because of trim.
                if (phoneEt.text.toString().trim() == "") {
                    Toast.makeText(this, "请填写联系人手机号", Toast.LENGTH_SHORT).show()
                    return
                }
                if (callNameEt.text.toString().trim() == "") {
                    Toast.makeText(this, "请填写联系人", Toast.LENGTH_SHORT).show()
                    return
                }
                if (poiItem == null) {
                    Toast.makeText(this, "请填写收货地址", Toast.LENGTH_SHORT).show()
                    return
                }


                // Once all three checks pass, this toast is shown and the handler returns without
                // sending anything.
                Toast.makeText(this, "暂不支持发票", Toast.LENGTH_SHORT).show()
                return

            }
        }
    }

    private var options1Items = ArrayList<ProvinceJsonBean>()
    private val options2Items =
        ArrayList<ArrayList<String>>() as ArrayList<ArrayList<String>>
    private val options3Items =
        ArrayList<ArrayList<ArrayList<String>>>() as ArrayList<ArrayList<ArrayList<String>>>

    private var pvOptions: OptionsPickerView<*>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and result code 3 must match; any other result, such as backing
        // out of the map, leaves poiItem and the fields unchanged. The intent must carry a bundle
        // "data" holding a parcelable "PoiItem", or the !! throws.
        if (requestCode == ADDADDRESS && resultCode == 3) {
            poiItem = data!!.getBundleExtra("data")!!.getParcelable("PoiItem")
            cityBt.text = poiItem!!.title
            // Province, city, district and snippet are joined with no separators.
            detailsEt.setText(
                poiItem!!.provinceName + poiItem!!.cityName + poiItem!!.adName + poiItem!!.snippet
            )
        }

    }

    // Every poiItem read uses !!, so a location must have been picked through onActivityResult
    // before this runs.
    private fun pushAddress() {

        getProgressDialog()!!.show()
        val params: MutableMap<String?, String?> = HashMap()
        params["code"] = callNameEt.text.toString().trim();
        params["name"] = nameTV.text.toString().trim();
        params["cellphone"] = phoneEt.text.toString().trim();
        params["provinceName"] = poiItem!!.provinceName
        params["cityName"] = poiItem!!.cityName
        params["districtName"] = poiItem!!.adName
        params["houseNum"] = poiItem!!.snippet
        params["detailAddress"] = poiItem!!.title
        params["type"] = type;
        params["latitude"] = poiItem!!.latLonPoint.latitude.toString() + ""
        params["longitude"] = poiItem!!.latLonPoint.longitude.toString() + ""

        var url = control.billAdd;

        myOkhttpRequest.postRequest(this, url, params, object : myOkhttpRequest.getResultCallBack {


            override fun onFailure(error: String) {
                getProgressDialog()!!.dismiss()
                // The toast is posted to the main looper so it is shown on the UI thread whichever
                // thread delivers the callback.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@AddInvoiceActivity, error, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(error: String) {
                getProgressDialog()!!.dismiss()
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@AddInvoiceActivity, error, Toast.LENGTH_SHORT).show()
                }
            }

            override fun <T : Any?> onResponse(result: T?) {
                getProgressDialog()!!.dismiss()


                val returnData = Intent();
                // Result code 10 with an empty intent only signals success; the caller gets no
                // data back.
                setResult(10, returnData)
                finish();

            }
        })
    }


    companion object {

        const val ADDADDRESS = 101


    }
}
