package com.quarenor.huisheng.store.ui.activity

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.store.ui.dialog.LoadDialog

// One callback for the details (LoadDialog), pharmacy-page and search-result (badge runnables) screens.
class AddShoppingCallback(val activity: ApplyBaseActivity):myOkhttpRequest.getResultCallBack{
    /**
     * Unlike onError and onResponse, this path only shows a toast; its runnable sets IsAddShop back.
     */
    override fun onFailure(e: String) {
        activity.progressDialog?.dismiss()
        Handler(Looper.getMainLooper()).post(AddShoppingFailureRunnable(this, e))

    }

    override fun onError(e: String) {
        activity.progressDialog?.dismiss()
        val activity = activity
        if (activity !is PharmacyDetailsActivity) {
            Handler(Looper.getMainLooper()).post(AddShoppingErrorRunnable(this, e))
            return
        }
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            // This runs inside the main-looper post, so the bare Handler() below binds to the main
            // thread too.
            var loadDialog= LoadDialog(activity)
            loadDialog.setTitle("商品加入失败!~",false)
            loadDialog.showList()
            // close the dialog after two seconds and allow adding again
            Handler().postDelayed(Runnable {
                loadDialog.dismissList()
                activity.IsAddShop = true

            }, 2000)
        }
    }

    override fun <T : Any?> onResponse(obj: T) {
        val activity = activity
        if (activity is PharmacyPageActivity) {
            Handler(Looper.getMainLooper()).post(AddShoppingResponseRunnable(this))
            return
        }
        if (activity is SearchResultActivity) {
            Handler(Looper.getMainLooper()).post(OnResponseRunnable(this))
            return
        }
        if (activity !is PharmacyDetailsActivity) return
        // The response body is ignored; any reply counts as a successful add.
        activity.progressDialog!!.dismiss()
        val handler = Handler(Looper.getMainLooper())
        handler.post(Runnable {
            var loadDialog= LoadDialog(activity)
            loadDialog.setTitle("商品加入成功!~",true)
            loadDialog.showList()
            // close the dialog after two seconds and allow adding again
            Handler().postDelayed(Runnable {
                loadDialog.dismissList()
                activity.IsAddShop = true

            }, 2000)
        })
    }
}
