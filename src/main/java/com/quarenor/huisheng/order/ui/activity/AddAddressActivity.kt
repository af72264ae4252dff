/*
 * Lets the user create or edit a delivery address made of a contact name, a phone number, a place
 * picked on a map screen, a house number, a sex choice and a type flag, then hands the collected
 * fields to an injected presenter. initView chooses the mode from the "type" extra; in edit mode
 * it decodes an AddressBean from the "bean" JSON extra and fills the form. A map pick returns a
 * PoiItem, and getCode then asks the presenter for region ids, which getCodeCalback writes back
 * into that same PoiItem so pushAddress and UpdateAddress can send them. Contact picking goes
 * through a READ_CONTACTS permission check and the system picker. Success callbacks dismiss the
 * progress dialog, set result 10 and finish.
 */
package com.quarenor.huisheng.order.ui.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.collection.ArrayMap
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.PoiItem
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.orderentity.AddressBean
import com.quarenor.huisheng.common.entity.orderentity.ProvinceJsonBean
import com.quarenor.huisheng.common.utils.PhoneYanZhengUtils
import com.quarenor.huisheng.order.R
import com.quarenor.huisheng.order.dagger.ModuleProvider
import com.quarenor.huisheng.order.dagger.component.DaggerAddAddComponent
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IAddAddressPresenter
import com.quarenor.huisheng.order.mvp.view.IAddAddressView
import javax.inject.Inject

/**
 * Handles every button click through onClick and receives the presenter's results through the
 * IAddAddressView callbacks.
 */
class AddAddressActivity : ApplyBaseActivity(), View.OnClickListener, IAddAddressView {


    /**
     * Set only in edit mode, from the intent JSON; UpdateAddress reads its id and uses its stored
     * location when no new map pick was made.
     */
    private var addressBean: AddressBean? = null

    /**
     * Holds "1" or "2"; switchSh toggles it and swaps the icon, and its value is sent as the
     * "type" argument.
     */
    private var type = "2"
    /**
     * "1" follows manBt and "2" follows wemanBt; sent as the "sex" argument.
     */
    private var sex = "1"
    /**
     * "add" means create; any other value from the intent switches the screen to edit mode.
     */
    private var RequestType = "add"
    /**
     * Null until the map screen returns a place; its province, city and district codes are
     * overwritten by getCodeCalback.
     */
    private var poiItem: PoiItem? = null
    /**
     * When true, the ll_default_address row is hidden, so the type switch cannot be reached.
     */
    private var isFirst = false
    @Inject
    lateinit var mAddAddressPresenter: IAddAddressPresenter


    /**
     * Builds the Dagger component from a module bound to this view plus the app component; inject
     * fills mAddAddressPresenter, so this must run before any presenter call.
     */
    override fun initMvp() {
        DaggerAddAddComponent.builder().addAddressModule(ModuleProvider.getInstance().provideAddAddressModule(this)).baseAppComponent(ComponentHolder.getAppComponent()).build().inject(this)
    }

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_add_address)
    }

    override fun initView() {
        if (intent.hasExtra("type")) {
            RequestType = intent.getStringExtra("type")!!
        }
        if (intent.hasExtra("isFirst")) {
            isFirst = intent.getBooleanExtra("isFirst", false)
        }
        if (RequestType == "add") {
            findViewById<TextView>(R.id.titleNameTv).text = "新建收货地址"
        } else {
            val json = intent.getStringExtra("bean")
            // Every form field below is copied from this decoded bean.
            addressBean = Gson().fromJson(json, object : TypeToken<AddressBean>() {}.type)
            findViewById<TextView>(R.id.titleNameTv).text = "修改收货地址"
            findViewById<TextView>(R.id.commitBt).text = "确认修改"
            // Prefixing "" turns the bean's values into Strings, so the comparisons with "1" and
            // "2" below work; for example a value of 1 becomes "1".
            type = "" + addressBean!!.type
            sex = "" + addressBean!!.sex

            findViewById<EditText>(R.id.callNameEt).setText(addressBean!!.name)
            findViewById<EditText>(R.id.phoneEt).setText(addressBean!!.cellphone)
            // The region is shown as three names joined by single spaces, the same format the map
            // result uses.
            findViewById<TextView>(R.id.cityBt).text = addressBean!!.provinceName + " " + addressBean!!.cityName + " " + addressBean!!.districtName
            findViewById<TextView>(R.id.et_adress).text = addressBean!!.mapName
            findViewById<TextView>(R.id.detailsEt).text = addressBean!!.mapAddress
            findViewById<EditText>(R.id.et_num).setText(addressBean!!.houseNum)

            // Only sex "2" changes the radio selection here; any other value leaves the group as
            // the layout set it.
            if (sex == "2") {
                findViewById<RadioGroup>(R.id.selectXB).check(R.id.wemanBt)
            }
            // Only type "1" swaps in the selected icon; otherwise the layout's drawable stays.
            if (type == "1") {
                findViewById<ImageView>(R.id.switchSh).background = ContextCompat.getDrawable(this, R.mipmap.icon_selection)
            }
        }
        findViewById<TextView>(R.id.RightTv).visibility = View.GONE

        // With isFirst true the switch is hidden, so in add mode type stays at its initial "2".
        if (isFirst) {
            findViewById<LinearLayout>(R.id.ll_default_address).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_default_address).visibility = View.VISIBLE
        }


        findViewById<LinearLayout>(R.id.ll_left_new).setOnClickListener(this)
        findViewById<TextView>(R.id.cityBt).setOnClickListener(this)
        findViewById<TextView>(R.id.commitBt).setOnClickListener(this)
        findViewById<ImageView>(R.id.switchSh).setOnClickListener(this)
        findViewById<TextView>(R.id.callPeopleBt).setOnClickListener(this)


    }

    override fun initData() {
        // Keeps sex in step with the radio group; ids other than manBt and wemanBt leave it
        // unchanged.
        findViewById<RadioGroup>(R.id.selectXB).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when (checkedId) {
                    R.id.manBt -> sex = "1"
                    R.id.wemanBt -> sex = "2"
                }
            }

        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ll_left_new -> {
                finish()
            }
            R.id.switchSh -> {
                // Any value other than "1", including one read from the bean, becomes "1" on the
                // first tap.
                if (type == "1") {
                    type = "2"
                    findViewById<ImageView>(R.id.switchSh).background = ContextCompat.getDrawable(this, R.mipmap.icon_unchecked)
                } else {
                    type = "1"
                    findViewById<ImageView>(R.id.switchSh).background = ContextCompat.getDrawable(this, R.mipmap.icon_selection)
                }
            }
            R.id.cityBt -> {
                // Opens the map route with request code 101; onActivityResult accepts its answer
                // only with result code 3.
                ARouter.getInstance().build("/map/map").navigation(this, 101);
            }
            R.id.callPeopleBt -> {
                //调用通信录获取联系人
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限
                    // Below API 23 the permission is granted at install time, so the else branch
                    // opens the picker directly.
                    if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        //没有权限则申请权限
                        ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.READ_CONTACTS), REQUEST_PERMISSION_ADDRESSBOOK)

                    } else {
                        //有权限则去调用系统联系人界面
                        val intent = Intent()
                        // Picking with Phone.CONTENT_TYPE returns the URI of one phone row, which
                        // is read in onActivityResult under REQUEST_ADDRESSBOOK.
                        intent.action = Intent.ACTION_PICK
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.type = Phone.CONTENT_TYPE
                        startActivityForResult(intent, REQUEST_ADDRESSBOOK)
                    }
                } else {
                    val intent = Intent()
                    intent.action = Intent.ACTION_PICK
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.type = Phone.CONTENT_TYPE
                    startActivityForResult(intent, REQUEST_ADDRESSBOOK)
                }
            }
            R.id.commitBt -> {
                // The checks run in order and each one shows a toast and stops on failure: phone
                // present, exactly 11 characters, starting with "1", name present, region present,
                // detail address present; only then does isMobileNO decide. trim { it <= ' ' }
                // strips leading and trailing spaces and control characters.
                if (findViewById<EditText>(R.id.phoneEt).text.toString().trim { it <= ' ' } == "") {
                    Toast.makeText(this, "请填写联系人手机号", 0).show()
                    return
                }
                if (findViewById<EditText>(R.id.phoneEt).text.toString().trim { it <= ' ' }.length != 11) {
                    Toast.makeText(this, "请填写正确的手机号", 0).show()
                    return
                }
                val phoneString = findViewById<EditText>(R.id.phoneEt).text.toString().trim { it <= ' ' }
                // The length is already known to be 11 here, so taking the first character stays
                // in range.
                val index = phoneString.substring(0, 1)
                if (index != "1") {
                    Toast.makeText(this, "请输入正确的手机号", 0).show()
                    return
                }

                if (findViewById<EditText>(R.id.callNameEt).text.toString().trim { it <= ' ' } == "") {
                    Toast.makeText(this, "请填写联系人", 0).show()
                    return
                }

                if (findViewById<TextView>(R.id.cityBt).text.toString().trim { it <= ' ' } == "") {
                    Toast.makeText(this, "所在区域不能为空", 0).show()
                    return
                }

                if (findViewById<TextView>(R.id.detailsEt).text.toString().trim { it <= ' ' } == "") {
                    Toast.makeText(this, "详情地址不能为空", 0).show()
                    return
                }

                // A number that passes the checks above is routed to create or update according to
                // RequestType.
                if (PhoneYanZhengUtils.isMobileNO(findViewById<EditText>(R.id.phoneEt).text.toString().trim { it <= ' ' })) {
                    if (RequestType == "add") {
                        pushAddress()
                    } else {
                        UpdateAddress()
                    }
                } else {
                    Toast.makeText(this, "请填写正确的手机号码", 0).show()
                }
                return
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reads the PoiItem parcelable from the "PoiItem" key inside the Bundle extra "data" and
        // shows its names, title and snippet in the form.
        if (requestCode == 101 && resultCode == 3) {
            if (data != null) {
                poiItem = data.getBundleExtra("data")!!.getParcelable("PoiItem")
                findViewById<TextView>(R.id.cityBt).setText(poiItem!!.getProvinceName() + " " + poiItem!!.cityName + " " + poiItem!!.adName)
                findViewById<TextView>(R.id.et_adress).setText(poiItem!!.title)
                findViewById<TextView>(R.id.detailsEt).setText(poiItem!!.snippet)
                Log.e("TAG", poiItem!!.businessArea + poiItem!!.enter.toString() + "" + poiItem!!.indoorData.toString() + "" + "" + poiItem!!.provinceName +
                        poiItem!!.subPois.toString() + "" + poiItem!!.snippet)

                // Runs after every pick, so the region codes of each newly returned PoiItem are
                // fetched before it is submitted.
                getCode()
            }

        } else if (requestCode == REQUEST_ADDRESSBOOK) {//处理返回的电话本联系人信息
            if (data != null) {
                //处理返回的data,获取选择的联系人信息
                try {
                    val uri = data.data
                    var name = ""
                    var number: String? = ""
                    // Only the display name and number columns are requested from the picked URI.
                    val cursor = contentResolver.query(uri!!, arrayOf(
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null)
                    // If the cursor has several rows, the values of the last one are kept; with no
                    // rows, name and number stay "".
                    while (cursor!!.moveToNext()) {
                        name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                        number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    }
                    cursor.close()
                    //获取到的number，去除空格和-
                    if (number != null) {
                        // Dashes become spaces and then all spaces are removed, for example "12-34
                        // 56" becomes "12 34 56" and then "123456".
                        number = number.replace("-".toRegex(), " ")
                        number = number.replace(" ".toRegex(), "")
                    }
                    // The phone field is always overwritten, while the name is filled only when
                    // the user has not typed one.
                    findViewById<EditText>(R.id.phoneEt).setText(number)
                    if (findViewById<EditText>(R.id.callNameEt).text.toString().trim { it <= ' ' }.isEmpty()) {
                        findViewById<EditText>(R.id.callNameEt).setText(name)
                    }
                } catch (e: Exception) {
                    Toast.makeText(this, "获取联系人失败", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_PERMISSION_ADDRESSBOOK -> //判断是否拥有权限
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_PICK
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.type = Phone.CONTENT_TYPE
                    startActivityForResult(intent, REQUEST_ADDRESSBOOK)
                } else {
                    // Both buttons only close the dialog; the user has to grant the permission in
                    // the system settings.
                    AlertDialog.Builder(this).setTitle("权限提示").setMessage("您已经拒绝了获取联系人权限，请手动设置").setPositiveButton("确定", null).setNegativeButton("不了", null).show()
                }
        }
    }

    /**
     * Every location field, including the province, city and district ids written by
     * getCodeCalback, comes from the PoiItem of the latest map pick.
     */
    private fun pushAddress() {
        getProgressDialog()!!.show()
        val args = ArrayMap<String, String>()
        args["name"] = findViewById<EditText>(R.id.callNameEt).text.toString().trim { it <= ' ' }

        args["cellphone"] = findViewById<EditText>(R.id.phoneEt).text.toString().trim { it <= ' ' }
        args["provinceName"] = poiItem!!.provinceName
        args["cityName"] = poiItem!!.cityName
        args["districtName"] = poiItem!!.adName
        args["provinceId"] = poiItem!!.provinceCode
        args["cityId"] = poiItem!!.cityCode
        args["districtId"] = poiItem!!.adCode

        args["mapAddress"] = poiItem!!.snippet
        args["mapName"] = poiItem!!.title
        args["houseNum"] = findViewById<EditText>(R.id.et_num).text.toString()
        // detailAddress joins title, snippet and house number with no separator, for example "A" +
        // "B" + "3" gives "AB3".
        args["detailAddress"] = poiItem!!.title.toString() + poiItem!!.snippet.toString() + findViewById<EditText>(R.id.et_num).text

        args["type"] = type
        args["sex"] = sex

        // Prefixing "" turns the Double coordinates into Strings for the String map.
        args["latitude"] = "" + poiItem!!.latLonPoint.latitude
        args["longitude"] = "" + poiItem!!.latLonPoint.longitude
        // Logs the full argument map as JSON before it is sent.
        Log.e("perent", Gson().toJson(args))
        mAddAddressPresenter.pushAddress(args)
    }

    /**
     * Sends the bean's id so the presenter updates the existing record; the location comes from a
     * fresh map pick when there is one, otherwise from the stored bean.
     */
    private fun UpdateAddress() {
        getProgressDialog()!!.show()
        val args = ArrayMap<String, String>()
        args["name"] = findViewById<EditText>(R.id.callNameEt).text.toString().trim { it <= ' ' }
        args["id"] = addressBean!!.id
        args["cellphone"] = findViewById<EditText>(R.id.phoneEt).text.toString().trim { it <= ' ' }

        if (poiItem != null) {
            args["provinceName"] = poiItem!!.provinceName
            args["cityName"] = poiItem!!.cityName
            args["districtName"] = poiItem!!.adName
            args["provinceId"] = poiItem!!.provinceCode
            args["cityId"] = poiItem!!.cityCode
            args["districtId"] = poiItem!!.adCode

            args["mapAddress"] = poiItem!!.snippet
            args["mapName"] = poiItem!!.title
            args["houseNum"] = findViewById<EditText>(R.id.et_num).text.toString().trim { it <= ' ' }
            args["detailAddress"] = poiItem!!.title.toString() + poiItem!!.snippet.toString() + findViewById<EditText>(R.id.et_num).text

            args["latitude"] = "" + poiItem!!.latLonPoint.latitude
            args["longitude"] = "" + poiItem!!.latLonPoint.longitude
        } else {
            // With no new map pick, the stored address is sent back unchanged except for the house
            // number, detail address, name, phone, type and sex.
            args["provinceName"] = addressBean!!.provinceName
            args["cityName"] = addressBean!!.cityName
            args["districtName"] = addressBean!!.districtName
            // The stored ids are turned into Strings by prefixing "", as the argument map holds
            // only Strings.
            args["provinceId"] = "" + addressBean!!.provinceId
            args["cityId"] = "" + addressBean!!.cityId
            args["districtId"] = "" + addressBean!!.districtId

            args["mapAddress"] = addressBean!!.mapAddress
            args["mapName"] = addressBean!!.mapName
            args["houseNum"] = findViewById<EditText>(R.id.et_num).text.toString().trim { it <= ' ' }
            // detailAddress is rebuilt from the stored map name and address, so an edited house
            // number is folded into it here.
            args["detailAddress"] = addressBean!!.mapName.orEmpty() + addressBean!!.mapAddress.orEmpty() + findViewById<EditText>(R.id.et_num).text

            args["latitude"] = "" + addressBean!!.latitude
            args["longitude"] = "" + addressBean!!.longitude
        }
        args["type"] = type
        args["sex"] = sex
        mAddAddressPresenter.updateAddress(args)
    }

    private fun getCode() {
        // The progress dialog shown here is dismissed in getCodeCalback.
        getProgressDialog()!!.show()
        val args = ArrayMap<String, String>()
        // A province name that contains "市" loses its last character before it is sent, for
        // example "北京市" becomes "北京"; other names are sent unchanged.
        if (poiItem!!.provinceName.contains("市")) {
            args["province"] = poiItem!!.provinceName.substring(0, poiItem!!.provinceName.length - 1)
        } else {
            args["province"] = poiItem!!.provinceName
        }
        args["city"] = poiItem!!.cityName
        args["district"] = poiItem!!.adName
        mAddAddressPresenter.getCode(args)
    }

    /**
     * Result code 10 with an empty intent is returned to the caller after a successful create; the
     * update callback below does the same.
     */
    override fun pushAddressCalback() {
        getProgressDialog()!!.dismiss()
        setResult(10, Intent())
        finish()
    }

    override fun updateAddressCalback() {
        getProgressDialog()!!.dismiss()
        setResult(10, Intent())
        finish()
    }

    /**
     * The reply is a comma-separated list: "a,b,c" sets province a, city b and district c, while
     * "a,b" sets both province and city to a and district to b.
     */
    override fun getCodeCalback(data: String) {
        getProgressDialog()!!.dismiss()

        val code = data.split(",")
        if (code.size >= 3) {
            poiItem!!.provinceCode = code[0]
            poiItem!!.cityCode = code[1]
            poiItem!!.adCode = code[2]
        } else {
            poiItem!!.provinceCode = code[0]
            poiItem!!.cityCode = code[0]
            poiItem!!.adCode = code[1]
        }
    }

    /**
     * Lets the presenter show or hide the same progress dialog that pushAddress, UpdateAddress and
     * getCode open.
     */
    override fun showProgressDialog(isShow: Boolean) {
        if (isShow) {
            getProgressDialog()!!.show()
        } else {
            getProgressDialog()!!.dismiss()
        }
    }

    private var options1Items: ArrayList<ProvinceJsonBean> = ArrayList()
    private val options2Items = ArrayList<ArrayList<String>>()
    private val options3Items = ArrayList<ArrayList<ArrayList<String>>>()
    private var pvOptions: OptionsPickerView<*>? = null
    /**
     * Request codes for the contacts permission and the contact picker, kept apart from the map
     * request code 101.
     */
    protected val REQUEST_PERMISSION_ADDRESSBOOK = 10
    protected val REQUEST_ADDRESSBOOK = 11

    companion object {
        const val ADDADDRESS = 101
    }

}
