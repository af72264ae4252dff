/*
 * Shows a pharmacy's details, parsed from the JSON PharmacyBean in the "data" intent extra, and
 * then asks the injected presenter for the delivery fee. initData fills the views from bean and
 * calls getFreight. getFreight sends a request map to the presenter, whose reply arrives in
 * getFreightCallback and updates the fee text. bean is the shared state that the click handlers
 * reuse for dialing and for forwarding to the qualification screen. initMvp must have injected
 * mPharmacyInfoPresenter before getFreight runs, or the lateinit access throws.
 */
package com.quarenor.huisheng.store.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.collection.ArrayMap

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.orderentity.PharmacyBean
import com.quarenor.huisheng.common.entity.orderentity.QueryExpressFeeEntity
import com.quarenor.huisheng.common.imgutils.EasyGlide
import com.quarenor.huisheng.common.utils.DistanceTransformation
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.store.R
import com.quarenor.huisheng.store.dagger.ModuleProvider
import com.quarenor.huisheng.store.dagger.component.DaggerPharmacyInfoComponent
import com.quarenor.huisheng.store.mvp.presenter.interfaces.IPharmacyInfoPresenter
import com.quarenor.huisheng.store.mvp.view.IPharmacyInfoView
import kotlinx.android.synthetic.main.store_activity_pharmacy_info.*

import javax.inject.Inject

class PharmacyInfoActivity : ApplyBaseActivity(), View.OnClickListener, IPharmacyInfoView {

    @Inject
    lateinit var mPharmacyInfoPresenter: IPharmacyInfoPresenter

    private var bean: PharmacyBean? = null

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.store_activity_pharmacy_info)
    }


    /**
     * 将父类中抽离出来的initMvp，
     * 在子类中通过dagger实现
     */
    override fun initMvp() {
        // Builds the Dagger component from the app component and a module that takes this activity
        // as its view, then fills the @Inject field.
        DaggerPharmacyInfoComponent.builder()
                .baseAppComponent(ComponentHolder.getAppComponent())
                .pharmacyInfoModule(ModuleProvider.getInstance()!!.providePharmacyInfoModule(this))
                .build()
                .inject(this)
    }

    /**
     * findViewById和设置监听器在这里
     */
    override fun initView() {
        titleNameTv.text = "商家信息"
        EasyGlide.loadImage(rightImg, this, R.mipmap.more_baidi)
        leftImg.setOnClickListener(this)
        telephoneTv.setOnClickListener(this)
        zizhiLL.setOnClickListener(this)
        fankuiLL.setOnClickListener(this)
    }


    /**
     * 处理一些业务逻辑
     */
    override fun initData() {
        val json: String? = intent.getStringExtra("data")
        val type = object : TypeToken<PharmacyBean?>() {}.type
        // Gson returns null for a null string, so every later bean!! needs the "data" extra to
        // hold a PharmacyBean JSON.
        bean = Gson().fromJson<Any>(json, type) as PharmacyBean?
        PharmacyName.text = bean!!.name
        volumeNumberTv.text = "月售" + bean!!.sumSales
        gonggao.text = bean!!.notice
        // Formats to one decimal in the default locale, so an appraise of 4.56 shows "4.6".
        FractionTv.text = "" + String.format("%.1f", bean!!.appraise)
        telephoneTv.text = "" + bean!!.telephone
        // 时间格式形如 "yyyy-MM-dd HH:mm:ss"，从第11位起截取时分秒
        val split4: Array<String> = bean!!.openingHours.substring(11, bean!!.openingHours.length).split(":".toRegex()).toTypedArray()
        val split5: Array<String> = bean!!.closingHours.substring(11, bean!!.closingHours.length).split(":".toRegex()).toTypedArray()
        // For an opening time part of 08:30:00 and a closing time part of 21:00:00, this shows
        // "08:30 - 21:00".
        shijian.text = split4[0] + ":" + split4[1] + " - " + split5[0] + ":" + split5[1]
        dizhiTv.text = bean!!.cityName + bean!!.districtName + bean!!.address
        FractionRb.rating = bean!!.appraise.toFloat()
        FractionRb.setIndicator(true)
        distanceTv.text = "距离" + DistanceTransformation.mToKm(bean!!.distance) + "，最快23分钟送达"

        // Rounds the corners with a 20-pixel radius; it does not crop to a circle.
        val circleCrop: Transformation<Bitmap> = RoundedCorners(20)
        val options: RequestOptions = RequestOptions.bitmapTransform(circleCrop)
        img.scaleType = ImageView.ScaleType.FIT_XY
        if (bean!!.socialSecurity != 0) {
            tv_socialSecurity.visibility = View.VISIBLE
        } else {
            tv_socialSecurity.visibility = View.GONE
        }
        // applyDefaultRequestOptions sets the options on this activity's request manager, so later
        // Glide.with(this) loads get the rounded corners too. The image URL is control.ImgURl
        // followed by logoPath.
        Glide.with(this)
                .applyDefaultRequestOptions(options)
                .load(control.ImgURl + bean!!.logoPath)
                .into(img)
        getFreight()
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.leftImg -> {
                finish()
            }
            R.id.telephoneTv -> {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                val intent = Intent(Intent.ACTION_DIAL)
                val data: Uri = Uri.parse("tel:" + bean!!.telephone)
                intent.data = data
                startActivity(intent)
            }

            R.id.zizhiLL -> {
                val intent = Intent(this, PharmacyInfoImgActivity::class.java)
                // Re-serializes bean so the next screen gets the same "data" extra format that
                // initData reads here.
                intent.putExtra("data", Gson().toJson(bean))
                startActivity(intent)
            }
            R.id.fankuiLL -> {
                startActivity(Intent(this, PharmacyFeedbackActivity::class.java))
            }

        }
    }

    /**
     * 配送费
     */
    private fun getFreight() {
        val map = ArrayMap<String, String?>()
        map["distributionMode"] = ""
        // Latitude and longitude come from the inherited mLoginManager, so the fee depends on the
        // user's stored location.
        map["storeId"] = bean!!.id
        map["latitude"] = mLoginManager.lat.toString()
        map["longitude"] = mLoginManager.lon.toString()
        mPharmacyInfoPresenter.getFreight(map)
    }


    override fun getFreightCallback(data: QueryExpressFeeEntity) {
        // Assumes the base class has created progressDialog, and dismisses it before the texts
        // change.
        progressDialog!!.dismiss()
        val expressFee = data.expressFee
        peisongfei.text = "配送费 ¥" + expressFee + "起 可自提"
        // When outRange is 1, this replaces both the distance text from initData and the fee text
        // set just above. Any other value leaves the "from" fee wording in place.
        if (data.outRange == 1) {
            distanceTv.text = "距离" + DistanceTransformation.mToKm(bean!!.distance) + "，超出配送范围,仅支持快递和自提"
            peisongfei.text = "配送费 ¥" + expressFee + "元, 快递邮费到付"
        }
    }
}
