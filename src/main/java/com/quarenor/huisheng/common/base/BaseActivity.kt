/*
 * Gives the app's screens a shared base class. onCreate sets up the window and status bar,
 * registers with EventBus and a network-change receiver, and builds the loading dialog, the popup
 * and a location client. It then calls the subclass hooks setLayout, initView and initData, and
 * onDestroy undoes these registrations. EventBus events toggle the loading dialog or log the user
 * out in every registered activity. Each time the window gains focus, the clipboard is read; a
 * valid order or token payload replaces the stored token and fetches user info, which logs into
 * chat, sets the push alias, saves the user and starts location updates.
 */
package com.quarenor.huisheng.common.base

import android.annotation.TargetApi
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.EnvironmentCompat
import androidx.lifecycle.LifecycleOwner

import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import cn.jpush.android.api.JPushInterface

import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.quarenor.huisheng.common.R
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.dialog.openLocationDialog
import com.quarenor.huisheng.common.entity.WebToOrderDetailEntity
import com.quarenor.huisheng.common.entity.userentity.UserBean
import com.quarenor.huisheng.common.eventbus.ExitLoginEvent
import com.quarenor.huisheng.common.eventbus.RequestResultEvent
import com.quarenor.huisheng.common.eventbus.UpdateInfoEvent
import com.quarenor.huisheng.common.http.HttpMananger
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxHelper
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.common.login.LoginManager
import com.quarenor.huisheng.common.mvp.IBaseView
import com.quarenor.huisheng.common.popupwindow.MorePopup
import com.quarenor.huisheng.common.receiver.NetworkChangReceiver
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.common.utils.MyShare
import com.quarenor.huisheng.common.utils.SPUtils
import com.quarenor.huisheng.common.utils.Utils
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.smarx.notchlib.NotchScreenManager
import com.zyao89.view.zloading.ZLoadingDialog
import com.zyao89.view.zloading.Z_TYPE

import java.io.File
import java.io.IOException
import java.lang.reflect.Field
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subclasses supply setLayout, initView and initData, which onCreate calls in that order. They may
 * also override initMvp, which runs before the layout is set.
 */
abstract class BaseActivity : AppCompatActivity(), IBaseView {


    /**
     * The JvmName annotations rename the generated JVM getters and setters, so they don't clash
     * with the explicit getMLoginManager, getProgressDialog and similar functions declared below.
     * Those functions would otherwise have the same JVM signatures.
     */
    @get:JvmName("mLoginManager")
    val mLoginManager: LoginManager by lazy {
        // Resolved from the Dagger app component on first access, then reused for the life of this
        // activity.
        ComponentHolder.getAppComponent().loginManager()
    }
    abstract fun setLayout(savedInstanceState: Bundle?)
    abstract fun initData()
    abstract fun initView()

    /**
     * Built when each activity instance is constructed, before onCreate runs. The !! throws if
     * HttpMananger.getInstance returns null.
     */
    val mServiceApi: ServiceApi = HttpMananger.getInstance(
        BaseApplication.instance()
    )!!.create(ServiceApi::class.java)
    open fun initMvp() {}
    @get:JvmName("progressDialog") @set:JvmName("progressDialog")
    var progressDialog: ZLoadingDialog? = null
    @get:JvmName("morePopup") @set:JvmName("morePopup")
    var morePopup: MorePopup? = null
    open fun getLogTag(): String? {
        return getLocalClassName()
    }

    /**
     * startCamera passes this request code, so the camera result comes back to onActivityResult
     * tagged with 10.
     */
    private val CAMERA_REQUEST_CODE: Int = 10
    /**
     * Set only on API levels below 29, from the created file's path. On newer levels it keeps
     * whatever value it had before.
     */
    @get:JvmName("mCameraImagePath") @set:JvmName("mCameraImagePath")
    var mCameraImagePath: String? = null
    /**
     * Stays null on API 29 and above, because there the photo goes to a MediaStore row rather than
     * a file.
     */
    var cameraSavePath //拍照照片路径
            : File? = null
    @get:JvmName("uri") @set:JvmName("uri")
    var uri //照片uri
            : Uri? = null
    @get:JvmName("imgPath") @set:JvmName("imgPath")
    var imgPath: String? = null

    // Java-style accessors, which subclasses call as well as the properties.
    fun getMLoginManager() = mLoginManager
    fun getProgressDialog() = progressDialog
    fun getMorePopup() = morePopup
    fun getMCameraImagePath() = mCameraImagePath
    fun getUri() = uri
    fun getImgPath() = imgPath
    fun setImgPath(path: String?) {
        imgPath = path
    }

    /**
     * 启动系统相机
     */
    fun startCamera() {
        // resolveActivity returns null when no installed app handles image capture; in that case
        // the method does nothing.
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (cameraIntent.resolveActivity(packageManager) != null) {
            //获取图片uri（兼容android 24和android Q）
            var imgFile: File? = null
            var imgUri: Uri? = null
            if (Build.VERSION.SDK_INT >= 29) {
                imgUri = createImageUri()
            } else {
                imgFile = createImageFile()
                if (imgFile != null) {
                    mCameraImagePath = imgFile.path

                    if (Build.VERSION.SDK_INT >= 24) {
                        //适配android 7.0
                        imgUri = FileProvider.getUriForFile(
                            this,
                            packageName + ".fileProvider",
                            imgFile
                        )
                    } else {
                        imgUri = Uri.fromFile(imgFile)
                    }
                }
            }
            cameraSavePath = imgFile
            // cameraSavePath and uri are both overwritten on every call, so they always describe
            // the most recent launch attempt.
            uri = imgUri

            // A null URI, from a failed insert or an unmounted storage state, skips the launch
            // silently. The write-permission flag lets the camera app write into the URI.
            if (imgUri != null) {
                //跳转到调用系统相机
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri)
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE)


            }
        }
    }

    /**
     * 创建图片地址uri,用于保存拍照后的照片 Android 10以后使用这种方法
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private fun createImageUri(): Uri? {
        // Both branches insert an empty ContentValues row; the only difference is whether the
        // external or internal images collection is used. insert can return null, which
        // startCamera treats as no target.
        val status = Environment.getExternalStorageState()
        // 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
        if (status == Environment.MEDIA_MOUNTED) {
            return contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ContentValues()
            )
        } else {
            return contentResolver.insert(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                ContentValues()
            )
        }
    }

    /**
     * 创建保存图片的文件 Android 10以前使用这种方法
     */
    @Throws(IOException::class)
    private fun createImageFile(): File? {
        // The name has one-second resolution, so two captures within the same second produce the
        // same file name.
        val timeStamp =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val path = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // The !! throws when getExternalFilesDir returns null, which happens if shared storage is
        // unavailable.
        if (!path!!.exists()) path.mkdir()
        val imageFile = File(path, "$timeStamp.jpg")
        // Returns null, and so prevents the camera launch, unless the storage holding the file
        // reports MEDIA_MOUNTED.
        if (Environment.MEDIA_MOUNTED != EnvironmentCompat.getStorageState(imageFile)) {
            return null
        }
        return imageFile
    }

    /**
     * 显示键盘
     */
    fun showInput(et: EditText) {
        // Focus is requested first because showSoftInput acts on the view that currently has
        // focus.
        et.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * 关闭键盘事件
     */
    fun hideInput() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // peekDecorView returns null if the window has no decor view yet; in that case there is
        // nothing to hide.
        val v = getWindow().peekDecorView()
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0)
        }
    }

    override fun onStart() {
        super.onStart()
        // The result is ignored here; the call refreshes the shared LOCATIONSTATUS flag each time
        // the activity becomes visible.
        isLocServiceEnable(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e(localClassName, localClassName)
        // Registration happens before the early-return check below, and onDestroy always
        // unregisters, so the two calls stay paired on every path.
        EventBus.getDefault().register(this)
        initMvp()
        //无title
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (getSupportActionBar() != null) {
            getSupportActionBar()!!.hide()
        }

        //设置全面屏的布局方式
        val window = window
        //根据版本设置对应布局
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            //标志必须由取决于要绘制的背景填充系统状态栏区域。 的默认实现
            //此标志应将getstatusbarcolor（）报告的颜色设置为绘制栏背景。
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.touming)
            //全屏和显示都不会隐藏视图；状态栏是透明的
            val decorView: View = window.decorView
            // Lays content out behind the transparent status bar. On API 23 and above, setCommonUI
            // below replaces these visibility flags, because setSystemUiVisibility overwrites the
            // whole value.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        } else if (Build.VERSION.SDK_INT >= 19) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }
        // TYPE_M is always passed here, so only setCommonUI runs and the MIUI and Flyme branches
        // are never reached from this path.
        var type: Int = BaseActivity.TYPE_M
        BaseActivity.setStatusBarFontIconDark(this, type)

        // 被带到前台的已有实例直接结束
        if ((getIntent().getFlags() and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish()
            return
        }
        netWorkChangReceiver = NetworkChangReceiver()
        val filter = IntentFilter()
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(netWorkChangReceiver, filter)

        // Set only after registerReceiver succeeds. onDestroy checks it because the early return
        // above leaves the receiver unregistered.
        isRegistered = true
        setLayout(savedInstanceState)
        // The dialog and popup are created after setLayout but before initView and initData, so
        // subclasses can use them in those two hooks.
        progressDialog = ZLoadingDialog(this)
        (progressDialog as ZLoadingDialog)
            .setLoadingBuilder(Z_TYPE.STAR_LOADING) //设置类型
            .setLoadingColor(ContextCompat.getColor(this, R.color.colorPrimary)) //颜色
            .setHintTextSize(12f) //设置字体大小 dp
            .setHintText("Loading..") // 设置字体
        // Not cancelable by back press or outside touch, so only showProgressDialog(false) or
        // onDestroy can remove it.
        progressDialog!!.setCancelable(false)
        progressDialog!!.setCanceledOnTouchOutside(false)
        morePopup = MorePopup(this)
        NotchScreenManager.getInstance().setDisplayInNotch(this)
        ImmersionBar.with(this)
            .statusBarColor("#00ffffff")
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .navigationBarColor("#ffffff")
            .navigationBarDarkIcon(true)
            .autoDarkModeEnable(true)
            .keyboardEnable(true)
            .navigationBarColorTransform("#63BD99")
            .init()
        // The location client is prepared before initView and initData, so those hooks may call
        // startLocation.
        initLocation()
        initView()
        initData()
    }

    /**
     * Every live BaseActivity is registered with EventBus, so each one runs this handler. With
     * several activities open, the stored user is cleared and the login route is opened once per
     * activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExitLoginEvent(event: ExitLoginEvent) {
        MyShare.clearUser(this@BaseActivity)
        mLoginManager.exitLogin()
        ARouter.getInstance().build("/userModule/login")
            .navigation()
    }

    override fun onStop() {
        super.onStop()
    }

    private var netWorkChangReceiver: NetworkChangReceiver? = null
    private var isRegistered = false


    /**
     * LOCATIONSTATUS is shared by every activity and holds the result of the latest
     * isLocServiceEnable call from any of them.
     */
    companion object {
        var LOCATIONSTATUS = false
        const val TYPE_MIUI: Int = 0
        const val TYPE_FLYME: Int = 1
        const val TYPE_M: Int = 3

        /**
         * 动态设置状态栏图标颜色
         */
        @TargetApi(Build.VERSION_CODES.M)
        fun setStatusBarFontIconDark(activity: Activity, type: Int) {
            // Any type other than the three constants does nothing.
            when (type) {
                TYPE_MIUI -> {
                    setMiuiUI(activity, true)
                }
                TYPE_FLYME -> {
                    setFlymeUI(activity, true)
                }
                TYPE_M ->  //android原生
                    setCommonUI(activity)
                else -> {}
            }
        }

        fun setCommonUI(activity: Activity) {
            if (Build.VERSION.SDK_INT >= 23) {
                val window = activity.window
                val decorView: View = window.decorView
                // Sets only these two flags on API 23 and above; a light status bar asks for dark
                // icons. Below 23 the method does nothing.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            }
        }

        /**
         * Uses reflection on vendor-specific LayoutParams fields. On devices without them,
         * getDeclaredField throws and the exception is printed and swallowed, leaving the window
         * unchanged.
         */
        fun setFlymeUI(activity: Activity, dark: Boolean) {
            try {
                val window = activity.window
                val lp = window.attributes
                val darkFlag: Field =
                    WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                val meizuFlags: Field =
                    WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
                darkFlag.isAccessible = true
                meizuFlags.isAccessible = true
                val bit = darkFlag.getInt(null)
                var value = meizuFlags.getInt(lp)
                // Dark ORs the bit in and light clears it. For example, value 0b0100 with bit
                // 0b0010 becomes 0b0110 when dark, and returns to 0b0100 when cleared.
                value = if (dark) {
                    value or bit
                } else {
                    value and bit.inv()
                }
                meizuFlags.setInt(lp, value)
                // Reassigning the attributes is required for the modified flags to reach the
                // window.
                window.attributes = lp
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * @param activity
         * @param dark     是否把状态栏文字及图标颜色设置为深色
         */
        private fun setMiuiUI(activity: Activity, dark: Boolean) {
            // Looks up a vendor-only class and method by reflection. When they don't exist, the
            // exception is printed and the status bar is left as it was.
            try {
                val window = activity.window
                val clazz: Class<*> = activity.window.javaClass
                val layoutParams =
                    Class.forName("android.view.MiuiWindowManager\$LayoutParams") //得到该类对应的Class对象
                val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE") //得到指定的Field对象
                val darkModeFlag = field.getInt(layoutParams)
                val extraFlagField =
                    clazz.getMethod(
                        "setExtraFlags",
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                if (dark) { //状态栏透明且黑色字体
                    // setExtraFlags takes a value and a mask. Passing the flag as both sets it,
                    // while the call below passes 0 with the same mask to clear only that flag.
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag)
                } else { //清除黑色字体
                    extraFlagField.invoke(window, 0, darkModeFlag)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Does nothing once onDestroy has nulled the dialog. A show request is also skipped while the
     * activity is finishing, since showing a dialog on a finishing activity can fail.
     */
    override fun showProgressDialog(isShow: Boolean) {
        if (progressDialog != null) {
            if (isShow) {
                //Activity 正在结束时不弹出dialog
                if (!isFinishing) {
                    progressDialog!!.show()
                }

            } else {
                progressDialog!!.dismiss()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestResultEvent(event: RequestResultEvent) {
        // Every registered activity toggles its own dialog: a true success value shows it and
        // false hides it.
        showProgressDialog(event.success)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels HTTP requests tagged with this activity, so their callbacks don't run after it
        // is gone.
        myOkhttpRequest.cancelHttp(this)
        if (progressDialog != null) {
            if (progressDialog != null) {
                progressDialog!!.cancel()
            }
            progressDialog = null
        }
        EventBus.getDefault().unregister(this)

        destroyLocation()
        // Guards unregisterReceiver, which throws if the receiver was never registered, as on the
        // early-return path in onCreate.
        if (isRegistered) {
            unregisterReceiver(netWorkChangReceiver)
        }
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        Log.e("TAGb", "basegetLifecycleOwner")
        // Returns the activity itself, so IBaseView callers tie their work to this activity's
        // lifecycle.
        return this
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Finishes directly and consumes the back key, so the default back handling in
        // super.onKeyDown is not reached.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {

        super.onWindowFocusChanged(hasFocus)
        // Runs on every focus gain, including returns from other apps. The excluded names are
        // compared with localClassName, which is relative to the app package.
        if (hasFocus
            && localClassName != "order.ui.activity.OrderStatusPositionActivity"
            && localClassName != "Activity.OpenAppActivity"
            && localClassName != "user.ui.activity.LoginActivity"   //  微信支付登录界面不再获取口令
            && localClassName != "wxapi.WXEntryActivity"
        ) {
            val content = getClipboardContent(applicationContext)
            getUserInfoToOrder(content)
        }
    }

    fun getUserInfoToOrder(content: String?) {
     // A null clipboard text ends the method before any parsing.
     content?:let { return }
        var webToOrderDetailEntity: WebToOrderDetailEntity;
        try {
            // Malformed JSON, or any exception while reading the entity, lands in the catch below
            // and the method returns silently with no request.
            webToOrderDetailEntity =
                Gson().fromJson(content, WebToOrderDetailEntity::class.java)
            var oldOrderId = mLoginManager.mKeeper.orderId_2
            // For "order" payloads, the id checked and stored is orderId. For any other type, the
            // token doubles as the order id.
            if (webToOrderDetailEntity.type.equals("order")) {
                // An id equal to the keeper's orderId_2 ends the method early, so a clipboard
                // payload matching that stored value triggers no request.
                if (oldOrderId.equals(webToOrderDetailEntity.orderId)) {
                    return
                }
                mLoginManager.mKeeper.token = webToOrderDetailEntity.token
                mLoginManager.mKeeper.orderId = webToOrderDetailEntity.orderId
            } else {
                if (oldOrderId.equals(webToOrderDetailEntity.token)) {
                    return
                }
                mLoginManager.mKeeper.token = webToOrderDetailEntity.token
                mLoginManager.mKeeper.orderId = webToOrderDetailEntity.token
            }
        } catch (e: Exception) {
            return
        }
        showProgressDialog(true)
        var map = ArrayMap<String, Any?>()
        // The only request field is the device registration ID; the token written into the keeper
        // above is not placed in this map.
        map["device"] = BaseApplication.registrationID
        // AutoDispose disposes the subscription when the activity's lifecycle ends, so the
        // callbacks below don't run on a destroyed activity.
        mServiceApi.getUserInfo(HttpUtil.toRequestBody(Gson().toJson(map)))
            .compose(RxHelper.applySchedulers())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.lifecycle)))
            .subscribe(object : RxSubscriber<UserBean>() {
                override fun OnSuccess(data: UserBean?) {
                    showProgressDialog(false)
                    if (data != null) {
                        // The user id is passed as both the chat username and the password. Group
                        // and conversation loading run only after a successful chat login.
                        EMClient.getInstance().login(
                            data!!.id,
                            data!!.id,
                            object : EMCallBack {
                                override fun onSuccess() {
                                    //群组列表加载
                                    EMClient.getInstance().groupManager().loadAllGroups()
                                    //会话列表加载
                                    EMClient.getInstance().chatManager().loadAllConversations()
                                    Log.d("main", "登录聊天服务器成功！")
                                }

                                override fun onError(code: Int, message: String) {
                                    Log.d("main", "登录聊天服务器失败！$message")
                                }

                                override fun onProgress(pro: Int, status: String) {

                                }
                            })
                        // The push alias is set to the user id, with sequence number 1 identifying
                        // this request.
                        JPushInterface.setAlias(
                            applicationContext,
                            1,
                            data.id
                        );

                        // The user is stored as JSON under "userBean" before refreshUserData runs,
                        // then UpdateInfoEvent tells subscribers to reload.
                        SPUtils.getUserPrefs(applicationContext).edit()
                            .putString("userBean", Gson().toJson(data)).apply()
                        mLoginManager.refreshUserData()
                        EventBus.getDefault().post(UpdateInfoEvent())

                        startLocation()

                        // Navigation happens only when orderNum is non-blank, and the route
                        // receives the entity's orderId.
                        if (Utils.notBlank(webToOrderDetailEntity.orderNum)) {
                            ARouter.getInstance().build("/order/OrderStatus")
                                .withString("orderNum", webToOrderDetailEntity.orderId)
                                .navigation()
                        }
                    }


                }

                // Hides the dialog and shows the error message as a toast; the keeper keeps the
                // token and order id written before the request.
                override fun OnFailure(e: Throwable?, errMsg: String?) {
                    showProgressDialog(false)
                    CustomToast.showToast(errMsg)
                }
            })

    }

    /**
     * 获取剪切板数据
     * */
    open fun getClipboardContent(context: Context): String? {
        // Returns the first clip item coerced to text. It returns null when there is no clip, the
        // clip is empty, or coercion yields null.
        var cmb: ClipboardManager? =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (cmb != null) {
            cmb.let {
                var cm: ClipboardManager = it;
                cm?.primaryClip?.let {
                    if (it.itemCount > 0) {
                        var clipItem: ClipData.Item? = it.getItemAt(0)
                        clipItem?.coerceToText(context)?.let {
                            return it.toString()
                        }

                    }
                }
            }
        }
        return null
    }

    private var locationClient: AMapLocationClient? = null

    /**
     * startLocation applies this option to the client, replacing the one from getDefaultOption.
     * destroyLocation sets it to null.
     */
    private var locationOption: AMapLocationClientOption? = AMapLocationClientOption()


    /**
     * Checks only the GPS provider, so network-based location being on still gives false. Updates
     * the shared LOCATIONSTATUS flag as well as returning the result.
     */
    fun isLocServiceEnable(context: Context): Boolean {
        var locationManager: LocationManager? =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // getting GPS status
        var gpsEnabled: Boolean = if (locationManager != null) {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } else {
            false
        }
        if (gpsEnabled) {
            LOCATIONSTATUS = true
            return true
        } else {
            LOCATIONSTATUS = false
            return false
        }
    }

    private fun openGPS(context: Context) {
        var mOpenLocationDialog: openLocationDialog? = null
        mOpenLocationDialog = openLocationDialog(context)
        mOpenLocationDialog.showDialog()
    }

    /**
     * 初始化定位
     */
    private fun initLocation() {
        //初始化client
        locationClient = AMapLocationClient(applicationContext)
        //设置定位参数
        locationClient!!.setLocationOption(getDefaultOption())
        // locationListener is a property initialized at construction, so it is already set when
        // onCreate calls this method.
        locationClient!!.setLocationListener(locationListener)
    }

    /**
     * 默认的定位参数
     */
    private fun getDefaultOption(): AMapLocationClientOption {
        // Continuous high-accuracy updates every 2000 ms with a 30000 ms request timeout, address
        // lookup, Wi-Fi scanning and caching enabled.
        var mOption = AMapLocationClientOption()
        //定位模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        //是否返回定位地址信息
        mOption.isNeedAddress = true
        //是否只定位一次
        mOption.isOnceLocation = false
        //定位间隔时间
        mOption.interval = 2000
        //定位请求超时时间
        mOption.httpTimeOut = 30000

        // With once-location off, the isOnceLocationLatest setting has no effect here.
        mOption.isOnceLocationLatest = false

        //使用GPS优先的定位策略，当GPS有信号时就只用GPS的结果
        mOption.isGpsFirst = false
        //指定内置SDK定位所需的HTTP协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
        //不使用传感器
        mOption.isSensorEnable = false
        //开启wifi扫描功能
        mOption.isWifiScan = true
        //locationCacheEnable(boolean locationCacheEnable)方法，是否开启缓存
        mOption.isLocationCacheEnable = true
        return mOption
    }

    /**
     * 定位监听
     */
    var locationListener =
        AMapLocationListener { location ->
            if (null != location) {
                // Each non-null callback overwrites the single "local_info" preferences file, so
                // it always holds the latest fix. Latitude and longitude are stored as strings.
                getSharedPreferences("local_info", MODE_PRIVATE).edit()
                    .putString("lat", location.latitude.toString())
                    .putString("lon", location.longitude.toString())
                    .putString("city", location.city)
                    .putString(
                        "aoiName",
                        location.aoiName
                    )
                    .putString("adCode", location.adCode).apply()

            } else {
                Log.e("TAG", "定位失败，loc is null");
            }
        }

    /**
     * 开始定位
     */
    fun startLocation() {
        // 设置定位参数
        locationClient!!.setLocationOption(locationOption)
        // Updates keep arriving until stopLocation or destroyLocation is called.
        locationClient!!.startLocation()
    }

    /**
     * 停止定位
     */
    private fun stopLocation() {
        // 停止定位后，本地定位服务并不会被销毁
        locationClient!!.stopLocation()
    }

    /**
     * 销毁定位
     */
    private fun destroyLocation() {
        // The null check makes this safe when onCreate returned early before initLocation. Both
        // fields are cleared afterwards.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient!!.onDestroy()
            locationClient = null
            locationOption = null
        }
    }

}
