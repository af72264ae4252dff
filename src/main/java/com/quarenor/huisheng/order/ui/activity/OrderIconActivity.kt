/*
 * Lets the user file a refund or after-sales request for one order and attach up to three proof
 * images. The order arrives as JSON in the "data" extra. initData shows its amount and
 * commodities, then asks the presenter for any earlier refund detail, whose reason, note and
 * images prefill the form. Images go from the picker or camera through onActivityResult, Luban
 * compression in yaSuo and the presenter upload to pushImgCallBack, which appends the returned
 * server path to ImgPathList. That list is shared state: the three image slots, previews,
 * long-click deletion and both submit paths index into it, so slot i must show ImgPathList[i].
 */
package com.quarenor.huisheng.order.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.collection.ArrayMap
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.adapter.UserHeadImgDialog
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.dialog.DeleteDialog
import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.entity.orderentity.OrderIconBean
import com.quarenor.huisheng.common.entity.orderentity.RefundDetailEntity
import com.quarenor.huisheng.common.entity.orderentity.RefundEntity
import com.quarenor.huisheng.common.imgutils.EasyGlide
import com.quarenor.huisheng.common.ui.activity.PreiviewImgActivity
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.common.utils.FileUtils
import com.quarenor.huisheng.common.utils.ListViewCeLiang
import com.quarenor.huisheng.common.utils.TImeUtils
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.order.R
import com.quarenor.huisheng.order.dagger.ModuleProvider
import com.quarenor.huisheng.order.dagger.component.DaggerOrderIconComponent
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IOrderIconPresenter
import com.quarenor.huisheng.order.mvp.view.IOrderIconView
import com.quarenor.huisheng.order.ui.adapter.IconSelectAdapter
import com.quarenor.huisheng.order.ui.dialog.ServiceSelectDialog
import com.quarenor.huisheng.order.utils.InitData

import java.io.File

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_icon_order.*

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Acts as its own click, long-click and presenter-view listener; each IOrderIconPresenter result
 * lands in one of the override callbacks below.
 */
class OrderIconActivity : ApplyBaseActivity(), View.OnClickListener, View.OnLongClickListener, IOrderIconView {
    /**
     * Asks for confirmation, then removes the slot's entry from ImgPathList by position (img1 is
     * 0, img2 is 1, img3 is 2). For example, with paths [a,b,c], deleting img1 leaves [b,c]: img1
     * shows b, img2 shows c, img3 hides and addImg reappears.
     */
    override fun onLongClick(v: View): Boolean {

        val dialog = DeleteDialog(this)
        dialog.setTitle("是否删除该图片?")
        when (v.id) {
            R.id.img1 -> {
                dialog.setResultData(object : DeleteDialog.ResultData {
                    override fun delete() {
                        ImgPathList.removeAt(0)
                        img1.visibility = View.GONE
                        // Hiding the slot alone would leave later slots out of step with list
                        // indices, so showImgs re-lays out all three from the list.
                        showImgs()
                        dialog.dismissList()
                    }

                })
                dialog.showList()
            }
            R.id.img2 -> {
                dialog.setResultData(object : DeleteDialog.ResultData {
                    override fun delete() {
                        ImgPathList.removeAt(1)
                        img2.visibility = View.GONE
                        showImgs()
                        dialog.dismissList()
                    }

                })
                dialog.showList()
            }

            R.id.img3 -> {
                dialog.setResultData(object : DeleteDialog.ResultData {
                    override fun delete() {
                        ImgPathList.removeAt(2)
                        img3.visibility = View.GONE
                        showImgs()
                        dialog.dismissList()
                    }

                })
                dialog.showList()
            }
        }
        // Returning true consumes the long press, so the ordinary click that opens the preview
        // does not also fire.
        return true
    }

    /**
     * Redraws the three slots from ImgPathList alone. Slot i shows control.ImgURl plus path i when
     * i is below the list size and is hidden otherwise, so slot visibility matches the list length
     * after the call.
     */
    private fun showImgs() {
        for ((i, v) in listOf(img1, img2, img3).withIndex()) {
            if (i < ImgPathList.size) {
                v.visibility = View.VISIBLE
                Glide.with(this).applyDefaultRequestOptions(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(24)
                    )
                ).load(control.ImgURl + ImgPathList[i])
                    .into(v)
            } else {
                v.visibility = View.GONE
            }
        }
        // The add button shows only while fewer than three paths are held, which caps attachments
        // at three from the UI.
        addImg.visibility = if (ImgPathList.size < 3) View.VISIBLE else View.GONE
    }

    /**
     * Selects the submit route in onClick: 0 sends an Alipay refund request through the presenter,
     * and any other value posts directly to orderUpdate. It is read from the "status" extra and
     * defaults to 0.
     */
    var status: Int = 0

    /**
     * Server-relative paths of uploaded proof images, kept in slot order. Display prefixes them
     * with control.ImgURl, while both submit paths send them unprefixed and comma-joined.
     */
    private var ImgPathList: ArrayList<String> = ArrayList<String>()
    /**
     * The order being refunded, parsed from the "data" extra in initView and replaced when the
     * selection screen returns result 119. Most methods dereference it with !!, so it must be set
     * before initData.
     */
    var bean: CommitOrderParamentBean? = null
    var adapter: IconSelectAdapter? = null
    /**
     * Reason picker for fuwutuikuanBt; serviceDialog is a separate picker for the refund type
     * shown in tv_service. Each is built on its first tap and reused afterwards.
     */
    var dialog: ServiceSelectDialog? = null
    var serviceDialog: ServiceSelectDialog? = null
    /**
     * Image source chooser, created anew on each permitted addImg tap; the camera and Album
     * branches of onClick dismiss it.
     */
    var imgDialog: UserHeadImgDialog? = null

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_icon_order)
    }

    /**
     * Filled by initMvp through the Dagger component. getRefundDetail in initData calls it, so
     * injection has to run before initData.
     */
    @Inject
    lateinit var mOrderIconPresenter: IOrderIconPresenter

    override fun initMvp() {
        super.initMvp()
        DaggerOrderIconComponent.builder().baseAppComponent(ComponentHolder.getAppComponent()).orderIconModule(ModuleProvider.getInstance().provideOrderIconModule(this)).build().inject(this)
    }

    /**
     * Parses the order JSON with a TypeToken and wires the listeners; only the three image views
     * get long-click handling, which is used for deletion.
     */
    override fun initView() {
        bean = Gson().fromJson(
            intent.getStringExtra("data"),
            object : TypeToken<CommitOrderParamentBean>() {}.type
        )
        status = intent.getIntExtra("status",0)
        fuwutuikuanBt.setOnClickListener(this)

        ll_left_new.setOnClickListener(this)
        commitBt.setOnClickListener(this)
        rightImg.setOnClickListener(this)
        qitaBt.setOnClickListener(this)
        addImg.setOnClickListener(this)
        img1.setOnClickListener(this)
        img2.setOnClickListener(this)
        img3.setOnClickListener(this)
        tv_service.setOnClickListener(this)
        img1.setOnLongClickListener(this)
        img2.setOnLongClickListener(this)
        img3.setOnLongClickListener(this)
    }

    /**
     * Both amount lines show the same total from InitData.AllOrderPharmPrc, so the requested
     * amount starts equal to the stated maximum. ListViewCeLiang.SetListHigh is called only when
     * the order has more than one commodity, and the closing getRefundDetail call starts the
     * prefill.
     */
    override fun initData() {
        titleNameTv.text = "申请退款"
        shijianTv.text = TImeUtils.InitTime("" + System.currentTimeMillis())
        EasyGlide.loadImage(rightImg, this, R.mipmap.icon_more_hei)
        tuiKuanPreTv.text = "退款金额：¥" + InitData.AllOrderPharmPrc(bean!!)
        keTuiPreTv.text = "最多可退 ¥" + InitData.AllOrderPharmPrc(bean!!)
        adapter = IconSelectAdapter(this)
        adapter!!.list = bean!!.orderCommodityList

        dataList.adapter = adapter


        if (bean!!.orderCommodityList.size > 1) {
            ListViewCeLiang.SetListHigh(dataList, 2)
        }

        getRefundDetail()
    }


    /**
     * Requests earlier refund data keyed by the order id; the answer arrives in
     * getRefundDetailCallBack.
     */
    private fun getRefundDetail() {
        val map = ArrayMap<String, String>()
        map["orderId"] = bean!!.id


        mOrderIconPresenter.getRefundDetail(map)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_left_new -> {
                finish()
            }
            R.id.rightImg -> {
                // Toggles morePopup: a tap while it is showing closes it, otherwise it opens
                // anchored to the tapped icon with zero offset.
                if (morePopup!!.isShow())
                    morePopup!!.dismiss()
                else
                    morePopup!!.show(v, 0, 0)
            }

            R.id.commitBt -> {
                if(status == 0){//支付宝退款
                    alipayRefundQuest()

                }else{
                    commitOrder()

                }
            }


            // Opens the item selection screen with the current order; onActivityResult handles its
            // reply when the result code is 119.
            R.id.qitaBt -> {
                val intent = Intent(this, OrderIconSelectListActivity::class.java)
                intent.putExtra("data", Gson().toJson(bean))
                startActivityForResult(intent, 119)
            }

            R.id.tv_service -> {
                // Built on the first tap from the refundServiceList options via InitData.init,
                // with the current text passed along. The choice replaces tv_service's text, which
                // alipayRefundQuest later turns into isReturn.
                if (serviceDialog==null){
                    serviceDialog =  ServiceSelectDialog(this)
                    serviceDialog!!.setDialogLayout(object : ServiceSelectDialog.ResultData {
                        override fun data(data: String) {
                            tv_service.text = data
                        }

                    }, InitData.init(resources.getStringArray(R.array.refundServiceList),tv_service.text.toString()))
                }
                serviceDialog!!.showList()
            }

            R.id.fuwutuikuanBt -> {
                // Because the dialog is cached, the distributionMode check runs only on the first
                // tap. Orders in mode "3.0" pass only the current trimmed button text, while other
                // orders get the ServiceListOther options through InitData.init.
                if (dialog == null) {
                    dialog = ServiceSelectDialog(this)
                    if ("3.0" == bean!!.distributionMode) {
                        dialog!!.setDialogLayout(object : ServiceSelectDialog.ResultData {
                            override fun data(data: String) {
                                fuwutuikuanBt.text = data
                            }

                        }, fuwutuikuanBt.text.toString().trim())
                    } else {
                        dialog!!.setDialogLayout(object : ServiceSelectDialog.ResultData {
                            override fun data(data: String) {
                                fuwutuikuanBt.text = data
                            }

                        }, InitData.init(resources.getStringArray(R.array.ServiceListOther),fuwutuikuanBt.text.toString()))
                    }
                }

                dialog!!.showList()
            }
            R.id.addImg -> {
                Request()
            }
            // Both sources close the chooser right after launching. The album pick uses request
            // code 20, which onActivityResult matches.
            R.id.camera -> {
                startCamera()
                imgDialog!!.dismissList()

            }
            R.id.Album -> {
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = "image/*"
                startActivityForResult(intent, 20)
                imgDialog!!.dismissList()

            }
            // Each slot previews its own entry of ImgPathList; position is 0 in all three cases
            // because a single URL is passed.
            R.id.img1 -> {
                var intent = Intent(this, PreiviewImgActivity::class.java)
                intent.putExtra("position", 0)
                intent.putExtra("url", control.ImgURl + ImgPathList[0])
                startActivity(intent)
            }
            R.id.img2 -> {
                var intent = Intent(this, PreiviewImgActivity::class.java)
                intent.putExtra("position", 0)
                intent.putExtra("url", control.ImgURl + ImgPathList[1])
                startActivity(intent)
            }
            R.id.img3 -> {

                var intent = Intent(this, PreiviewImgActivity::class.java)
                intent.putExtra("position", 0)
                intent.putExtra("url", control.ImgURl + ImgPathList[2])
                startActivity(intent)
            }
        }
    }

    /**
     * On Android 6.0 and later without storage permission, storage and camera are requested under
     * code 1 and this tap shows no chooser. Once storage is granted, or on older versions, a fresh
     * chooser opens.
     */
    private fun Request() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                != PackageManager.PERMISSION_GRANTED
            ) {

                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ), 1
                )
            } else {

                imgDialog = UserHeadImgDialog(this)
                imgDialog!!.showList()
            }
        } else {

            imgDialog = UserHeadImgDialog(this)
            imgDialog!!.showList()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // A result code of 119 carries updated order JSON. The adapter list is rebuilt from it by
        // InitData.getOrderSelectList, and notifyDataSetInvalidated makes the list redraw.
        if (resultCode == 119) {
            bean = Gson().fromJson(
                data!!.getStringExtra("data"),
                object : TypeToken<CommitOrderParamentBean>() {}.type
            )
            adapter!!.list = InitData.getOrderSelectList(bean!!)
            adapter!!.notifyDataSetInvalidated()
        }
        super.onActivityResult(requestCode, resultCode, data);
        var selectedImage: Uri?
        when (requestCode) {
            // Code 10 is the camera branch. On Android 10 and later the path comes from converting
            // getUri() with FileUtils.uriToFileQ; earlier versions use getMCameraImagePath(). The
            // stored path then feeds yaSuo.
            10 -> if (resultCode == Activity.RESULT_OK) {
                //调用系统相机拍照后使用下面代码
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (getUri() != null)
                        setImgPath(FileUtils.uriToFileQ(this, getUri()!!)?.absolutePath)
                } else {
                    setImgPath(getMCameraImagePath())
                }
                yaSuo()
            }
            // Code 20 is the album pick. On Android 10 and later the content URI is converted to a
            // file by FileUtils.uriToFileQ; earlier versions read the MediaStore DATA column from
            // the first cursor row.
            20 -> if (resultCode == Activity.RESULT_OK) {
                selectedImage = data!!.data
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (selectedImage != null)
                        setImgPath(FileUtils.uriToFileQ(this, selectedImage!!)?.absolutePath)
                } else {
                    var filePathColumn = arrayOf<String>(MediaStore.Images.Media.DATA);
                    var cursor = managedQuery(selectedImage, filePathColumn, null, null, null);
                    var columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    setImgPath(cursor.getString(columnIndex))
                }
                yaSuo()
            }
        }
    }


    /**
     * Compresses the image at getImgPath() with Luban, which leaves files under 50 KB
     * uncompressed, then uploads the result. The progress dialog opened in onStart stays up
     * through the upload. pushImgCallBack closes it after a successful upload, and onError closes
     * it here on a compression failure and shows a retry toast.
     */
    fun yaSuo() {
        Luban.with(this)
            .load(getImgPath())
            .ignoreBy(50)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    getProgressDialog()!!.show()
                }

                override fun onSuccess(file: File) {
                    Log.e("压缩后的地址", file.path)

                    pushImg(file.path)

                }

                override fun onError(e: Throwable) {
                    getProgressDialog()!!.dismiss()
                    Log.e("压缩异常", "-----err")
                    CustomToast.showToast("图片处理失败，请重试")
                    e.printStackTrace()

                }
            }).launch();
    }

    /**
     * 上传图片
     */
    private fun pushImg(imgPath: String) {
        // The presenter reports the stored server path back through pushImgCallBack.
        mOrderIconPresenter.pushImg(imgPath)
    }


    /**
     * 申请支付宝退款
     */
    private fun alipayRefundQuest(){
        // The checks run in order and stop at the first failure with a toast: a reason other than
        // the placeholder text, then a non-empty note, then at least one image. isReturn is "0"
        // when the type text is exactly 退款 and "1" otherwise.
        val map = ArrayMap<String, String>()
        map["type"] = "${bean!!.modeOfPayment}"
        map["orderNo"] = bean!!.orderNum
        map["isReturn"] = if (tv_service.text == "退款") "0" else "1"
        if (!(fuwutuikuanBt.text.toString().trim().isNotEmpty() && fuwutuikuanBt.text.toString() != "请选择退款原因")) {
            CustomToast.showToast("请填写退款原因")
            return
        }

        map["refundReason"] = fuwutuikuanBt.text.toString().trim()

        if (!(remakeEt.text.toString().trim().isNotEmpty())) {
            CustomToast.showToast("请填写退款说明")
            return
        }

        map["instruction"] = remakeEt.text.toString().trim()

        if (!(ImgPathList.size > 0)) {
            CustomToast.showToast("请上传凭证")
            return
        }
        // Joins the paths with commas and drops the trailing one, so [a.jpg, b.jpg] becomes
        // "a.jpg,b.jpg," and then "a.jpg,b.jpg". The size check above keeps this from running on
        // an empty list.
        val sb = StringBuffer()
        for (path in ImgPathList)
            sb.append(path + ",")
        map["url"] = sb.toString().substring(0, sb.toString().length - 1)
        // The progress dialog opens only after validation passes; alipayRefundQuestCallBack closes
        // it on success.
        getProgressDialog()!!.show()

        mOrderIconPresenter.alipayRefundQuest(map)
    }



    /**
     * 提交售后申请
     */
    private fun commitOrder() {
        // Unlike alipayRefundQuest, this path checks only for images, and reason and note are sent
        // as typed. The dialog opens first, so the missing-image branch must close it before
        // returning.
        getProgressDialog()!!.show()
        // The record id comes from the OrderIconBean JSON in the "iconBean" extra, separate from
        // the order id taken from bean.
        val orderIconStr = intent.getStringExtra("iconBean")
        val orderIconBean =
            Gson().fromJson<OrderIconBean>(orderIconStr, object : TypeToken<OrderIconBean>() {}.type)
        val map = HashMap<String, String>()


        map["orderId"] = "" + bean!!.id
        map["id"] = orderIconBean.id

        map["refundReason"] = fuwutuikuanBt.text.toString().trim()

        map["instruction"] = remakeEt.text.toString().trim()

        if (!(ImgPathList.size > 0)) {
            getProgressDialog()!!.dismiss()
            CustomToast.showToast("请上传凭证")
            return
        }
        val sb = StringBuffer()
        for (path in ImgPathList)
            sb.append(path + ",")
        // Uses the same comma join as alipayRefundQuest; state is always sent as "1".
        map["url"] = sb.toString().substring(0, sb.toString().length - 1)
        map["state"] = "1"




        // All three callbacks close the progress dialog first and post their toast to the main
        // looper; only a response also finishes the screen.
        myOkhttpRequest.postRequest(
            this,
            control.orderUpdate,
            map,
            object : myOkhttpRequest.getResultCallBack {
                override fun onFailure(e: String) {
                    getProgressDialog()!!.dismiss()
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(this@OrderIconActivity, e, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(e: String) {
                    getProgressDialog()!!.dismiss()
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(this@OrderIconActivity, e, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun <T : Any?> onResponse(obj: T) {

                    getProgressDialog()!!.dismiss()
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(this@OrderIconActivity, "修改成功", Toast.LENGTH_SHORT).show()
                        finish()
                    }

                }

            })

    }

    /**
     * 上传图片成功的回调
     */
    override fun pushImgCallBack(data: String?) {
        // data must be non-null. The slot is chosen by current visibility rather than list size:
        // if img2 is visible the image goes to img3 and addImg hides, else if img1 is visible it
        // goes to img2, otherwise to img1. Because showImgs keeps visibility in step with the
        // list, the image lands in the first free slot and matches its new index.
        getProgressDialog()!!.dismiss()
        ImgPathList.add(data!!)
        when {
            img2.visibility == View.VISIBLE -> {
                img3.visibility = View.VISIBLE
                Glide.with(this).applyDefaultRequestOptions(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(24)
                    )
                ).load(control.ImgURl + data)
                    .into(img3)
                addImg.visibility = View.GONE
            }
            img1.visibility == View.VISIBLE -> {
                img2.visibility = View.VISIBLE
                Glide.with(this).applyDefaultRequestOptions(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(24)
                    )
                ).load(control.ImgURl + data)
                    .into(img2)
            }
            else -> {
                img1.visibility = View.VISIBLE
                Glide.with(this).applyDefaultRequestOptions(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(24)
                    )
                ).load(control.ImgURl + data)
                    .into(img1)
            }
        }
    }

    /**
     * 退款申请成功的回调
     */
    override fun alipayRefundQuestCallBack(data: RefundEntity) {
        // Opens the status screen with the order JSON and closes this one, so going back skips the
        // form.
        getProgressDialog()!!.dismiss()
        CustomToast.showToast("申请退款成功!")

        startActivity(Intent(this, OrderIconStatusActivity::class.java).apply {
            putExtra("data",Gson().toJson(bean))
        })

        finish()

    }

    /**
     * 退款详情回调
     */
    override fun getRefundDetailCallBack(data: RefundDetailEntity) {
        // Only the first detail entry is used, and an empty result leaves the form unchanged.
        // isReturn 1 selects 退款退货; any other value selects 退款.
        getProgressDialog()!!.dismiss()
        if (!(data.size > 0))
            return
        val item = data[0]
        if (item.isReturn == 1) {
            tv_service.text = "退款退货"
        } else {
            tv_service.text = "退款"
        }
        fuwutuikuanBt.text = item.refundReason
        remakeEt.setText(item.instruction)
        // The stored url is split on commas and re-added to ImgPathList, so resubmitting keeps
        // earlier images; empty entries (an empty url) add none. Index 1 goes to img2 and index 2
        // goes to img3. Any other index, including 0, loads into img1.
        for ((i, path) in item.url.split(",").filter { it.isNotEmpty() }.withIndex()) {
            ImgPathList.add(path)
            when {
                i == 2 -> {
                    img3.visibility = View.VISIBLE
                    Glide.with(this).applyDefaultRequestOptions(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(24)
                        )
                    ).load(control.ImgURl + path)
                        .into(img3)
                    addImg.visibility = View.GONE
                }
                i == 1 -> {
                    img2.visibility = View.VISIBLE
                    Glide.with(this).applyDefaultRequestOptions(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(24)
                        )
                    ).load(control.ImgURl + path)
                        .into(img2)
                }
                else -> {
                    img1.visibility = View.VISIBLE
                    Glide.with(this).applyDefaultRequestOptions(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(24)
                        )
                    ).load(control.ImgURl + path)
                        .into(img1)
                }
            }
        }
    }

}
