/*
 * Shows a store's qualification photos. The store record arrives as JSON in the launching intent,
 * and its id is posted to the qualification query. The comma-separated image names in the reply
 * are loaded into nine thumbnails. initView must run before initData, because initData reads the
 * parsed store record and creates the list that the reply fills. The reply handler stores the
 * split name arrays and a flat list of full URLs in fields that onClick reads later, so taps made
 * before the reply arrives start nothing.
 */
package com.quarenor.huisheng.store.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.entity.orderentity.PharmacyBean
import com.quarenor.huisheng.common.ui.activity.PreiviewImgActivity
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.store.R
import com.quarenor.huisheng.store.entity.PharmacyInfoImgBean

class PharmacyInfoImgActivity : ApplyBaseActivity(), View.OnClickListener {
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.store_activity_pharmacy_info_img)
    }

    override fun initView() {
        // Gson returns null for a missing "data" extra, which leaves bean null; initData then
        // fails on bean!!, so callers must always pass the store JSON.
        bean =
            Gson().fromJson(intent.getStringExtra("data"), object : TypeToken<PharmacyBean?>() {}.getType()
            )
        val storeNameTv = findViewById<TextView>(R.id.titleNameTv)
        storeNameTv!!.setText("商家信息")
        val rightImg = findViewById<ImageView>(R.id.rightImg)
        rightImg!!.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_more_hei))
        // The back button only finishes this screen and returns no result.
        findViewById<LinearLayout>(R.id.leftImg)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        // All nine thumbnails share this activity's onClick, which tells them apart by view id.
        findViewById<ImageView>(R.id.img1).setOnClickListener(this)
        findViewById<ImageView>(R.id.img2).setOnClickListener(this)
        findViewById<ImageView>(R.id.img3).setOnClickListener(this)
        findViewById<ImageView>(R.id.img4).setOnClickListener(this)
        findViewById<ImageView>(R.id.img5).setOnClickListener(this)
        findViewById<ImageView>(R.id.img6).setOnClickListener(this)
        findViewById<ImageView>(R.id.img7).setOnClickListener(this)
        findViewById<ImageView>(R.id.img8).setOnClickListener(this)
        findViewById<ImageView>(R.id.img9).setOnClickListener(this)
    }

    override fun initData() {
        // The list must exist before the query's reply appends to it. Creating it here, before the
        // request is sent, guarantees that.
        list = ArrayList<String>()
        val id: String = bean!!.id
        getPharmList(id)
    }

    private var bean: PharmacyBean? = null

    // Image names split from the response: business licence, drug licence,
    // food safety, gate photos and medical equipment, in that order
    var i1: Array<String>? = null
    var i2: Array<String>? = null
    var i3: Array<String>? = null
    var i4: Array<String>? = null
    var i5: Array<String>? = null
    var imgBean: PharmacyInfoImgBean? = null
    var list: ArrayList<String>? = null
    /**
     * Each thumbnail reads the same array slot that the reply handler loaded into it. For example,
     * img2 and img3 show food-safety names i3[0] and i3[1], and img4 and img5 show drug-licence
     * names i2[0] and i2[1]. The elvis return leaves without opening the preview when the reply
     * hasn't arrived yet (the array is null) or the slot doesn't exist, such as img5 when only one
     * drug-licence name came back.
     */
    override fun onClick(v: View) {
        val intent = Intent(this, PreiviewImgActivity::class.java)
        when (v.id) {
            R.id.img1 -> {
                intent.putExtra("position", 0)
                intent.putExtra("url", control.ImgURl + (i1?.getOrNull(0) ?: return))
            }

            R.id.img2 -> {
                intent.putExtra("position", 0)
                intent.putExtra("url", control.ImgURl + (i3?.getOrNull(0) ?: return))
            }

            R.id.img3 -> {
                intent.putExtra("position", 0)
                intent.putExtra("url", control.ImgURl + (i3?.getOrNull(1) ?: return))
            }

            R.id.img4 -> {
                intent.putExtra("position", 0)
                intent.putExtra("url", control.ImgURl + (i2?.getOrNull(0) ?: return))
            }

            R.id.img5 -> {
                intent.putExtra("position", 0)
                intent.putExtra("url", control.ImgURl + (i2?.getOrNull(1) ?: return))
            }

            R.id.img6 -> {
                intent.putExtra("position", 0)
                intent.putExtra("url", control.ImgURl + (i5?.getOrNull(0) ?: return))
            }

            R.id.img7 -> {
                intent.putExtra("position", 0)
                intent.putExtra("url", control.ImgURl + (i4?.getOrNull(0) ?: return))
            }

            R.id.img8 -> {
                intent.putExtra("position", 0)
                intent.putExtra("url", control.ImgURl + (i4?.getOrNull(1) ?: return))
            }

            R.id.img9 -> {
                intent.putExtra("position", 0)
                intent.putExtra("url", control.ImgURl + (i4?.getOrNull(2) ?: return))
            }
        }
        // The preview gets every URL from the reply as a JSON array, in i1-to-i5 order, along with
        // the single tapped URL; position is 0 for every thumbnail.
        intent.putExtra("data", Gson().toJson(list))
        startActivity(intent)
    }

    /**
     * Sends the store id as the only form field to the qualification query. Results and errors
     * come back through the callback below rather than as a return value.
     */
    private fun getPharmList(id: String) {
        val map = HashMap<String, String>()
        map.put("id", id)
        myOkhttpRequest.postRequest(
            this,
            control.queryStoreAptitudeInfo,
            map,
            object : myOkhttpRequest.getResultCallBack {
                override fun onFailure(str: String) {
                    // Both error paths post their Toast through a main-looper Handler, so the
                    // message is shown on the UI thread whatever thread calls the callback.
                    Handler(Looper.getMainLooper()).post(Runnable {
                        Toast.makeText(this@PharmacyInfoImgActivity, str, Toast.LENGTH_SHORT).show()
                    })
                }

                override fun onError(str: String) {
                    Handler(Looper.getMainLooper()).post(Runnable {
                        Toast.makeText(this@PharmacyInfoImgActivity, str, Toast.LENGTH_SHORT).show()
                    })
                }

                override fun <T> onResponse(obj: T) {
                    // The callback hands back a generic T, so the object is serialised back to
                    // JSON and then parsed as PharmacyInfoImgBean to get typed fields.
                    val response = Gson().toJson(obj)
                    imgBean = Gson().fromJson(response, object : TypeToken<PharmacyInfoImgBean?>() {}.getType()
                    )
                    // Each field is one string of comma-separated names. For example,
                    // "a.jpg,b.jpg" becomes ["a.jpg","b.jpg"], and a name with no comma becomes a
                    // one-element array.
                    i1 = imgBean!!.businessLicense.split(",".toRegex()).toTypedArray()
                    i2 = imgBean!!.drugLicence.split(",".toRegex()).toTypedArray()
                    i3 = imgBean!!.foodSafety.split(",".toRegex()).toTypedArray()
                    i4 = imgBean!!.gatePhoto.split(",".toRegex()).toTypedArray()
                    i5 = imgBean!!.medicalEquipment.split(",".toRegex()).toTypedArray()
                    // URLs are appended in i1, i2, i3, i4, i5 order. With one licence name and two
                    // drug-licence names, list index 0 is the licence and indices 1 and 2 are the
                    // drug licences. The preview relies on this order.
                    for (s in i1!!) {
                        list!!.add(control.ImgURl + s)
                    }
                    for (s in i2!!) {
                        list!!.add(control.ImgURl + s)
                    }
                    for (s in i3!!) {
                        list!!.add(control.ImgURl + s)
                    }
                    for (s in i4!!) {
                        list!!.add(control.ImgURl + s)
                    }
                    for (s in i5!!) {
                        list!!.add(control.ImgURl + s)
                    }

                    // All view updates are posted to the main looper, after the arrays and list
                    // above are filled. Every thumbnail is drawn with a 20-pixel corner radius.
                    Handler(Looper.getMainLooper()).post(Runnable {
                        Glide.with(this@PharmacyInfoImgActivity).applyDefaultRequestOptions(
                            RequestOptions.bitmapTransform(
                                RoundedCorners(20)
                            )
                        ).load(control.ImgURl + i1!![0])
                            .into(findViewById<ImageView>(R.id.img1))

                        Glide.with(this@PharmacyInfoImgActivity).applyDefaultRequestOptions(
                            RequestOptions.bitmapTransform(
                                RoundedCorners(20)
                            )
                        ).load(control.ImgURl + i2!![0])
                            .into(findViewById<ImageView>(R.id.img4))

                        // img5 is loaded only when there is a second drug-licence name; otherwise
                        // it stays blank. i2[0] above needs no such check because split always
                        // yields at least one element.
                        if (i2!!.size > 1) {
                            Glide.with(this@PharmacyInfoImgActivity).applyDefaultRequestOptions(
                                RequestOptions.bitmapTransform(
                                    RoundedCorners(20)
                                )
                            ).load(control.ImgURl + i2!![1])
                                .into(findViewById<ImageView>(R.id.img5))
                        }


                        Glide.with(this@PharmacyInfoImgActivity).applyDefaultRequestOptions(
                            RequestOptions.bitmapTransform(
                                RoundedCorners(20)
                            )
                        ).load(control.ImgURl + i3!![0])
                            .into(findViewById<ImageView>(R.id.img2))

                        // img3 follows the same rule for a second food-safety name.
                        if (i3!!.size > 1) {
                            Glide.with(this@PharmacyInfoImgActivity).applyDefaultRequestOptions(
                                RequestOptions.bitmapTransform(
                                    RoundedCorners(20)
                                )
                            ).load(control.ImgURl + i3!![1])
                                .into(findViewById<ImageView>(R.id.img3))
                        }

                        // Only the first medical-equipment name is shown; any further names still
                        // reach the preview through the list.
                        Glide.with(this@PharmacyInfoImgActivity).applyDefaultRequestOptions(
                            RequestOptions.bitmapTransform(
                                RoundedCorners(20)
                            )
                        ).load(control.ImgURl + i5!![0])
                            .into(findViewById<ImageView>(R.id.img6))

                        // Gate photos fill img7, img8 and img9 by index. With two names, only img7
                        // and img8 load. Names past the third get no thumbnail, but they are still
                        // in the list.
                        for (i in i4!!.indices) {
                            if (i == 0) {
                                Glide.with(this@PharmacyInfoImgActivity).applyDefaultRequestOptions(
                                    RequestOptions.bitmapTransform(
                                        RoundedCorners(20)
                                    )
                                ).load(control.ImgURl + i4!![0])
                                    .into(findViewById<ImageView>(R.id.img7))
                            } else if (i == 1) {
                                Glide.with(this@PharmacyInfoImgActivity).applyDefaultRequestOptions(
                                    RequestOptions.bitmapTransform(
                                        RoundedCorners(20)
                                    )
                                ).load(control.ImgURl + i4!![1])
                                    .into(findViewById<ImageView>(R.id.img8))
                            } else if (i == 2) {
                                Glide.with(this@PharmacyInfoImgActivity).applyDefaultRequestOptions(
                                    RequestOptions.bitmapTransform(
                                        RoundedCorners(20)
                                    )
                                ).load(control.ImgURl + i4!![2])
                                    .into(findViewById<ImageView>(R.id.img9))
                            }
                        }
                    })
                }
            })
    }
}
