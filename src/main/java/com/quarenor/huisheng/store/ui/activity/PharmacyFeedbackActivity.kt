/*
 * Runs a merchant feedback screen where the user selects at most one preset reason from a list,
 * types free text and attaches photos, then sends everything in one POST. A photo arrives through
 * onActivityResult, appears in the next free image slot through LookImg, is compressed by yaSuo
 * and is uploaded by pushImg. pathList holds the local paths in slot order, and ImgPathList
 * collects the upload responses that PushOpinion sends later. Deleting a photo, whether by long
 * press or after a failed compression or upload, removes it from pathList, and showImgs then
 * redraws all three slots. Opening the photo picker goes through Request, which asks for storage
 * and camera permission and shows the picker dialog once storage access is granted.
 */
package com.quarenor.huisheng.store.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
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
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.quarenor.huisheng.common.adapter.UserHeadImgDialog
import com.quarenor.huisheng.common.adapter.UserInfoDialogAdapter
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.dialog.DeleteDialog
import com.quarenor.huisheng.common.utils.FileUtils
import com.quarenor.huisheng.common.utils.ListViewCeLiang
import com.quarenor.huisheng.common.utils.SoftKeyBoardListener
import com.quarenor.huisheng.common.web.Control.AppConfig
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.store.R
import com.quarenor.huisheng.store.utils.InitData

import java.io.File

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 商家意见反馈
 */
class PharmacyFeedbackActivity : ApplyBaseActivity(), View.OnClickListener, View.OnLongClickListener {
    /**
     * Text of the preset reason currently selected in opinionList, or empty when none is selected;
     * PushOpinion puts it in front of the typed text.
     */
    private var yuanyin = ""
    private var dialogAdapter: UserInfoDialogAdapter? = null
    /**
     * Photo source picker, created in Request or onRequestPermissionsResult; the camera and Album
     * branches of onClick rely on it already existing.
     */
    private var dialog: UserHeadImgDialog? = null
    /**
     * Local file paths of attached photos in slot order: index 0 shows in img1, index 1 in img2
     * and index 2 in img3.
     */
    private var pathList: ArrayList<String>? = null
    /**
     * Server responses of successful uploads, each stored by pushImg as a JSON string and sent as
     * the pic parameter.
     */
    private var ImgPathList: ArrayList<String>? = null
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.stores_activity_opinion)
    }

    override fun initView() {
        findViewById<TextView>(R.id.titleNameTv).setText("商家意见反馈")
        findViewById<EditText>(R.id.yuanyinEt).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The counter uses the length after trimming characters up to space from both
                // ends, so "  ab " shows "2/200".
                findViewById<TextView>(R.id.jishuTv).setText(s.toString().trim { it <= ' ' }.length.toString() + "/200")
            }
        })
        SoftKeyBoardListener.setListener(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                //键盘弹出
                AppConfig.KeyHeight = height
                // The spacer downLayout takes the keyboard's height, so the scroll view content
                // grows by that amount and the lower fields can be scrolled above the keyboard.
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height
                )
                findViewById<LinearLayout>(R.id.downLayout).layoutParams = layoutParams
                // The 300 ms delay gives the new spacer height time to be laid out before
                // fullScroll measures the content and the reason field takes focus.
                Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                    override fun run() {
                        findViewById<ScrollView>(R.id.scrollable).fullScroll(ScrollView.FOCUS_DOWN)
                        findViewById<EditText>(R.id.yuanyinEt).requestFocus()
                    }
                }, 300)
            }

            override fun keyBoardHide(height: Int) {
                // Once the keyboard hides, the spacer goes back to wrap content and the extra
                // height disappears.
                val layoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                findViewById<LinearLayout>(R.id.downLayout).layoutParams = layoutParams
                findViewById<ScrollView>(R.id.scrollable).fullScroll(ScrollView.FOCUS_DOWN)
            }
        })
        findViewById<LinearLayout>(R.id.leftImg).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.addImg).setOnClickListener(this)
        findViewById<TextView>(R.id.startLoginBt).setOnClickListener(this)
        // Long presses on the three image slots open the delete prompt handled in onLongClick.
        findViewById<ImageView>(R.id.img1).setOnLongClickListener(this)
        findViewById<ImageView>(R.id.img2).setOnLongClickListener(this)
        findViewById<ImageView>(R.id.img3).setOnLongClickListener(this)
    }

    override fun initData() {
        // Both lists are created here, before any click can reach onActivityResult or onLongClick,
        // which dereference them with !!.
        pathList = ArrayList()
        ImgPathList = ArrayList<String>()
        dialogAdapter = UserInfoDialogAdapter(
            this@PharmacyFeedbackActivity, InitData.init(
                resources.getStringArray(
                    R.array.feelbackList
                ), "哈哈"
            )
        )
        findViewById<ListView>(R.id.opinionList).adapter = dialogAdapter
        // Called after the adapter is set, with the number of preset reasons.
        ListViewCeLiang.SetListHigh(findViewById(R.id.opinionList), dialogAdapter!!.list.size)
        // Single selection: tapping the selected row clears it, and tapping another row selects it
        // and clears the rest. yuanyin is set when a row turns selected and cleared when it is deselected.
        findViewById<ListView>(R.id.opinionList).onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            for (i in dialogAdapter!!.list.indices) {
                if (i == position) {
                    if (dialogAdapter!!.list[i].isSelect) {
                        dialogAdapter!!.list[i].isSelect = false
                        yuanyin = ""
                    } else {
                        dialogAdapter!!.list[i].isSelect = true
                        yuanyin = dialogAdapter!!.list[position].name
                    }
                } else {
                    dialogAdapter!!.list[i].isSelect = false
                }
            }
            // A redraw is needed because the selection flags are changed directly on the adapter's
            // items.
            dialogAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.leftImg -> {
                finish()
            }
            R.id.addImg -> {
                Request()
            }
            R.id.camera -> {
                // onActivityResult treats request code 10 as a camera shot and reads its path from
                // uri or mCameraImagePath; the picker dialog closes right after.
                startCamera()
                dialog!!.dismissList()
            }
            R.id.Album -> {
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = "image/*"
                // Request code 20 routes the picked image to the album branch of onActivityResult.
                startActivityForResult(intent, 20)
                dialog!!.dismissList()
            }
            R.id.startLoginBt -> {
                // Only the typed text is required; a selected preset reason alone does not pass
                // this check.
                if (findViewById<EditText>(R.id.yuanyinEt).text.toString().trim { it <= ' ' } == "") {
                    Toast.makeText(this@PharmacyFeedbackActivity, "反馈原因不能为空!", Toast.LENGTH_SHORT).show()
                } else {
                    PushOpinion()
                }
            }
        }
    }

    //长按删除图片
    override fun onLongClick(v: View): Boolean {
        // A new dialog is made for each long press, and its delete callback is bound to the index
        // of the pressed view.
        val deleteDialog = DeleteDialog(this@PharmacyFeedbackActivity)
        deleteDialog.setTitle("是否删除该图片?")
        // Each image view removes its index from pathList and ImgPathList (img1 0, img2 1, img3 2),
        // then showImgs lays the remaining paths out again so view k keeps showing path k.
        when (v.id) {
            R.id.img1 -> {
                deleteDialog.setResultData(object : DeleteDialog.ResultData {
                    override fun delete() {
                        if (ImgPathList!!.size > 0) ImgPathList!!.removeAt(0)
                        pathList!!.removeAt(0)
                        showImgs()
                        deleteDialog.dismissList()
                    }
                })
                deleteDialog.showList()
            }
            R.id.img2 -> {
                deleteDialog.setResultData(object : DeleteDialog.ResultData {
                    override fun delete() {
                        if (ImgPathList!!.size > 1) ImgPathList!!.removeAt(1)
                        pathList!!.removeAt(1)
                        showImgs()
                        deleteDialog.dismissList()
                    }
                })
                deleteDialog.showList()
            }
            R.id.img3 -> {
                deleteDialog.setResultData(object : DeleteDialog.ResultData {
                    override fun delete() {
                        if (ImgPathList!!.size > 2) ImgPathList!!.removeAt(2)
                        pathList!!.removeAt(2)
                        showImgs()
                        deleteDialog.dismissList()
                    }
                })
                deleteDialog.showList()
            }
        }
        // Returning true consumes the long press, so no click follows it.
        return true
    }

    // Lays pathList out again into img1..img3: view k shows path k, views past the end are hidden.
    private fun showImgs() {
        for ((i, id) in listOf(R.id.img1, R.id.img2, R.id.img3).withIndex()) {
            val v = findViewById<ImageView>(id)
            if (i < pathList!!.size) {
                Glide.with(this).load(pathList!![i]).into(v)
                v.visibility = View.VISIBLE
            } else {
                v.visibility = View.GONE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On Android 10 and later the shot is read by converting the content uri to a file;
        // earlier versions use the file path in mCameraImagePath.
        if (requestCode == 10 && resultCode == RESULT_OK) { //拍照获取
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (uri != null) {
                    imgPath = FileUtils.uriToFileQ(this, uri!!)?.absolutePath
                }
            } else {
                imgPath = mCameraImagePath
            }
            // The path must be added before LookImg runs, because LookImg picks the slot from the
            // new size of pathList.
            pathList!!.add(imgPath!!)
            LookImg(imgPath!!)
            // Compression and upload both work on imgPath, the path just added.
            yaSuo()
        }
        if (requestCode == 20 && resultCode == RESULT_OK) { //相册获取
            val uri = data!!.data
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (uri != null) {
                    imgPath = FileUtils.uriToFileQ(this, uri)?.absolutePath
                }
            } else {
                // Before Android 10, the picked image's file path is read from the DATA column of
                // the first row that the media query returns.
                val cursor = managedQuery(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
                val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                cursor.moveToFirst()
                imgPath = cursor.getString(column_index)
            }
            pathList!!.add(imgPath!!)
            LookImg(imgPath!!)
            yaSuo()
        }
    }

    //加载图片
    private fun LookImg(photoPath: String) {
        // For example, with one photo already attached, adding another makes the size 2, so the
        // new photo loads into img2; a size above 3 matches no branch and the photo is not shown.
        when (pathList!!.size) {
            1 -> {
                Glide.with(this).load(photoPath).into(findViewById(R.id.img1))
                findViewById<ImageView>(R.id.img1).visibility = View.VISIBLE
            }
            2 -> {
                Glide.with(this).load(photoPath).into(findViewById(R.id.img2))
                findViewById<ImageView>(R.id.img2).visibility = View.VISIBLE
            }
            3 -> {
                Glide.with(this).load(photoPath).into(findViewById(R.id.img3))
                findViewById<ImageView>(R.id.img3).visibility = View.VISIBLE
            }
        }
    }

    //    图片压缩
    fun yaSuo() {
        // Luban leaves images under 50 KB uncompressed and hands the resulting file to pushImg;
        // the progress dialog opened in onStart stays up until one of pushImg's callbacks
        // dismisses it.
        Luban.with(this).load(imgPath).ignoreBy(50).setCompressListener(object : OnCompressListener {
            override fun onStart() {
                progressDialog!!.show()
            }

            override fun onSuccess(file: File) {
                Log.e("压缩后的地址", file.path)
                //上传图片到服务器
                pushImg(file.path)
            }

            override fun onError(e: Throwable) {
                progressDialog!!.dismiss()
                Log.e("压缩异常", "-----err")
                Toast.makeText(this@PharmacyFeedbackActivity, "图片处理失败，请重试", Toast.LENGTH_SHORT).show()
                // remove drops the first entry equal to imgPath, and showImgs moves the remaining
                // photos down one slot.
                pathList!!.remove(imgPath!!)
                showImgs()
                e.printStackTrace()
            }
        }).launch()
    }

    //上传图片
    private fun pushImg(path: String) {
        progressDialog!!.show()
        myOkhttpRequest.pushImgRequest(
            this,
            control.UserInfoupload,
            path,
            object : myOkhttpRequest.getResultCallBack {
                override fun onFailure(e: String) {
                    Log.e("图片上传失败", e)
                    progressDialog!!.dismiss()
                    // The photo that was not uploaded leaves the slots, so ImgPathList keeps following pathList.
                    runOnUiThread { pathList!!.remove(imgPath!!); showImgs() }
                }

                override fun onError(e: String) {
                    Log.e("图片上传错误", e)
                    progressDialog!!.dismiss()
                    // Same removal and redraw as in onFailure, so a photo that failed to upload is
                    // not left on screen.
                    runOnUiThread { pathList!!.remove(imgPath!!); showImgs() }
                }

                override fun <T> onResponse(obj: T) {
                    progressDialog!!.dismiss()
                    // The whole response object is serialized with Gson, so each entry is a JSON
                    // string; PushOpinion serializes the list again, so pic becomes a JSON array
                    // of those strings.
                    ImgPathList!!.add(Gson().toJson(obj))
                }
            })
    }

    // 提交反馈
    private fun PushOpinion() {
        progressDialog!!.show()
        val params: HashMap<String, String> = HashMap()
        // The preset reason and the typed text are joined with a comma; with no preset selected,
        // the content starts with the comma, for example ",slow delivery".
        params["content"] = yuanyin + "," + findViewById<EditText>(R.id.yuanyinEt).text.toString()
            .trim { it <= ' ' }
        // Only uploads that have already answered are included; a photo still uploading when
        // submit is pressed is not in this list.
        params["pic"] = Gson().toJson(ImgPathList)
        myOkhttpRequest.postRequest(this, control.UserOpinionAdd, params, object : myOkhttpRequest.getResultCallBack {
            override fun onFailure(e: String) {
                progressDialog!!.dismiss()
                // Posting to the main looper runs the toast on the UI thread, whatever thread the
                // callback arrives on.
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        Toast.makeText(this@PharmacyFeedbackActivity, e, Toast.LENGTH_SHORT).show()
                    }
                })
            }

            override fun onError(e: String) {
                progressDialog!!.dismiss()
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        Toast.makeText(this@PharmacyFeedbackActivity, e, Toast.LENGTH_SHORT).show()
                        // On error the typed text is cleared, while on failure it is kept.
                        findViewById<EditText>(R.id.yuanyinEt).setText("")
                    }
                })
            }

            override fun <T> onResponse(obj: T) {
                progressDialog!!.dismiss()
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        Toast.makeText(this@PharmacyFeedbackActivity, "反馈成功!", Toast.LENGTH_SHORT).show()
                        // Only a successful response closes the screen.
                        finish()
                    }
                })
            }
        })
    }

    //权限申请
    private fun Request() {
        // Runtime permissions start at API 23; below that level the picker opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(
                    this@PharmacyFeedbackActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Storage and camera are requested together under request code 1, but the request
                // is made only when storage is not yet granted.
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ), 1
                )
            } else {
                dialog = UserHeadImgDialog(this@PharmacyFeedbackActivity)
                dialog!!.showList()
            }
        } else {
            //WRITE_EXTERNAL_STORAGE权限系统就默认给过了
            dialog = UserHeadImgDialog(this@PharmacyFeedbackActivity)
            dialog!!.showList()
        }
    }

    //权限回调
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first entry, storage, decides the outcome: the picker opens when storage is
        // granted, whatever the camera result.
        if (permissions.isNotEmpty() && permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dialog = UserHeadImgDialog(this@PharmacyFeedbackActivity)
                dialog!!.showList()
                Toast.makeText(this@PharmacyFeedbackActivity, "已授权", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this@PharmacyFeedbackActivity, "授权失败", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
