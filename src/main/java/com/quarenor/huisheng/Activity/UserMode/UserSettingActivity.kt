/*
 * Lets a signed-in user view and change their account settings: nickname, phone, password, avatar,
 * logout and account cancellation. Each time the screen starts, a user-detail request fills the
 * name, phone and avatar views. Changing the avatar runs as a chain. Request checks permissions
 * and opens the picker dialog. The camera or Album choice returns through onActivityResult with
 * imgPath set. yaSuo compresses the file, pushImg uploads it, and setUserPass saves the returned
 * path as the user's icon. The progress dialog is shown at the start of compression and dismissed
 * in pushImg's callbacks, or in onError if compression fails.
 */
package com.quarenor.huisheng.Activity.UserMode

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.collection.ArrayMap
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.Activity.MainActivity
import com.quarenor.huisheng.LocalAppliction
import com.quarenor.huisheng.R
import com.quarenor.huisheng.Utiles.MyShare
import com.quarenor.huisheng.common.adapter.UserHeadImgDialog
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.base.BaseApplication
import com.quarenor.huisheng.common.entity.userentity.UserBean
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.common.utils.FileUtils
import com.quarenor.huisheng.common.utils.Utils
import com.quarenor.huisheng.common.utils.onClick
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class UserSettingActivity : ApplyBaseActivity(), View.OnClickListener {
    /**
     * Assigned in Request or onRequestPermissionsResult; the camera and Album branches of onClick
     * dismiss it through this reference, so it must already be set when those ids are clicked.
     */
    var dialog: UserHeadImgDialog? = null
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_setting)
    }

    /**
     * Every clickable view here uses this activity as its listener, so all of their handling goes
     * through onClick.
     */
    override fun initView() {
        val tv = findViewById<TextView>(R.id.titleNameTv)
        tv.text = "设置"
        val img = findViewById<ImageView>(R.id.rightImg)
        img.background = ContextCompat.getDrawable(this, R.mipmap.icon_more_hei)
        findViewById<LinearLayout>(R.id.leftImg).setOnClickListener(this)
        findViewById<ImageView>(R.id.headImg).setOnClickListener(this)
        findViewById<TextView>(R.id.commitBt).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.setPasswordTv).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.setPhoneBt).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.setNameBt).setOnClickListener(this)
    }

    override fun initData() {
        val versionTv = findViewById<TextView>(R.id.versionTv)
        versionTv.text = "版本号 " + LocalAppliction.versionApp
        // Request code 300 is matched in onActivityResult, where RESULT_OK logs the user out
        // locally.
        findViewById<LinearLayout>(R.id.cancelAccountLayout).onClick {

            val intent = Intent(this, CancelAccountActivity::class.java)
            startActivityForResult(intent, 300)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.leftImg -> finish()
            // Starts the avatar flow with the permission check; the picker dialog only opens once
            // storage permission is held.
            R.id.headImg -> Request()
            R.id.commitBt -> outLogin()
            R.id.setPhoneBt ->{
                val intent = Intent(this, UserNameOrPhoneActivity::class.java)
                intent.putExtra("type", "setPhone")
                startActivity(Intent(intent))}
            R.id.setNameBt ->{
                val intent = Intent(this, UserNameOrPhoneActivity::class.java)
                intent.putExtra("type", "setName")
                val name = findViewById<TextView>(R.id.nameTv)
                // The name currently on screen, as filled in by getUserInfo, is passed on as
                // oldName.
                intent.putExtra("oldName", name.text)
                startActivity(Intent(intent))}
            R.id.setPasswordTv -> {
                val intent = Intent(this, UserRegisterActivity::class.java)
                // Request code 100 is matched in onActivityResult, where result code 101 closes
                // this screen as well.
                startActivityForResult(intent, 100)
            }
            // The camera and Album ids are not registered in initView, so these branches run only
            // when another view is given this activity as its listener.
            R.id.camera -> {
                startCamera()
                dialog!!.dismissList()
            }
            R.id.Album -> {
                // Picked images come back with request code 20, where data.data holds the chosen
                // image's uri.
                val intent4 = Intent(Intent.ACTION_PICK)
                intent4.type = "image/*"
                startActivityForResult(intent4, 20)
                dialog!!.dismissList()
            }
        }
    }

    /**
     * Sends an empty parameter map to the logout endpoint. Local state is cleared only on success:
     * stored user, login manager, token and the MainActivity flag, in that order, before routing
     * to the login page. On failure only the error message is shown and the user stays signed in.
     */
    private fun outLogin() {
        // 退出登录接口
        val map = ArrayMap<String, String>()
        HttpUtil.execute(mServiceApi.outLogin(map), object : RxSubscriber<String>() {
            override fun OnSuccess(data: String?) {
                MyShare.clearUser(applicationContext)
                mLoginManager.exitLogin()
                BaseApplication.token = ""
                MainActivity.loginHuan = false
                ARouter.getInstance().build("/userModule/login").navigation()
                finish()
            }

            override fun OnFailure(e: Throwable, errMsg: String) {
                CustomToast.showToast(errMsg)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 10 takes the image path from the inherited uri on Q and later, or from
        // mCameraImagePath on older releases.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // If uri is null on Q or later, imgPath keeps its previous value before yaSuo
                // runs.
                if (uri != null) {
                    val file = FileUtils.uriToFileQ(
                        this,
                        uri!!
                    )
                    imgPath = file?.absolutePath
                }
            } else {
                imgPath = mCameraImagePath
            }
            yaSuo()
        }
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            // On Q and later the picked uri is turned into a file through FileUtils; on older
            // releases the MediaStore DATA column is read from the first row of the query result.
            val uri = data!!.data
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (uri != null) {
                    val file = FileUtils.uriToFileQ(this, uri)
                    imgPath = file?.absolutePath
                }
            } else {
                val proj = arrayOf(MediaStore.Images.Media.DATA)
                val actualimagecursor = this.managedQuery(uri, proj, null, null, null)
                val actual_image_column_index =
                    actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                actualimagecursor.moveToFirst()
                imgPath = actualimagecursor.getString(actual_image_column_index)
            }
            yaSuo()
        }
        // A result of 101 from the password screen started with code 100 closes this screen too.
        if (requestCode == 100 && resultCode == 101) {
            finish()
        }
        // The cancel-account screen returning RESULT_OK runs the same local logout steps as
        // outLogin's success path, but makes no logout call to the server.
        if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            MyShare.clearUser(applicationContext)
            mLoginManager.exitLogin()
            BaseApplication.token = ""
            MainActivity.loginHuan = false
            ARouter.getInstance().build("/userModule/login").navigation()
            finish()
        }
    }

    /**
     * Compresses the file at imgPath with Luban and hands the output file to pushImg. The progress
     * dialog opened in onStart stays up through the upload. It is closed by pushImg's callbacks,
     * or by onError here if compression fails.
     */
    fun yaSuo() {
        Luban.with(this)
            .load(imgPath)
            .ignoreBy(50)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    progressDialog!!.show()
                }

                override fun onSuccess(file: File) {
                    Log.e("压缩后的地址", file.path)
                    pushImg(file.path)
                }

                override fun onError(e: Throwable) { // 当压缩过程出现问题时调用
                    progressDialog!!.dismiss()
                    Log.e("压缩异常", "-----err")
                    CustomToast.showToast("图片处理失败，请重试")
                    e.printStackTrace()
                }
            }).launch()
    }

    /**
     * Runs each time the activity becomes visible, so after returning from the name or phone
     * screens the fields are reloaded; nothing is fetched when not logged in.
     */
    override fun onStart() {
        super.onStart()
        if (mLoginManager.isLogin()) {
            getUserInfo()
        }
    }

    /**
     * 登陆成功后获取用户信息
     */
    private fun getUserInfo() {
        // Posts the stored user id as JSON ({"id": "..."}), or an empty id when no user data is
        // held, and fills the views from the reply.
        progressDialog!!.show()
        val hashMap: HashMap<String?, String?> = HashMap()
        hashMap["id"] = mLoginManager.mUserData?.id ?: ""
        val jsons = Gson().toJson(hashMap)
        myOkhttpRequest.postJsonRequest(this, control.Userdetail, jsons, object:
            myOkhttpRequest.getResultCallBack {
            override fun onFailure(e: String) {
                progressDialog!!.dismiss()
                // UI work in these callbacks is posted to the main looper, so it runs on the UI
                // thread whichever thread delivers the callback.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@UserSettingActivity, e, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(e: String) {
                progressDialog!!.dismiss()
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@UserSettingActivity, e, Toast.LENGTH_SHORT).show()
                }
            }

            override fun <T> onResponse(obj: T) {
                progressDialog!!.dismiss()
                // The reply object is serialised back to JSON and parsed as UserBean, so any
                // object whose fields match UserBean's can be converted.
                val jsonStr = Gson().toJson(obj)
                //传入要转换的java数据类型对象
                val bean: UserBean =
                    Gson().fromJson(jsonStr, object : TypeToken<UserBean>() {}.type) as UserBean
                Handler(Looper.getMainLooper()).post {
                    // Name falls back to the phone number: nickname null or "" shows cellphone,
                    // and nickname "Amy" shows "Amy".
                    if (bean.nickname != null) {
                        if (bean.nickname != "") {
                            val nameTv = findViewById<TextView>(R.id.nameTv)
                            nameTv.text = bean.nickname
                        } else {
                            val nameTv = findViewById<TextView>(R.id.nameTv)
                            nameTv.text = bean.cellphone
                        }
                    } else {
                        val nameTv = findViewById<TextView>(R.id.nameTv)
                        nameTv.text = bean.cellphone
                    }
                    val phoneTv = findViewById<TextView>(R.id.phoneTv)
                    phoneTv.text = bean.cellphone

                    // A pic containing "http" is loaded as given; any other non-blank pic is
                    // treated as relative, so "a/b.png" becomes control.ImgURl + "a/b.png"; a
                    // blank pic shows the default avatar. All three are circle-cropped.
                    if (Utils.notBlank(bean.pic)) {
                        //判断头像是否为网络接入图片
                        if (bean.pic.contains("http")) {
                            Glide.with(this@UserSettingActivity).applyDefaultRequestOptions(
                                RequestOptions.bitmapTransform(CircleCrop())
                            )
                                .load(bean.pic).into(findViewById<ImageView>(R.id.headImg))
                        } else {
                            Glide.with(this@UserSettingActivity).applyDefaultRequestOptions(
                                RequestOptions.bitmapTransform(
                                    CircleCrop()
                                )
                            )
                                .load(control.ImgURl + bean.pic).into(findViewById<ImageView>(R.id.headImg))
                        }
                    } else {
                        Glide.with(this@UserSettingActivity).applyDefaultRequestOptions(
                            RequestOptions.bitmapTransform(CircleCrop())
                        ).load(R.mipmap.morentouxiang).into(findViewById<ImageView>(R.id.headImg))
                    }
                }
            }
        })
    }

    //上传图片
    private fun pushImg(imgPath: String) {
        // Uploads the compressed file at imgPath; the reply's string form is treated as the stored
        // image path relative to control.ImgURl.
        myOkhttpRequest.pushImgRequest(this, control.UserInfoupload, imgPath, object :
            myOkhttpRequest.getResultCallBack {
            override fun onFailure(e: String) {
                progressDialog!!.dismiss()
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@UserSettingActivity, e, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(e: String) {
                progressDialog!!.dismiss()
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@UserSettingActivity, e, Toast.LENGTH_SHORT).show()
                }
            }

            // The avatar view is updated from the upload reply before setUserPass saves the path
            // to the profile, so the new image shows even if that save then fails.
            override fun <T> onResponse(obj: T) {
                progressDialog!!.dismiss()
                val jsonStr = obj.toString()
                Handler(Looper.getMainLooper()).post {
                    Glide.with(this@UserSettingActivity)
                        .applyDefaultRequestOptions(RequestOptions.bitmapTransform(CircleCrop()))
                        .load(control.ImgURl + jsonStr)
                        .into(findViewById<ImageView>(R.id.headImg))
                }
                Log.e("path", control.ImgURl + jsonStr)

                //将上传后的头像地址提交到服务器
                setUserPass(jsonStr)
            }
        })
    }

    //设置头像
    fun setUserPass(path: String) {
        // Sends the uploaded path as the icon field; none of its callbacks touch the progress
        // dialog, which pushImg has already closed.
        val hashMap: HashMap<String?, String?> = HashMap()
        hashMap["icon"] = path
        myOkhttpRequest.postRequest(this, control.UserIcon, hashMap, object : myOkhttpRequest.getResultCallBack {
            override fun onFailure(e: String) {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@UserSettingActivity, e, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(e: String) {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@UserSettingActivity, e, Toast.LENGTH_SHORT).show()
                }
            }

            override fun <T> onResponse(obj: T) {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@UserSettingActivity, "头像修改成功!", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        })
    }

    /**
     * Below API 23 the dialog opens at once. From 23 on, only WRITE_EXTERNAL_STORAGE is checked.
     * If it is missing, storage and camera are requested with code 1 and the dialog is opened from
     * onRequestPermissionsResult instead.
     */
    private fun Request() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // 申请权限.
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ), 1
                )
            } else {
                // 已有权限，显示选择头像对话框
                dialog = UserHeadImgDialog(this)
                dialog!!.showList()
            }
        } else {
            dialog = UserHeadImgDialog(this)
            dialog!!.showList()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Acts only when the first requested permission is WRITE_EXTERNAL_STORAGE, and decides
        // from grantResults[0] alone, so the camera's grant result does not affect whether the
        // picker dialog opens.
        if (permissions.isNotEmpty() && grantResults.isNotEmpty() && permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            // 存储与摄像头权限申请
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 获得授权
                dialog = UserHeadImgDialog(this)
                dialog!!.showList()
                Toast.makeText(this, "已授权", Toast.LENGTH_SHORT).show()
            } else {
                // 被禁止授权
                Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
