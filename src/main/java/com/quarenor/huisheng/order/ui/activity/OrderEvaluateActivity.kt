/*
 * Lets the user rate an order and submit the ratings as JSON: a store score, a delivery score, and
 * per-item text, scores and one photo per item. The order arrives as JSON in the "data" intent
 * extra, and its item list feeds ShangPinPingJiaAdapter, which holds the per-item content, score
 * and photo string. A photo goes from an item tap (which records position), through camera or
 * album, onActivityResult, Luban compression in yaSuo and the upload in pushImg. The string the
 * upload returns is stored on the item at that position. Submitting calls QueRenPingJia or
 * commitShangPu depending on whether the store name contains "商城"; commitShangPu also sends
 * storeId and the store score.
 */
package com.quarenor.huisheng.order.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.adapter.UserHeadImgDialog
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.dialog.DeleteDialog
import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.entity.orderentity.EvaluateBean
import com.quarenor.huisheng.common.utils.FileUtils
import com.quarenor.huisheng.common.utils.ListViewCeLiang
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.order.R
import com.quarenor.huisheng.order.ui.adapter.ShangPinPingJiaAdapter
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * The activity is its own click listener: onClick handles the back bar, the submit button, and the
 * camera and album buttons, and dismisses the photo dialog after either of the last two.
 */
class OrderEvaluateActivity : ApplyBaseActivity(), View.OnClickListener {
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_evaluate)
    }

    /**
     * Filled in initData, and every later use dereferences it with !!, so it must be set before
     * any click or activity result is handled.
     */
    var bean: CommitOrderParamentBean? = null
    override fun initView() {
        // A rating of 0 is not allowed; it is raised back to 1
        val rb = findViewById<SimpleRatingBar>(R.id.fuwuRB)
        // The zero check reads the bar's current rating rather than the rating argument. Any other
        // value is copied into yaodianfuwu, which only commitShangPu sends, as attitudeScore.
        rb.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            if (findViewById<SimpleRatingBar>(R.id.fuwuRB).rating == 0f) {
                findViewById<SimpleRatingBar>(R.id.fuwuRB).rating = 1.0.toFloat()
                yaodianfuwu = 1.0.toFloat()
            } else {
                yaodianfuwu = rating.toFloat()
            }
        }
        val rb1 = findViewById<SimpleRatingBar>(R.id.peisongRB)
        // The delivery bar follows the same rule. Its value, wuliufuwu, is sent as expressScore by
        // both submit paths.
        rb1.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            if (findViewById<SimpleRatingBar>(R.id.peisongRB).rating == 0f) {
                findViewById<SimpleRatingBar>(R.id.peisongRB).rating = 1.0.toFloat()
                wuliufuwu = 1.0.toFloat()
            } else {
                wuliufuwu = rating.toFloat()
            }
        }
        findViewById<LinearLayout>(R.id.ll_left_new).setOnClickListener(this)

        findViewById<TextView>(R.id.commitBt).setOnClickListener(this)

    }
    var pinPingJiaAdapter: ShangPinPingJiaAdapter? = null
    /**
     * Both scores start at 5, so a bar the user never touches submits 5.0.
     */
    var yaodianfuwu = 5f
    var wuliufuwu = 5f
    override fun initData() {
        findViewById<TextView>(R.id.titleNameTv).text = "评价"
        // Precondition: the "data" extra holds JSON for a CommitOrderParamentBean. The anonymous
        // TypeToken gives Gson the target type.
        bean =Gson().fromJson(intent.getStringExtra("data"),object : TypeToken<CommitOrderParamentBean>(){}.type)

        pinPingJiaAdapter = ShangPinPingJiaAdapter(this)
        pinPingJiaAdapter!!.setOnImgClick(object : ShangPinPingJiaAdapter.OnImgClick{
            override fun imgClick(position: Int) {
                // Stores the tapped row in the shared position field. pushImg reads this field
                // only when the upload response arrives, so the photo lands on the most recently
                // tapped row.
                this@OrderEvaluateActivity.position = position
                dialog = UserHeadImgDialog(this@OrderEvaluateActivity)
           dialog!!.showList()
            }

            override fun imgLongClick(position: Int) {
                var deleteDialog = DeleteDialog(this@OrderEvaluateActivity)
                deleteDialog.setTitle("是否删除该图片?")
                deleteDialog.setResultData(object : DeleteDialog.ResultData{
                    override fun delete() {
                        // Here position is imgLongClick's own parameter, which shadows the field.
                        // Setting the photo string to "" removes the photo from that row, and
                        // notifyDataSetChanged redraws the list.
                        var bean1 = bean!!.orderCommodityList.get(position)
                        bean1!!.pingluntupian = ""
                        pinPingJiaAdapter!!.notifyDataSetChanged()
                        deleteDialog.dismissList()
                    }

                })
                deleteDialog.showList()
            }

        })
        // The adapter gets the order's item list. Both submit methods later iterate
        // pinPingJiaAdapter.list to build the payload.
        pinPingJiaAdapter!!.setList(bean!!.orderCommodityList)
        // Example: a store name such as "X商城" sets orderType "shopping", relabels the service row
        // and later routes submit to QueRenPingJia. Any other name sets "pharmacy" and routes
        // submit to commitShangPu.
        if (bean!!.storeName.contains("商城")){

            pinPingJiaAdapter!!.orderType="shopping"
            findViewById<TextView>(R.id.pharmacyTv).text = "商城服务"

        }else{
            pinPingJiaAdapter!!.orderType="pharmacy"
        }
        val plljview = findViewById<ListView>(R.id.dataList)
        plljview.adapter = pinPingJiaAdapter
        ListViewCeLiang.SetListHigh(
            findViewById(R.id.dataList),
            pinPingJiaAdapter!!.count)


    }
    var dialog: UserHeadImgDialog? = null
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_left_new -> finish()
            R.id.commitBt -> {
                // This uses the same "商城" test as initData, so the submit path always matches the
                // orderType chosen there.
                if (bean!!.storeName.contains("商城")){
                    QueRenPingJia()
                }else{
                    commitShangPu()
                }

            }
            R.id.camera -> {
                startCamera()
                // dialog!! requires that imgClick has already created the dialog.
                dialog!!.dismissList()
            }
            R.id.Album -> {
                val innerIntent = Intent(Intent.ACTION_PICK)
                innerIntent.type = "image/*"
                startActivityForResult(innerIntent, 20)
                dialog!!.dismissList()
            }
            else->{}
        }

    }
    var position = 0
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 10 is the camera result. On API 29 and above, uri is resolved to a file
        // through FileUtils.uriToFileQ; if uri is null, imgPath keeps its earlier value. Below 29,
        // mCameraImagePath is used.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            if (Build.VERSION.SDK_INT >= 29) {
                if (uri != null) {
                    val file = FileUtils.uriToFileQ(this, uri!!)
                    imgPath=   file?.absolutePath
                }
            } else {
                imgPath= mCameraImagePath
            }
            yaSuo()

        }
        if (requestCode == 20 && resultCode == RESULT_OK) {
            // data!! expects the result intent to carry the picked image's uri.
            val uri = data!!.data
            if (Build.VERSION.SDK_INT >= 29) {
                if (uri != null) {
                    val file = FileUtils.uriToFileQ(this, uri)
                    imgPath=   file?.absolutePath
                }
            } else {
                // Below API 29, the file path is read from the MediaStore DATA column of the
                // cursor's first row.
                val proj = arrayOf(MediaStore.Images.Media.DATA)
                val actualImageCursor =  managedQuery(uri, proj, null, null, null)
                val actual_image_column_index =
                    actualImageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                actualImageCursor.moveToFirst()
                imgPath = actualImageCursor.getString(actual_image_column_index)


            }
            yaSuo()
        }
    }

    /**
     * Compresses imgPath with Luban and passes the output file to pushImg; ignoreBy(50) is Luban's
     * size threshold in KB. The progress dialog shown in onStart stays visible through the upload
     * and is dismissed by a pushImg callback or by onError here.
     */
    fun yaSuo() {

        Luban.with(this)
            .load(imgPath)                   //传人要压缩的图片
            .ignoreBy(50)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    progressDialog!!.show()
                }

                override fun onSuccess(file: File) {
                    Log.e("压缩后的地址",file.path)
                    pushImg(file.path)

                }

                override fun onError(e: Throwable) {
                    progressDialog!!.dismiss()
                    Log.e("压缩异常", "-----err")
                    Toast.makeText(this@OrderEvaluateActivity, "图片处理失败，请重试", Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }).launch()

    }

    /**
     * Uploads the compressed file to control.UserInfoupload. Every callback dismisses the progress
     * dialog and posts its toast or list update to the main looper through a Handler.
     */
    private fun pushImg(imgPath: String) {
        myOkhttpRequest.pushImgRequest(
            this,
            control.UserInfoupload,
            imgPath,
            object : myOkhttpRequest.getResultCallBack {
                override fun onFailure(errMe: String) {
                    progressDialog!!.dismiss()
                    val handler = Handler(Looper.getMainLooper())
                    handler.post { Toast.makeText(this@OrderEvaluateActivity, errMe, Toast.LENGTH_SHORT).show() }
                }

                override fun onError(errMe: String) {
                    progressDialog!!.dismiss()
                    val handler = Handler(Looper.getMainLooper())
                    handler.post { Toast.makeText(this@OrderEvaluateActivity, errMe, Toast.LENGTH_SHORT).show() }
                }

                override fun <T : Any?> onResponse(response: T) {
                    progressDialog!!.dismiss()
                    val bean = response.toString()
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        // The response's toString becomes the row's pingluntupian, which both
                        // submit methods send as pic.
                        pinPingJiaAdapter!!.list!!.get(position)!!.pingluntupian=bean
                        pinPingJiaAdapter!!.notifyDataSetChanged()

                    }
                }

            })
    }


    /**
     * Submits mall orders. Each adapter row becomes an EvaluateBean holding commodityId, content,
     * the score converted with toInt, the order id and the photo string. The body looks like
     * {"evaluateCommentShop":[...],"expressScore":5.0}. It carries neither storeId nor
     * attitudeScore, so the store bar's value is not sent.
     */
    private fun QueRenPingJia() {
        progressDialog!!.show()
        val bean2: HashMap<String, Any?> = HashMap()
        var list3 = ArrayList<EvaluateBean>()
        for (goodsbean1 in pinPingJiaAdapter!!.list){
            val  bean = EvaluateBean()
            bean.setBeEvaluateId(goodsbean1.commodityId)
            bean.setContent(goodsbean1.content)
            bean.setScore(goodsbean1.score.toInt())
            bean.setOrderId(this.bean!!.id)
            bean.setPic(goodsbean1.pingluntupian)
            list3.add(bean)
        }
        bean2.put("evaluateCommentShop",list3)
        bean2.put("expressScore",wuliufuwu)
        myOkhttpRequest.postJsonRequest(
            this,
            control.shopAdd,
            Gson().toJson(bean2),
            object : myOkhttpRequest.getResultCallBack {
                override fun onFailure(errMe: String) {
                    progressDialog!!.dismiss()
                    val handler = Handler(Looper.getMainLooper())
                    handler.post { Toast.makeText(this@OrderEvaluateActivity, errMe, Toast.LENGTH_SHORT).show() }
                }

                override fun onError(errMe: String) {
                    progressDialog!!.dismiss()
                    val handler = Handler(Looper.getMainLooper())
                    handler.post { Toast.makeText(this@OrderEvaluateActivity, errMe, Toast.LENGTH_SHORT).show() }
                }

                override fun <T : Any?> onResponse(response: T) {
                    progressDialog!!.dismiss()
                    val handler = Handler(Looper.getMainLooper())
                    // The success toast and finish() run on the main thread, and the screen closes
                    // only after the server has responded.
                    handler.post {
                        Toast.makeText(this@OrderEvaluateActivity, "提交成功", Toast.LENGTH_SHORT).show()
                        finish()
                    }

                }

            }
        )

    }

    /**
     * Submits non-mall orders with the same item list and expressScore, plus storeId and
     * attitudeScore, to the same control.shopAdd endpoint. Example: delivery set to 3 and the
     * store bar left untouched gives expressScore 3.0 and attitudeScore 5.0.
     */
    private fun commitShangPu() {
        progressDialog!!.show()
        val bean2: HashMap<String, Any?> = HashMap()
        var list3 = ArrayList<EvaluateBean>()
        for (goodsbean1 in pinPingJiaAdapter!!.list){
            val  bean = EvaluateBean()
            bean.setBeEvaluateId(goodsbean1.commodityId)
            bean.setContent(goodsbean1.content)
            bean.setScore(goodsbean1.score.toInt())
            bean.setOrderId(this.bean!!.id)
            bean.setPic(goodsbean1.pingluntupian)
            list3.add(bean)
        }
        bean2.put("evaluateCommentShop",list3)
        bean2.put("expressScore",wuliufuwu)
        // storeId comes from the parsed order bean, so this path depends on the "data" JSON
        // carrying it.
        bean2.put("storeId",bean!!.storeId)
        bean2.put("attitudeScore",yaodianfuwu)
        myOkhttpRequest.postJsonRequest(
            this,
            control.shopAdd,
            Gson().toJson(bean2),
            object : myOkhttpRequest.getResultCallBack {
                override fun onFailure(errMe: String) {
                    progressDialog!!.dismiss()
                    val handler = Handler(Looper.getMainLooper())
                    handler.post { Toast.makeText(this@OrderEvaluateActivity, errMe, Toast.LENGTH_SHORT).show() }
                }

                override fun onError(errMe: String) {
                    progressDialog!!.dismiss()
                    val handler = Handler(Looper.getMainLooper())
                    handler.post { Toast.makeText(this@OrderEvaluateActivity, errMe, Toast.LENGTH_SHORT).show() }
                }

                override fun <T : Any?> onResponse(response: T) {
                    progressDialog!!.dismiss()
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        Toast.makeText(this@OrderEvaluateActivity, "提交评价成功", Toast.LENGTH_SHORT).show()
                        finish()
                    }

                }

            }
        )

    }
}
