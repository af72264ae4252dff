/*
 * Abstract base fragment that builds shared helpers and runs a fixed setup order for subclasses.
 * onAttach stores the host activity, and onCreateView inflates the subclass layout, then creates a
 * non-cancelable loading dialog and a MorePopup. onViewCreated finds the titleRL and toolbar
 * views, runs initMvp, initView and initData, then fits the header under the status bar. The
 * service API is built when the fragment is constructed, while the login manager is read lazily
 * from ComponentHolder's app component.
 */
package com.quarenor.huisheng.common.base

import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.ImmersionFragment
import com.quarenor.huisheng.common.R
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.http.HttpMananger
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.common.login.LoginManager
import com.quarenor.huisheng.common.mvp.IBaseView
import com.quarenor.huisheng.common.popupwindow.MorePopup
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.zyao89.view.zloading.ZLoadingDialog
import com.zyao89.view.zloading.Z_TYPE

abstract class BaseFragment : ImmersionFragment(), IBaseView {
    protected var toolbar: Toolbar? = null
    private var statusBarView: View? = null
    val mServiceApi: ServiceApi

    lateinit var mActivity: AppCompatActivity
    /**
     * Renames the generated getter and setter to progressDialog so they do not clash on the JVM
     * with the explicit getProgressDialog() below.
     */
    @get:JvmName("progressDialog") @set:JvmName("progressDialog")
    var progressDialog: ZLoadingDialog? = null

    fun getProgressDialog() = progressDialog

    lateinit var morePopup: MorePopup

    /**
     * Resolved on first access, so ComponentHolder.appComponent must already be assigned then, or
     * the lateinit read throws.
     */
    val mLoginManager: LoginManager by lazy { ComponentHolder.appComponent.loginManager() }

    init {
        // Runs at construction, before attach, so HttpMananger and BaseApplication.instance() must
        // be ready by then; the !! throws if getInstance returns null.
        mServiceApi = HttpMananger.getInstance(BaseApplication.instance())!!.create(ServiceApi::class.java)
    }

    abstract fun setLayout(inflater: LayoutInflater): View

    open fun initMvp() {}

    abstract fun initData()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = setLayout(inflater)
        // activity!! relies on the fragment being attached, which holds during onCreateView.
        progressDialog = ZLoadingDialog(activity!!)
        progressDialog!!.setLoadingBuilder(Z_TYPE.STAR_LOADING)//设置类型
            .setLoadingColor(ContextCompat.getColor(activity!!, R.color.colorPrimary))//颜色
            .setHintTextSize(12f)  // 设置字体大小 dp
            .setHintText("Loading..")  // 设置提示文字
        // With both flags off, the user cannot close the dialog; only showProgressDialog(false) or
        // onDestroy closes it.
        progressDialog!!.setCancelable(false)
        progressDialog!!.setCanceledOnTouchOutside(false)
        morePopup = MorePopup(activity)
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    override fun onDestroy() {
        super.onDestroy()
        // requireContext still works here because onDestroy comes before onDetach.
        myOkhttpRequest.cancelHttp(requireContext())
        progressDialog?.let {
            it.cancel()
            progressDialog = null
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        fitsLayoutOverlap()
    }

    private fun fitsLayoutOverlap() {
        if (statusBarView != null) {
            // Prefers titleRL when the layout has one, falling back to the toolbar, which may also
            // be null.
            ImmersionBar.setStatusBarView(this, statusBarView)
        } else {
            ImmersionBar.setTitleBar(this, toolbar)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are looked up before the init hooks run, so subclasses can use toolbar in
        // initView.
        statusBarView = view.findViewById(R.id.titleRL)
        toolbar = view.findViewById(R.id.toolbar)
        // initMvp runs first, so whatever it sets up is ready for initView and initData.
        initMvp()
        initView()
        initData()
        fitsLayoutOverlap()
    }


    abstract fun initView()


    /**
     * Valid only between onCreateView and onDestroy, while progressDialog is non-null.
     */
    override fun showProgressDialog(isShow: Boolean) {
        Log.e("TAG", "base" + "showProgressDialog")
        if (isShow) {
            progressDialog!!.show()
        } else {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Returns the fragment itself rather than its view lifecycle, so observers follow the
     * fragment's longer lifecycle.
     */
    override fun getLifecycleOwner(): LifecycleOwner {
        Log.e("TAGb", "base" + "getLifecycleOwner")
        return this
    }

    /**
     * Returns the first clip item coerced to text (URIs and intents become strings), or null when
     * the clipboard is empty.
     */
    open fun getClipboardContent(context: Context): String? {
        var clipboardContent: String? = null

        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        if (clipboardManager != null) {
            val clipData = clipboardManager.getPrimaryClip()

            if (clipData != null && clipData.getItemCount() > 0) {

                val textItem = clipData.getItemAt(0)

                if (textItem != null) {
                    val charSequence = textItem.coerceToText(context)

                    if (charSequence != null) {
                        clipboardContent = charSequence.toString()
                    }
                }
            }
        }

        return clipboardContent
    }

}
