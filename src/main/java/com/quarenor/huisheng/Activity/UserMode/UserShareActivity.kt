/*
 * Shows the logged-in user's promotion code as text and as a QR code, and lets the user share a
 * registration link carrying that code to WeChat or save a screenshot of the share panel. initData
 * reads the user from mLoginManager, stores the code in promotionCode and builds the QR image;
 * onClick and the long-press handler then rely on that field. Without a logged-in user, the screen
 * sends the user to the login route and closes before anything is drawn. shareWeb is a static
 * helper that needs only a Context, so it can run without this activity's state.
 */
package com.quarenor.huisheng.Activity.UserMode

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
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
import com.gyf.immersionbar.ImmersionBar
import com.quarenor.huisheng.R
import com.quarenor.huisheng.Utiles.QRCodeUtils
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.entity.userentity.UserBean
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.common.utils.FileUtils
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.common.dialog.DeleteDialog
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class UserShareActivity : ApplyBaseActivity(), View.OnClickListener{
    override fun setLayout(savedInstanceState: Bundle?){
        setContentView(R.layout.activity_share)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first call resets any bar settings held for this activity; the second offsets the
        // backLL panel so it is not hidden under the status bar.
        ImmersionBar.with(this).reset().init()
        ImmersionBar.with(this)
                .titleBar(findViewById<LinearLayout>(R.id.backLL))
                .init()
    }

    override fun initView() {
        findViewById<LinearLayout>(R.id.leftImg).setOnClickListener(this)
        findViewById<ImageView>(R.id.shareBt).setOnClickListener(this)
        // A long press on the share panel asks for confirmation and then saves the panel as an
        // image. Returning true consumes the press, so no click fires afterwards.
        findViewById<LinearLayout>(R.id.backLL).setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                val dialog = DeleteDialog(this@UserShareActivity)
                dialog.setResultData(object : DeleteDialog.ResultData {
                    override fun delete() {
                        progressDialog!!.show()
                        // Runs on the main thread inside the dialog callback, so the panel is
                        // already laid out and has a real width and height when it is drawn.
                        imgFile(createViewBitmap(findViewById<LinearLayout>(R.id.backLL)))
                        progressDialog!!.dismiss()
                        dialog.dismissList()
                    }
                })
                dialog.setTitle("是否保存当前截图")
                dialog.showList()
                return true
            }
        })
    }

    private var bean: UserBean? = null
    @SuppressLint("WrongViewCast")
    override fun initData() {
        findViewById<ImageView>(R.id.backImg).background = ContextCompat.getDrawable(this@UserShareActivity, R.mipmap.store_hsjk_back)
        // This local shadows the bean field, so the field itself is never assigned here.
        val bean = mLoginManager.mUserData
        if(bean == null) {
            ARouter.getInstance().build("/userModule/login").navigation()
            finish()
            // The return stops the QR code from being built, and promotionCode keeps its empty
            // default.
            return
        }
        this.promotionCode = bean.promotionCode
        findViewById<TextView>(R.id.ShareCode).text = this.promotionCode
        val imageView: ImageView = findViewById(R.id.img)
        // The QR code and the WeChat share in onClick use the same URL, so both lead to the same
        // registration link with the same code.
        imageView.setImageBitmap(QRCodeUtils.createQRCodeWithLogo("https://share.example/8084/userRegist.html?promotionCode=$promotionCode",BitmapFactory.decodeResource(resources, R.mipmap.logos)))
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.leftImg -> finish()
            R.id.shareBt -> {
                shareWeb(this@UserShareActivity,"YOUR_WECHAT_APP_ID","https://share.example/8084/userRegist.html?promotionCode=${this.promotionCode}",
                        "示例应用","你的好友向你扔了一个大红包，注册即可领取"
                        , BitmapFactory.decodeResource(resources, R.mipmap.logos))
            }
        }
    }
    /**
     * Starts empty and is set only by initData once a logged-in user is found.
     */
    var promotionCode: String = ""
    /**
     * Renders the view's current appearance into a new ARGB_8888 bitmap of the same size.
     * Bitmap.createBitmap throws if the width or height is zero, so the view must be measured
     * first.
     */
    fun createViewBitmap(v: View): Bitmap? {
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        v.draw(canvas)
        return bitmap
    }
    fun imgFile(bitmap: Bitmap?) {
        // A null bitmap skips the save step.
        bitmap?.let { FileUtils.saveBitmap(this@UserShareActivity, it, "示例应用分享") }
        CustomToast.showToast("图片已保存到相册")
    }

    private fun getCode() {
        myOkhttpRequest.download(this, control.loginPageShare, "code.jpg", object : myOkhttpRequest.getDownLoad {
            override fun onDownloadSuccess(path: String) {

            }

            override fun onDownloading(progress: Int) {

            }

            override fun onDownloadFailed() {

            }

            override fun onFailure(e: String) {
                val handler = Handler(Looper.getMainLooper())
                // The toast is posted to the main looper so it is created on the UI thread,
                // whichever thread calls this method.
                handler.post { Toast.makeText(this@UserShareActivity, e, Toast.LENGTH_SHORT).show() }
            }

            override fun onError(e: String) {
                val handler = Handler(Looper.getMainLooper())
                handler.post { Toast.makeText(this@UserShareActivity, e, Toast.LENGTH_SHORT).show() }
            }
        })
    }

    companion object {
        fun shareWeb(context: Context?, appId: String?, webUrl: String?, title: String?, content: String?, bitmap: Bitmap?) {
            val iwxapi = WXAPIFactory.createWXAPI(context, appId)   //这里填你自己应用申请到的appid
            // If WeChat is missing, the method shows a toast and returns before any message is
            // built.
            if (!iwxapi.isWXAppInstalled()) {   //没有安装微信
                Toast.makeText(context, "您还没有安装微信!~", Toast.LENGTH_SHORT).show()
                return
            }
            val webpage = WXWebpageObject()
            webpage.webpageUrl = webUrl  //分享的url
            val msg = WXMediaMessage(webpage)
            msg.title = title     //标题
            msg.description = content   //副标题
            // The bitmap becomes the thumbnail shown in the WeChat link card.
            msg.setThumbImage(bitmap)     //分享图片
            val req = SendMessageToWX.Req()
            // The SDK sends this transaction string back in its response, so it can be used to
            // match a reply to this request.
            req.transaction = "share"
            req.message = msg
            req.scene = 0
            iwxapi.sendReq(req)
        }
    }
}
