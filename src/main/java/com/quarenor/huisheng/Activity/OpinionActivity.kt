/*
 * Runs a feedback screen where the user picks at most one preset reason from a list, types a
 * description, attaches photos and submits them together. Photos come from the camera or the
 * gallery through a dialog that opens only once storage permission is held. Each returned image is
 * resolved to a file path, compressed with Luban and uploaded, and the path the server returns is
 * appended to ImgPathList. Submission sends the selected reason and trimmed text as one content
 * field, plus the uploaded paths joined by commas. The yuanyin field and ImgPathList are shared
 * state filled by the list and upload callbacks and read when submitting.
 */
package com.quarenor.huisheng.Activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.adapter.UserHeadImgDialog
import com.quarenor.huisheng.common.adapter.UserInfoDialogAdapter
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.ui.activity.PreiviewImgActivity
import com.quarenor.huisheng.common.utils.FileUtils
import com.quarenor.huisheng.common.utils.ListViewCeLiang
import com.quarenor.huisheng.common.utils.SoftKeyBoardListener
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.Control.AppConfig
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.common.widget.LayoutSelectImgView
import com.quarenor.huisheng.order.utils.InitData

import java.io.File

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class OpinionActivity : ApplyBaseActivity(), View.OnClickListener {
    /**
     * Name of the currently selected preset reason, or empty when none is selected; it becomes the
     * prefix of the submitted content.
     */
    private var yuanyin=""
   private lateinit var dialogAdapter: UserInfoDialogAdapter
    private lateinit var dialog: UserHeadImgDialog
    /**
     * Server-side paths returned by each successful upload, in upload order; preview taps prefix
     * them with control.ImgURl and submission joins them with commas.
     */
    var ImgPathList:ArrayList<String> = ArrayList()
    private var pathList:ArrayList<String>?= null

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.store_activity_opinion)
    }

    override fun initView() {
       findViewById<TextView>(R.id.titleNameTv).text = "意见反馈"
        findViewById<ImageView>(R.id.rightImg).background= ContextCompat.getDrawable(this,R.mipmap.icon_more_hei)
        findViewById<EditText>(R.id.yuanyinEt).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // The counter counts trimmed characters, so typing "  ab " shows 2/200.
                findViewById<TextView>(R.id.jishuTv).text = s.toString().trim().length.toString()+"/200"
            }
        })
        findViewById<LinearLayout>(R.id.leftImg).setOnClickListener(this)
        findViewById<TextView>(R.id.startLoginBt).setOnClickListener(this)
        // Tapping the add slot of the image picker view goes through the permission check in
        // Request before the source dialog appears.
        findViewById<LayoutSelectImgView>(R.id.selectView).setAddOnclick(object : LayoutSelectImgView.AddOnclick {
            override fun add() {
              Request()
            }
        })

    }

    override fun initData() {
        pathList = ArrayList()
        val contentArray =  resources.getStringArray(R.array.opinionList);
        val list_temp = InitData.init(contentArray, "哈哈")
       dialogAdapter = UserInfoDialogAdapter(this,list_temp)
        findViewById<ListView>(R.id.opinionList).adapter = dialogAdapter
        ListViewCeLiang.SetListHigh(findViewById(R.id.opinionList), dialogAdapter.list.size)
        // Keeps at most one reason selected, and tapping the selected row clears it. yuanyin
        // holds the selected row's name and is emptied when that row is cleared.
        findViewById<ListView>(R.id.opinionList).setOnItemClickListener { parent, view, position, id ->
            for(i in dialogAdapter.list.indices){
               if(i==position){
                   if(dialogAdapter.list[i].isSelect){
                       dialogAdapter.list[i].isSelect=false
                       yuanyin=""
                   }else{
                       dialogAdapter.list[i].isSelect=true
                       yuanyin= dialogAdapter.list[position].name
                   }
               }else{
                   dialogAdapter.list[i].isSelect=false
               }
            }
            dialogAdapter.notifyDataSetChanged()
        }
        SoftKeyBoardListener.setListener(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                // The keyboard height is also stored in AppConfig.KeyHeight, a value kept outside
                // this screen.
                AppConfig.KeyHeight=height
                var params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,height
                )
                // downLayout is grown to the keyboard's height so the content above it can scroll
                // clear of the keyboard; for a 700 px keyboard the spacer becomes 700 px tall.
                findViewById<LinearLayout>(R.id.downLayout).layoutParams=params
                // Scrolling and refocusing the input wait 300 ms rather than running at once, so
                // they act after the spacer's new height has been laid out.
                Handler(Looper.getMainLooper()).postDelayed({
                    findViewById<ScrollView>(R.id.scrollable).fullScroll(ScrollView.FOCUS_DOWN)
                    findViewById<EditText>(R.id.yuanyinEt).requestFocus()
                },300)
            }

            override fun keyBoardHide(height: Int) {
                var params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // On hide the spacer returns to wrap-content height and the view scrolls to the
                // bottom again.
                findViewById<LinearLayout>(R.id.downLayout).layoutParams=params
                findViewById<ScrollView>(R.id.scrollable).fullScroll(ScrollView.FOCUS_DOWN)
            }

        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The camera and Album branches use the lateinit dialog field, which is assigned only
            // in Request or onRequestPermissionsResult, so they rely on the dialog having been
            // created there first.
            R.id.camera ->{
                startCamera()
                dialog.dismissList()
            }

            R.id.Album -> {
                //相册
                val intent2 = Intent(Intent.ACTION_PICK)
                intent2.type = "image/*"
                // Request code 20 marks a gallery pick and is handled in onActivityResult.
                startActivityForResult(intent2, 20)
                dialog.dismissList()
            }
            // Each image slot opens a preview of the matching entry in ImgPathList, built as
            // control.ImgURl plus the stored server path.
            R.id.img1 ->{
                ImgPathList?.let {
                    if(it.size!=0){
                        val intent = Intent(this, PreiviewImgActivity::class.java)
                        intent.putExtra("position", 0);
                        intent.putExtra("url", control.ImgURl+ImgPathList!![0]);
                        startActivity(intent);
                    }
                }
            }
            R.id.img2 ->{
                ImgPathList?.let {
                    if(it.size!=0){
                        val intent = Intent(this, PreiviewImgActivity::class.java)
                        intent.putExtra("position", 0);
                        intent.putExtra("url", control.ImgURl+ImgPathList!![1]);
                        startActivity(intent);
                    }
                }
            }
            R.id.img3 ->{
                ImgPathList?.let {
                    if(it.size!=0){
                        val intent = Intent(this, PreiviewImgActivity::class.java)
                        intent.putExtra("position", 0);
                        intent.putExtra("url", control.ImgURl+ImgPathList!![2]);
                        startActivity(intent);
                    }
                }
            }
            com.quarenor.huisheng.inquiry.R.id.leftImg -> {
                finish()
            }
            // Submission is blocked only when the typed text is blank after trimming; a selected
            // reason alone is not enough.
            R.id.startLoginBt ->{
                val edit:EditText=findViewById<EditText>(R.id.yuanyinEt)
                if(edit.text.toString().trim()==""){
                    Toast.makeText(this,"反馈原因不能为空!",Toast.LENGTH_SHORT).show()
                }else{
                    PushOpinion()
                }
            }
        }
    }

    /**
     * Both branches first store a local file path through setImgPath and then call yaSuo, which
     * compresses whatever getImgPath returns, so the path must be set before compression starts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //相机
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            // From API 29 the content URI is turned into a file by FileUtils.uriToFileQ, and a
            // failed conversion stores null; older versions use mCameraImagePath directly.
            if (Build.VERSION.SDK_INT>=29){
                getUri()?.let {
                    var pic_file = FileUtils.uriToFileQ(this, it);
                    if (pic_file != null) {
                        setImgPath(pic_file.absolutePath);
                    }else{
                        setImgPath(null)
                    }
                };
            }else{
                setImgPath(mCameraImagePath);
            }
            yaSuo()
        }
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            //获取照片路径
            var uri :Uri?= data!!.data;
            if (Build.VERSION.SDK_INT>=29){
                uri?.let { uri ->
                    var pic_file = FileUtils.uriToFileQ(this, uri);
                    if (pic_file != null) {
                        setImgPath(pic_file.absolutePath);
                    }else{
                        setImgPath(null)
                    }
                }
            }else{
                // Before API 29 the gallery URI is resolved through the MediaStore DATA column,
                // which holds the file path on those versions.
                var cursor = managedQuery(uri, arrayOf(MediaStore.Images.Media.DATA),null, null, null);
                var column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                setImgPath(cursor.getString(column_index));
            }
            yaSuo()
        }
    }

    /**
     * Compresses the picked image with Luban, leaving images of 50 KB or less uncompressed, and
     * hands the resulting file to pushImg. The progress dialog opened in onStart stays up through
     * the upload and is closed by pushImg's callbacks or by onError here.
     */
    fun yaSuo(){
        Luban.with(this)
            .load(getImgPath())                           //传入要压缩的图片
            .ignoreBy(50)                                  //忽略不压缩图片的大小
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    progressDialog!!.show();
                }
                override fun onSuccess(file: File) {
                    Log.e("压缩后的地址",file.path)
                    pushImg(file.path)
                }
                override fun onError(e: Throwable ) {
                    progressDialog!!.dismiss()
                    Log.e("压缩异常", "-----err")
                    e.printStackTrace()
                }
            }).launch()    //启动压缩
    }

    /**
     * Uploads one compressed file to control.UserInfoupload. On success the response, converted
     * with toString, is appended as the next entry of ImgPathList and the picker view is redrawn
     * with the whole list. Failures and errors only log and close the progress dialog, so the list
     * is left unchanged.
     */
    private fun pushImg(fileImg:String){
        progressDialog!!.show()
        myOkhttpRequest.pushImgRequest(this, control.UserInfoupload, fileImg,object :myOkhttpRequest.getResultCallBack{
            override fun <T> onResponse(obj: T) {
                progressDialog!!.dismiss()
                ImgPathList.add(obj.toString())
                // The view update is posted to the main looper so it runs on the UI thread
                // whichever thread delivers the callback.
                Handler(Looper.getMainLooper()).post {
                    findViewById<LayoutSelectImgView>(R.id.selectView).setImgPathList(ImgPathList)
                }
            }

            override fun onFailure(e: String) {
                Log.e("图片上传失败",e.toString())
                progressDialog!!.dismiss()
            }

            override fun onError(e: String) {
                Log.e("图片上传错误",e.toString())
                progressDialog!!.dismiss()
            }
        })
    }

    private fun PushOpinion(){
        progressDialog!!.show()
        val map: MutableMap<String, String> = HashMap()
        // content joins reason and text with a comma, so reason "A" with text "slow app" gives
        // "A,slow app", and with no reason selected it gives ",slow app".
        map["content"] =yuanyin+","+ findViewById<EditText>(R.id.yuanyinEt).text.toString().trim()
        var sb=StringBuilder()
        // pic holds the uploaded paths separated by commas with no trailing comma, so ["a.jpg",
        // "b.jpg"] gives "a.jpg,b.jpg"; with no uploads it is empty.
        for (i in ImgPathList.indices){
            sb.append(ImgPathList[i])
            if(i!=ImgPathList.size-1){
                sb.append(",")
            }
        }
        map["pic"]=sb.toString()
        myOkhttpRequest.postRequest(this, control.UserOpinionAdd, map, object : myOkhttpRequest.getResultCallBack {
            override fun onFailure(e: String) {
                progressDialog!!.dismiss()
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@OpinionActivity,e,Toast.LENGTH_SHORT).show()
                }
            }

            // Only a successful response closes the screen; failures and errors leave it open and
            // show the message, and onError also clears the typed text.
            override fun <T> onResponse(obj: T) {
                progressDialog!!.dismiss()
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@OpinionActivity,"反馈成功!",Toast.LENGTH_SHORT).show()
                    finish()
                }
            }

            override fun onError(e: String) {
                progressDialog!!.dismiss()
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@OpinionActivity,e,Toast.LENGTH_SHORT).show()
                    findViewById<EditText>(R.id.yuanyinEt).setText("")
                }
            }
        })
    }

    /**
     * On API 23 and later the source dialog opens only if write-storage permission is already
     * granted. Otherwise both storage and camera permissions are requested with code 1, and the
     * dialog is opened from onRequestPermissionsResult. Below API 23 permissions are granted at
     * install, so the dialog opens directly.
     */
    private fun Request(){
        if (Build.VERSION.SDK_INT >= 23) {
            val REQUEST_EXTERNAL_STORAGE = 1
            val PERMISSIONS_STORAGE = arrayOf(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA"
            )
            val permission = ContextCompat.checkSelfPermission(
                this,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
                )
            }else{
                dialog =  UserHeadImgDialog(this)
                dialog!!.showList()
            }
        }else {
            dialog =  UserHeadImgDialog(this)
            dialog!!.showList()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first entry is checked, and only when it is the write-storage permission, so
        // the camera permission's result does not decide whether the dialog opens.
        if(permissions.isNotEmpty() && grantResults.isNotEmpty() && permissions[0] =="android.permission.WRITE_EXTERNAL_STORAGE"){
            if(grantResults[0]== PackageManager.PERMISSION_GRANTED){
                dialog =  UserHeadImgDialog(this)
                dialog!!.showList()
                Toast.makeText(this,"已授权",Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this,"授权失败",Toast.LENGTH_SHORT).show();
            }
        }
    }
}
