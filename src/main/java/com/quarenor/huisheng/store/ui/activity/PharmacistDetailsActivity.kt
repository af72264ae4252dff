/*
 * Shows one pharmacist's profile and the pharmacy it belongs to, and lets a logged-in user add or
 * remove that pharmacist as a collection. initData reads the intent extras and calls lookDetails,
 * which parses the pharmacist into bean, fills the views on the main thread and only then calls
 * getPharmdetail with the bean's storeId, so the pharmacy request always follows a successful
 * pharmacist request. Collection state is held in the collectTv label: isCollection, addCollection
 * and deleteCollection set it, and onClick reads it to choose between adding and deleting. Every
 * network callback posts its UI work to the main looper through a Handler.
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
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.entity.commonentity.PharmacisBean
import com.quarenor.huisheng.common.entity.orderentity.PharmacyBean
import com.quarenor.huisheng.common.imgutils.EasyGlide
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.store.R
import com.iarcuschin.simpleratingbar.SimpleRatingBar

/**
 * One activity handles every click itself, because initView registers this as the listener for
 * each button and onClick dispatches on the view id.
 */
class PharmacistDetailsActivity : ApplyBaseActivity(), View.OnClickListener {
    /**
     * Pharmacist id taken from the "pharmacist" extra in initData; it is the key sent by the
     * details request and by the add, check and delete collection requests.
     */
    private lateinit var id_2: String
    /**
     * Stays null until the details response is parsed; the click branches that read it with !!
     * rely on that response having already arrived.
     */
    private var bean: PharmacisBean? = null
    /**
     * Optional "storeNum" extra, copied onto bean after parsing so that addCollection can send it
     * as the remark.
     */
    private var storeNum: String? = null
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.store_activity_pharmacist_details)
    }

    /**
     * Registers the five clickable views whose ids onClick tests; a view added here without a
     * branch in onClick would do nothing when tapped.
     */
    override fun initView() {
        val mLeftImg = findViewById<LinearLayout>(R.id.leftImg)
        mLeftImg.setOnClickListener(this)
        val mCollectBt = findViewById<LinearLayout>(R.id.collectBt)
        mCollectBt.setOnClickListener(this)
        val lookZiZhiBt = findViewById<TextView>(R.id.lookZiZhiBt)
        lookZiZhiBt.setOnClickListener(this)
        val commitBt = findViewById<TextView>(R.id.commitBt)
        commitBt.setOnClickListener(this)
        val jintuyaodianBt = findViewById<TextView>(R.id.jintuyaodianBt)
        jintuyaodianBt.setOnClickListener(this)
    }

    /**
     * Order matters: id_2 must be set before lookDetails and isCollection read it, and the title
     * is set before any request starts.
     */
    override fun initData() {
        val intent = this.intent
        // The !! throws if the screen is opened without a "pharmacist" extra, so callers must
        // always supply it.
        id_2 = intent.getStringExtra("pharmacist")!!
        storeNum = intent.getStringExtra("storeNum")
        val mTitleNameTv = findViewById<TextView>(R.id.titleNameTv)
        mTitleNameTv.text = "药师详情"
        // Details load for every visitor; only the collection check below needs a login.
        lookDetails(id_2)
        // Guests return here and never call isCollection, so the collect label is not set from the
        // server for them.
        if (!mLoginManager!!.isLogin()) return
        isCollection()
    }

    /**
     * Dispatches on the clicked view's id; ids that match no branch are ignored.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.leftImg) {
            finish()
        } else if (id == R.id.collectBt) {
            val collectTv = findViewById<TextView>(R.id.collectTv)
            // The trim lambda strips every char up to and including a space from both ends, so
            // stray whitespace in the label cannot change which request is chosen.
            val s = collectTv.text.toString().trim { it <= ' ' }
            // The label doubles as the collection flag: exactly "收藏" means not yet collected and
            // triggers an add, while any other text, such as "已收藏", triggers a delete.
            if (s == "收藏") {
                addCollection(bean)
            } else {
                deleteCollection()
            }
        } else if (id == R.id.lookZiZhiBt) {
            // Opens the qualifications screen with the bean's id under both extra keys, then
            // finishes so going back skips this screen.
            val intent = Intent(this, PharmacistQualificationsActivity::class.java)
            intent.putExtra("userId", bean!!.id)
            intent.putExtra("id", bean!!.id)
            startActivity(intent)
            finish()
        } else if (id == R.id.jintuyaodianBt) {
            // Opens the pharmacy page for the bean's storeId and closes this screen.
            val intent = Intent(this, PharmacyPageActivity::class.java)
            intent.putExtra("storeId", bean!!.storeId)
            startActivity(intent)
            finish()
        } else if (id == R.id.commitBt) {
            // Chat needs a login; a guest is sent to the login route and this screen stays open
            // rather than finishing.
            if (mLoginManager!!.isLogin()) {
                ARouter.getInstance().build("/chat/pharmacistChat")
                    .withString("userId", bean!!.id)
                    .withString("id", bean!!.id)
                    .navigation()
                finish()
            } else {
                ARouter.getInstance().build("/userModule/login").navigation()
            }
        }
    }

    /**
     * Posts the pharmacist id, shows the progress dialog until any callback answers, and on
     * success fills the profile views before chaining the pharmacy request.
     */
    private fun lookDetails(pharmacistId: String) {
        progressDialog!!.show()
        val params: MutableMap<String, String> = HashMap()
        params["pharmacistsId"] = pharmacistId
        val url = control.PharmacistsDetails
        myOkhttpRequest.postRequest(
            this,
            url,
            params,
            object : myOkhttpRequest.getResultCallBack {
                override fun onFailure(msg: String) {
                    progressDialog?.dismiss()
                    // Posting to the main looper keeps the toast on the UI thread whichever thread
                    // runs the callback.
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            this@PharmacistDetailsActivity,
                            msg,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(msg: String) {
                    progressDialog?.dismiss()

                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            this@PharmacistDetailsActivity,
                            msg,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun <T> onResponse(obj: T) {
                    progressDialog?.dismiss()

                    // The callback hands back an untyped T, so it is turned back into JSON and
                    // parsed again as a PharmacisBean to get typed fields.
                    val data = Gson().toJson(obj)
                    val type = object : TypeToken<PharmacisBean?>() {}.type
                    bean = Gson().fromJson(data, type)
                    // The storeNum passed in the intent overwrites the parsed one. The collection
                    // "remark" reads this value.
                    bean!!.storeNum = storeNum
                    Handler(Looper.getMainLooper()).post {
                        val head_portrait = findViewById<ImageView>(R.id.iv_head)
                        EasyGlide.loadCircleImage(
                            head_portrait, this@PharmacistDetailsActivity,
                            control.ImgURl + bean?.url, R.mipmap.jpg_head
                        )
                        val pharmacistNameTv = findViewById<TextView>(R.id.name)
                        pharmacistNameTv.text = bean!!.name
                        val FractionTv = findViewById<TextView>(R.id.FractionTv)
                        // Formats the score to one decimal with the device's default locale, for
                        // example 4.26 becomes "4.3", so the decimal separator follows the device.
                        val format = String.format("%.1f", bean!!.appraise)
                        FractionTv.text = "" + format
                        val remakeTv = findViewById<TextView>(R.id.remakeTv)
                        remakeTv.text = "优势：" + bean!!.remarks
                        val FractionRb = findViewById<SimpleRatingBar>(R.id.FractionRb)
                        // The bar shows the same score as the text, converted to Float.
                        FractionRb.rating = bean!!.appraise.toFloat()
                        val FractionRb_2 = findViewById<SimpleRatingBar>(R.id.FractionRb)
                        // Indicator mode makes the bar display the score rather than accept user
                        // input.
                        FractionRb_2.setIndicator(true)
                        // A positive count is shown with the "次" suffix, for example 12 gives
                        // "12次"; zero or a negative count both show "0次".
                        if (bean!!.getCommunicateNum() > 0) {
                            val cishu = findViewById<TextView>(R.id.cishu)
                            cishu.text = bean!!.getCommunicateNum().toString() + "次"
                        } else {
                            val cishu = findViewById<TextView>(R.id.cishu)
                            cishu.text = "0次"
                        }
                        // Runs inside the posted block, so the pharmacy request starts only once
                        // the pharmacist is parsed and storeId is known.
                        getPharmdetail(bean!!.storeId)
                    }
                }
            })
    }

    /**
     * Fetches the pharmacy by id along with the user's stored location; the !! on lat and lon
     * throws if the login manager has no coordinates.
     */
    fun getPharmdetail(storeId: String) {
        val params: MutableMap<String, String> = HashMap()
        params["id"] = storeId
        params["latitude"] = mLoginManager!!.lat!!
        params["longitude"] = mLoginManager!!.lon!!
        val url = control.PharmacyDetail
        myOkhttpRequest.postRequest(
            this,
            url,
            params,
            object : myOkhttpRequest.getResultCallBack {
                // The dialog was already dismissed by lookDetails' success path; the failure paths
                // dismiss it again and show the message.
                override fun onFailure(msg: String) {
                    progressDialog?.dismiss()
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            this@PharmacistDetailsActivity,
                            msg,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(msg: String) {
                    progressDialog?.dismiss()
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            this@PharmacistDetailsActivity,
                            msg,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // Success parses the payload into a PharmacyBean with the same JSON round trip as
                // lookDetails and does not touch the dialog.
                override fun <T> onResponse(obj: T) {
                    val data = Gson().toJson(obj)
                    val type = object : TypeToken<PharmacyBean?>() {}.type
                    val pharmacyBean = Gson().fromJson<PharmacyBean>(data, type)
                    Handler(Looper.getMainLooper()).post {
                        // The response can arrive after the user has left; skipping the block then
                        // avoids view lookups and a Glide load, since Glide.with rejects a
                        // destroyed activity.
                        if (isFinishing || isDestroyed) return@post
                        val PharmacyName = findViewById<TextView>(R.id.PharmacyName)
                        PharmacyName.text = pharmacyBean.name
                        val collectNumber = findViewById<TextView>(R.id.collectNumberTv)
                        // The count is shown with the "人收藏" suffix, for example 5 gives "5人收藏".
                        collectNumber.text = pharmacyBean.collectCount.toString() + "人收藏"
                        val iv = findViewById<ImageView>(R.id.img)
                        // FIT_XY stretches the logo to the view's bounds, ignoring its aspect
                        // ratio.
                        iv.scaleType = ImageView.ScaleType.FIT_XY

                        // Sets a 20-pixel corner radius as the default options for this activity's
                        // request manager, then loads the logo from the ImgURl prefix joined with
                        // logoPath.
                        Glide.with(this@PharmacistDetailsActivity)
                            .applyDefaultRequestOptions(RequestOptions.bitmapTransform(RoundedCorners(20)))
                            .load(control.ImgURl + pharmacyBean.logoPath)
                            .into(findViewById<ImageView>(R.id.img))
                    }
                }
            })
    }

    private fun addNumber(pharmacistId: String) {
        if (progressDialog != null) {
            progressDialog!!.show()
        }
        val params: MutableMap<String, String> = HashMap()
        params["id"] = pharmacistId
        val url = control.addPharmacistsNum
        myOkhttpRequest.postRequest(
            this,
            url,
            params,
            object : myOkhttpRequest.getResultCallBack {
                override fun onFailure(msg: String) {
                    if (progressDialog != null) {
                        progressDialog!!.dismiss()
                    }
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            this@PharmacistDetailsActivity,
                            msg,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(msg: String) {
                    if (progressDialog != null) {
                        progressDialog!!.dismiss()
                    }
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            this@PharmacistDetailsActivity,
                            msg,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun <T> onResponse(obj: T) {
                    if (progressDialog != null) {
                        progressDialog!!.dismiss()
                    }
                }
            })
    }

    /**
     * Sends id_2 as beCollectId, type "3", the pharmacist's name and the storeNum remark; the
     * bean!! means details must have loaded first.
     */
    private fun addCollection(bean: PharmacisBean?) {
        progressDialog!!.show()
        val params: MutableMap<String, String> = HashMap()
        params["beCollectId"] = id_2
        params["type"] = "3"
        params["name"] = bean!!.name
        params["remark"] = bean.storeNum
        val url = control.CollectionAdd
        myOkhttpRequest.postRequest(
            this,
            url,
            params,
            object : myOkhttpRequest.getResultCallBack {
                override fun onFailure(msg: String) {
                    progressDialog!!.dismiss()
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            this@PharmacistDetailsActivity,
                            msg,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(msg: String) {
                    progressDialog!!.dismiss()
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            this@PharmacistDetailsActivity,
                            msg,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // On success the icon and label switch to the collected state, and that label
                // change is what makes the next tap call deleteCollection.
                override fun <T> onResponse(obj: T) {
                    progressDialog!!.dismiss()
                    Handler(Looper.getMainLooper()).post {
                        //找到view
                        val imageView = findViewById<ImageView>(R.id.collectImg)
                        //改变
                        imageView.background =
                            ContextCompat.getDrawable(
                                this@PharmacistDetailsActivity,
                                R.mipmap.yishoucang
                            )
                        val collectTv = findViewById<TextView>(R.id.collectTv)
                        collectTv.text = "已收藏"
                    }
                }
            })
    }

    /**
     * Asks the server whether id_2 is already collected under type "3" and sets the icon and label
     * to match, which decides the first collect tap's action.
     */
    private fun isCollection() {
        if (progressDialog != null) {
            progressDialog!!.show()
        }
        val params: MutableMap<String, String> = HashMap()
        params["id"] = id_2
        params["type"] = "3"
        val url = control.isCollect
        myOkhttpRequest.postRequest(
            this,
            url,
            params,
            object : myOkhttpRequest.getResultCallBack {
                override fun onFailure(msg: String) {
                    if (progressDialog != null) {
                        progressDialog!!.dismiss()
                    }
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            this@PharmacistDetailsActivity,
                            msg,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(msg: String) {
                    if (progressDialog != null) {
                        progressDialog!!.dismiss()
                    }
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            this@PharmacistDetailsActivity,
                            msg,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun <T> onResponse(obj: T) {
                    if (progressDialog != null) {
                        progressDialog!!.dismiss()
                    }
                    Handler(Looper.getMainLooper()).post {
                        // The response is cast to Double: 0.0 shows the uncollected icon and "收藏",
                        // any other value, such as 1.0, shows "已收藏"; a non-Double response throws
                        // ClassCastException here.
                        if (obj as Double == 0.0) {
                            //找到view
                            val imageView = findViewById<ImageView>(R.id.collectImg)
                            //改变
                            imageView.background =
                                ContextCompat.getDrawable(
                                    this@PharmacistDetailsActivity,
                                    R.mipmap.shoucang
                                )
                            val collectTv = findViewById<TextView>(R.id.collectTv)
                            collectTv.text = "收藏"
                        } else {
                            //找到view
                            val imageView = findViewById<ImageView>(R.id.collectImg)
                            //改变
                            imageView.background =
                                ContextCompat.getDrawable(
                                    this@PharmacistDetailsActivity,
                                    R.mipmap.yishoucang
                                )
                            val collectTv = findViewById<TextView>(R.id.collectTv)
                            collectTv.text = "已收藏"
                        }
                    }
                }
            })
    }

    /**
     * Removes the collection for id_2 under the same type "3" used by the add and check requests.
     */
    private fun deleteCollection() {
        if (progressDialog != null) {
            progressDialog!!.show()
        }
        val params: MutableMap<String, String> = HashMap()
        params["id"] = id_2
        params["type"] = "3"
        val url = control.deleteCollect
        myOkhttpRequest.postRequest(
            this,
            url,
            params,
            object : myOkhttpRequest.getResultCallBack {
                override fun onFailure(msg: String) {
                    if (progressDialog != null) {
                        progressDialog!!.dismiss()
                    }
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            this@PharmacistDetailsActivity,
                            msg,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(msg: String) {
                    if (progressDialog != null) {
                        progressDialog!!.dismiss()
                    }
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            this@PharmacistDetailsActivity,
                            msg,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun <T> onResponse(obj: T) {
                    if (progressDialog != null) {
                        progressDialog!!.dismiss()
                    }
                    // Resets the icon and label to "收藏", so the next tap on the collect button
                    // adds the pharmacist again.
                    Handler(Looper.getMainLooper()).post {
                        //找到view
                        val imageView = findViewById<ImageView>(R.id.collectImg)
                        //改变
                        imageView.background =
                            ContextCompat.getDrawable(this@PharmacistDetailsActivity, R.mipmap.shoucang)
                        val collectTv = findViewById<TextView>(R.id.collectTv)
                        collectTv.text = "收藏"
                    }
                }
            })
    }
}
