/*
 * Shows a pharmacist's qualification certificate. initData reads userId and id from the intent,
 * and lookDetails posts the id as pharmacistsId to the PharmacistsDetails endpoint. The response
 * is converted with Gson into a PharmacisBean. The view updates are posted to the main looper,
 * where the certificate image loads with rounded corners and the type, sex and number fields are
 * filled. Tapping the image opens it full size through the /img/show route. The chat button opens
 * /chat/pharmacistChat with the same userId and id. The certification field links the response to
 * the image viewer, which uses whatever path the last response stored.
 */
package com.quarenor.huisheng.store.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.entity.commonentity.PharmacisBean
import com.quarenor.huisheng.common.utils.Utils
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.store.R
import kotlinx.android.synthetic.main.store_activity_pharmacist_qualifications.*

/**
 * 药师资质证书
 */
class PharmacistQualificationsActivity : ApplyBaseActivity(),View.OnClickListener{
    // Only the chat route uses this value, and the chat route receives it together with id.
    private var userId: String = ""
    // Sent as pharmacistsId in the detail request and also passed to the chat screen.
    private var id: String = ""
    // Relative image path from the last response; both the Glide load and the image viewer prefix
    // it with control.ImgURl.
    var certification = ""
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.store_activity_pharmacist_qualifications)

    }

    override fun initView() {
        titleNameTv!!.text="资质详情"
        leftImg!!.setOnClickListener(this)
        startLoginBt!!.setOnClickListener(this)
        img!!.setOnClickListener {
            if (Utils.isFastClick()) {
                var view = ArrayList<String>()
                // The viewer receives a one-element list holding the full image URL and starts at
                // position 0.
                view.add(control.ImgURl+certification)
                ARouter.getInstance().build("/img/show")
                    .withStringArrayList("image", view)
                    .withInt("position", 0).navigation()
            }
        }
    }

    override fun initData() {
        // Both extras are read before the detail request starts, and the chat button later
        // forwards the same two values.
        userId = intent.getStringExtra("userId")
        id = intent.getStringExtra("id")
        lookDetails(id)
    }

    override fun onClick(v: View) {
        when(v.id){

            R.id.leftImg -> {
                finish()
            }

            R.id.startLoginBt->{
                ARouter.getInstance().build("/chat/pharmacistChat")
                    .withString("userId",userId)
                    .withString("id",id).navigation()
            }
        }
    }

    private fun lookDetails(id: String) {
        progressDialog!!.show()
        var map = HashMap<String, String>()
        map["pharmacistsId"] = id
        // Each callback posts its toast or view changes through a main-looper Handler, so that UI
        // work runs on the main thread whichever thread delivers the callback.
        myOkhttpRequest.postRequest(
            this@PharmacistQualificationsActivity,
            control.PharmacistsDetails,
            map,
            object : myOkhttpRequest.getResultCallBack {
                // Failure and error are handled the same way: the dialog is dismissed and the
                // message is shown as a short toast.
                override fun onFailure(e: String) {
                    progressDialog!!.dismiss()

                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            Toast.makeText(
                                this@PharmacistQualificationsActivity,
                                e,
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    })
                }

                override fun onError(e: String) {
                    progressDialog!!.dismiss()
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            Toast.makeText(
                                this@PharmacistQualificationsActivity,
                                e,
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    })
                }

                override fun <T : Any?> onResponse(response: T?) {
                    progressDialog!!.dismiss()
                    // The response arrives as a generic T, so it is serialized back to JSON and
                    // then parsed as PharmacisBean through a TypeToken.
                    val json = Gson().toJson(response)
                    val mBean = Gson().fromJson<PharmacisBean>(
                        json,
                        object : TypeToken<PharmacisBean>() {

                        }.type
                    )
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            // Stored here so the image click listener can open the same
                            // certificate.
                            certification=mBean.certification
                            // FIT_XY stretches the certificate to fill the view before Glide loads
                            // it.
                            img!!.scaleType = ImageView.ScaleType.FIT_XY
                            // applyDefaultRequestOptions sets rounded corners of 20 pixels as a
                            // default on this activity's Glide request manager, so this load is
                            // drawn with them.
                            Glide.with(this@PharmacistQualificationsActivity)
                                .applyDefaultRequestOptions(RequestOptions.bitmapTransform(RoundedCorners(20)))
                                .load(control.ImgURl + mBean.certification)
                                .into(img!!)
                            //1 ：药师资格证
                            if (mBean.type == 1) {
                                ziZhiMing!!.setText("药师资格证")
                            } else {
                                // Any type other than 1, including 0, is shown as the
                                // licensed-pharmacist certificate.
                                ziZhiMing!!.setText("执业药师资格证")
                            }
                            // A sex value of 1 shows male; every other value shows female.
                            if (mBean.sex == 1) {
                                xingbie!!.setText("男")
                            } else {
                                xingbie!!.setText("女")
                            }
                            // The certificate number is shown as returned, with no formatting.
                            bianhao!!.setText(mBean.certificationNo)

                        }

                    })
                }
            })
    }
}
