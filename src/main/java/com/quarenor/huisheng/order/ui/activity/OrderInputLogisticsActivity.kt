/*
 * Lets the user enter the courier details for a return, attach up to three photos and post the
 * update to the server. initData parses the order and refund entries passed as JSON intent extras.
 * Photos come from the camera (request 10) or the gallery (request 20) and pass through
 * onActivityResult into yaSuo for compression. pushImg then uploads each photo and records the
 * returned URL in pic. commitOrder sends the form fields, the first refund entry's data and pic in
 * one POST, and closes the screen on success.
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
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.adapter.UserHeadImgDialog
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.entity.orderentity.OrderIconBean
import com.quarenor.huisheng.common.utils.FileUtils
import com.quarenor.huisheng.common.utils.ListViewCeLiang
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.order.R
import com.quarenor.huisheng.order.ui.adapter.OrderIconInputAdapter
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class OrderInputLogisticsActivity : ApplyBaseActivity(), View.OnClickListener {
    /**
     * Order parsed from the "data" extra; its orderCommodityList feeds the list adapter.
     */
    var bean: CommitOrderParamentBean? = null

    /**
     * First element of orderIconBeanList; commitOrder reads its id, instruction, refund reason,
     * money, order and user fields.
     */
    var orderIconBean: OrderIconBean? = null
    var orderIconBeanList:ArrayList<OrderIconBean>? = null


    /**
     * Created anew on each addImg tap; the camera and Album branches call dismissList on it with
     * !!, so they expect a dialog to exist already.
     */
    var dialog: UserHeadImgDialog? = null;
    var adapter: OrderIconInputAdapter? = null;


    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_order_input)
    }

    override fun initView() {
        findViewById<LinearLayout>(R.id.ll_left_new).setOnClickListener(this);
        findViewById<LinearLayout>(R.id.addImg).setOnClickListener(this)
        findViewById<TextView>(R.id.commitBt).setOnClickListener(this)

    }

    override fun initData() {
        findViewById<TextView>(R.id.titleNameTv).text = "填写退货物流"
        // Both extras are expected as JSON strings; bean and orderIconBeanList are dereferenced
        // with !! right after parsing.
        val data = getIntent().getStringExtra("data");
        val dataIcon = getIntent().getStringExtra("dataIcon");

        bean = Gson().fromJson<CommitOrderParamentBean>(
            data,
            object : TypeToken<CommitOrderParamentBean?>() {}.type
        )

        orderIconBeanList = Gson().fromJson<ArrayList<OrderIconBean>>(
            dataIcon,
            object : TypeToken<ArrayList<OrderIconBean>>() {}.type
        )

        // Only the first refund entry is used for submission; an empty list throws here.
        orderIconBean = orderIconBeanList!!.get(0);

        adapter =  OrderIconInputAdapter(this, bean!!.orderCommodityList)
        findViewById<ListView>(R.id.dataList).adapter = adapter;

        // With a single commodity the list keeps its layout height; with two or more, the ListView
        // is passed to ListViewCeLiang.SetListHigh with 2.
        if(bean!!.orderCommodityList.size > 1){
            ListViewCeLiang.SetListHigh(findViewById<ListView>(R.id.dataList), 2)
        }


    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_left_new -> {
                finish()
            }
            R.id.addImg -> {
                dialog = UserHeadImgDialog(this);
                dialog!!.showList();
            }
            // The photo taken here comes back to onActivityResult under request code 10.
            R.id.camera -> {
                //开启相机
                startCamera();
                dialog!!.dismissList();

            }
            R.id.Album -> {
                //开启相册
                val intent = Intent(Intent.ACTION_PICK).apply {
                    type = "image/*"
                }
                // Request code 20 marks a gallery pick in onActivityResult.
                startActivityForResult(intent, 20)
                dialog!!.dismissList();

            }
            R.id.commitBt -> {

                // The trim predicate strips spaces and all characters at or below U+0020 from both
                // ends, so a field holding only blanks counts as empty.
                val phone = findViewById<EditText>(R.id.phoneEt).text.toString().trim { it <= ' ' };
                val wuliugongsi = findViewById<EditText>(R.id.wuLiuEt).text.toString().trim { it <= ' ' };
                val danhao = findViewById<EditText>(R.id.danHaoEt).text.toString().trim { it <= ' ' };

                // Checks run in the order phone, courier company, tracking number; the first empty
                // field shows its toast and stops the submit.
                if(phone == "" || phone.length == 0){
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(wuliugongsi == "" || wuliugongsi.length == 0){
                    Toast.makeText(this, "物流公司不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(danhao == "" || danhao.length == 0){
                    Toast.makeText(this, "快递单号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                commitOrder(phone,wuliugongsi,danhao);
            }
        }

    }
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // On Android 10 and later the captured photo is read through the content URI from getUri
        // and turned into a File. Earlier versions use the camera file path directly.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                //适配android 10
                if (getUri() != null) {
                    val file: File? = FileUtils.uriToFileQ(this, getUri()!!);
                    setImgPath(file?.absolutePath);
                }
            }else{
                setImgPath(getMCameraImagePath());
            }
            yaSuo();
        }
        if (requestCode == 20 && resultCode == RESULT_OK) {
            val uri = data!!.data;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (uri != null) {
                    var file: File? = FileUtils.uriToFileQ(this, uri);
                    setImgPath(file?.absolutePath)
                }
            }else{
                // Below Android 10 the picked content URI is resolved to a filesystem path by
                // reading the MediaStore DATA column of the first row.
                val proj = arrayOf(MediaStore.Images.Media.DATA)
                val actualimagecursor = managedQuery(uri, proj, null, null, null)
                val actual_image_column_index = actualimagecursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                actualimagecursor.moveToFirst();
                setImgPath(actualimagecursor.getString(actual_image_column_index))
            }
            yaSuo(); //压缩图片

        }
    }

    /**
     * Compresses the image at getImgPath with Luban and hands the result to pushImg; files under
     * 50 KB are left uncompressed, since ignoreBy takes kilobytes. The progress dialog shown in
     * onStart stays open until pushImg's callbacks close it. On a compression error it is closed
     * here and a toast asks the user to retry.
     */
    fun yaSuo() {
        Luban.with(this).load(getImgPath())
            .ignoreBy(50)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    getProgressDialog()!!.show();
                }
                override fun onSuccess(file: File) {
                    Log.e("压缩后的地址", file.path);
                    pushImg(file.path);
                }

                override fun onError(e: Throwable) {
                    getProgressDialog()!!.dismiss();
                    Log.e("压缩异常","-----err");
                    Toast.makeText(this@OrderInputLogisticsActivity, "图片处理失败，请重试", Toast.LENGTH_SHORT).show();

                    e.printStackTrace();

                }

            })
            .launch();
    }

    /**
     * Comma-separated URLs of uploaded photos, in upload order, and empty until the first upload
     * succeeds. For example, uploads returning a, b and c give "a,b,c".
     */
    var pic = ""

    /**
     * 上传图片
     */
    private fun pushImg(imgPath: String) {
        // Uploads the compressed file to control.UserInfoupload, and the response object's string
        // form is taken as the image URL. Failure and error both close the dialog and show the
        // message on the main thread.
        myOkhttpRequest.pushImgRequest(this, control.UserInfoupload,
            imgPath, object: myOkhttpRequest.getResultCallBack {
                override fun onFailure(e: String) {
                    getProgressDialog()!!.dismiss();
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(this@OrderInputLogisticsActivity, e, Toast.LENGTH_SHORT).show();
                    }
                }

                override fun onError(e: String) {
                    getProgressDialog()!!.dismiss();

                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(this@OrderInputLogisticsActivity, e, Toast.LENGTH_SHORT).show();

                    }
                }

                override fun <T : Any?> onResponse(obj: T) {

                    getProgressDialog()!!.dismiss();
                    var url = obj.toString();
                    // The work is posted to the main looper so the view changes run on the UI
                    // thread, whichever thread delivers the callback.
                    Handler(Looper.getMainLooper()).post {

                        // Slots fill in the order img1, img2, img3, using visibility as the count.
                        // If img2 already shows, this is the third photo, so img3 is filled and
                        // addImg is hidden to stop further picks. Images load from control.ImgURl
                        // plus the returned URL with 24-pixel rounded corners.
                        if(findViewById<ImageView>(R.id.img2).visibility == View.VISIBLE){

                            findViewById<ImageView>(R.id.img3).visibility = View.VISIBLE;
                            Glide.with(this@OrderInputLogisticsActivity).applyDefaultRequestOptions(
                                RequestOptions.bitmapTransform(
                                    RoundedCorners(24)
                                )).load(control.ImgURl+url).into(findViewById<ImageView>(R.id.img3));
                            findViewById<LinearLayout>(R.id.addImg).visibility = View.GONE

                            pic = "$pic,$url"

                        }else{
                            if(findViewById<ImageView>(R.id.img1).visibility == View.VISIBLE){
                                findViewById<ImageView>(R.id.img2).visibility = View.VISIBLE;
                                Glide.with(this@OrderInputLogisticsActivity).applyDefaultRequestOptions(
                                    RequestOptions.bitmapTransform(
                                        RoundedCorners(24)
                                    )).load(control.ImgURl+url).into(findViewById<ImageView>(R.id.img2));
                                pic = "$pic,$url"
                            }else{
                                // The first photo replaces pic outright instead of appending, so
                                // the string never starts with a comma.
                                pic =url;
                                findViewById<ImageView>(R.id.img1).visibility = View.VISIBLE;
                                Glide.with(this@OrderInputLogisticsActivity).applyDefaultRequestOptions(
                                    RequestOptions.bitmapTransform(
                                        RoundedCorners(24)
                                    )).load(control.ImgURl+url).into(findViewById<ImageView>(R.id.img1));
                            }
                        }

                    }
                }

            });
    }

    /**
     * Builds the form map from the three validated inputs plus fields of orderIconBean, then posts
     * it to control.orderUpdate.
     */
    private fun commitOrder(phone:String, wuliugongsi:String, danhao:String) {
        getProgressDialog()!!.show()

        var map = HashMap<String, String>()
        map.put("courierCompany", wuliugongsi);
        map.put("courierNumber", danhao);
        map.put("id", orderIconBean!!.id);
        map.put("instruction", orderIconBean!!.instruction);
        // money, orderId and userId are turned into strings by concatenating them with an empty
        // string.
        map.put("money", ""+orderIconBean!!.money);
        map.put("orderId", ""+orderIconBean!!.orderId);
        map.put("phone", phone);
        map.put("refundReason", orderIconBean!!.refundReason);
        // This screen sends state as the fixed value "3".
        map.put("state", "3");
        // courierUrl is left out of the map entirely when no photo was uploaded.
        if(pic.length>0){
            map.put("courierUrl", pic);
        }

        map.put("userId", ""+orderIconBean!!.userId);


        myOkhttpRequest.postRequest(this, control.orderUpdate, map,object : myOkhttpRequest.getResultCallBack { 
            override fun onFailure(e: String) {
                getProgressDialog()!!.dismiss()

                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@OrderInputLogisticsActivity, e, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(e: String) {
                getProgressDialog()!!.dismiss()

                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@OrderInputLogisticsActivity, e, Toast.LENGTH_SHORT).show()
                }
            }

            // On success the toast and finish() run together on the main thread, closing the
            // screen once the server accepts the update.
            override fun <T : Any?> onResponse(obj: T) {
                getProgressDialog()!!.dismiss()

                Handler(Looper.getMainLooper()).post {

                    Toast.makeText(this@OrderInputLogisticsActivity, "提交成功", Toast.LENGTH_SHORT)
                        .show()
                    finish();
                }
            }
        })
    }
}
