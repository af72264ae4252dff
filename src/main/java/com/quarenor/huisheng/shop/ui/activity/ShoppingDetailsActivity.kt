package com.quarenor.huisheng.shop.ui.activity

import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.commonentity.PharmacisBean
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.shop.R
import com.quarenor.huisheng.shop.ui.dialog.LoadDialog

class ShoppingDetailsActivity {
    /**
     * Claims the coupon at `position` in discountList. The index is kept from when the request was
     * made, so the list must not be reordered or replaced before the response arrives.
     */
    private inner class LingQuYouHuiCallback(private val position: Int) : myOkhttpRequest.getResultCallBack {
        override fun onFailure(e: String) {
            // Every outcome dismisses the progress dialog first, then posts its UI work. Posting
            // to the main looper keeps Toast and view changes on the UI thread, whichever thread
            // this callback runs on.
            progressDialog!!.dismiss()
            Handler(Looper.getMainLooper()).post(LingQuYouHuiFailureTask(e))
        }

        override fun onError(e: String) {
            progressDialog!!.dismiss()
            Handler(Looper.getMainLooper()).post(LingQuYouHuiErrorTask(e))
        }

        override fun <T> onResponse(obj: T) {
            progressDialog!!.dismiss()
            Handler(Looper.getMainLooper()).post(LingQuYouHuiSuccessTask())
            // Marks the entry as claimed (1) on the callback thread, not inside the posted task.
            // So the write may happen before or after the success toast shows.
            discountList!![position].isGet = 1

        }

    }

    private inner class LingQuYouHuiFailureTask(private val e: String) : Runnable {
        override fun run() {
            Toast.makeText(this@ShoppingDetailsActivity, e, Toast.LENGTH_SHORT).show()
        }
    }

    private inner class LingQuYouHuiErrorTask(private val e: String) : Runnable {
        override fun run() {
            Toast.makeText(this@ShoppingDetailsActivity, e, Toast.LENGTH_SHORT).show()
        }
    }

    private inner class LingQuYouHuiSuccessTask : Runnable {
        override fun run() {
            Toast.makeText(this@ShoppingDetailsActivity,"领取成功!",Toast.LENGTH_SHORT)
                .show()
            // Closes the coupon list once the claim succeeds.
            dongDialog!!.dismissList()
        }
    }

    /**
     * 添加收藏
     */
    private inner class AddCollectionCallback : myOkhttpRequest.getResultCallBack {
        override fun onFailure(e: String) {
            progressDialog!!.dismiss()
            Handler(Looper.getMainLooper()).post(AddCollectionFailureTask(e))
        }

        override fun onError(e: String) {
            progressDialog!!.dismiss()
            Handler(Looper.getMainLooper()).post(AddCollectionErrorTask(e))
        }

        override fun <T> onResponse(obj: T) {
            progressDialog!!.dismiss()
            Handler(Looper.getMainLooper()).post(AddCollectionSuccessTask())
        }
    }

    private inner class AddCollectionFailureTask(private val e: String) : Runnable {
        override fun run() {
            Toast.makeText(this@ShoppingDetailsActivity, e, Toast.LENGTH_SHORT).show()
        }
    }

    private inner class AddCollectionErrorTask(private val e: String) : Runnable {
        override fun run() {
            Toast.makeText(this@ShoppingDetailsActivity, e, Toast.LENGTH_SHORT).show()
        }
    }

    private inner class AddCollectionSuccessTask : Runnable {
        override fun run() {
            findViewById<ImageView>(R.id.collectImg).background =
                ContextCompat.getDrawable(this@ShoppingDetailsActivity, R.mipmap.yishoucang)
            findViewById<TextView>(R.id.collectTv).text = "已收藏"
        }
    }
    /**
     * Same pattern as the other callbacks: failure and error both show the raw message string as a
     * toast.
     */
    private inner class AddShoppingCallback : myOkhttpRequest.getResultCallBack {
        override fun onFailure(e: String) {
            progressDialog!!.dismiss()
            Handler(Looper.getMainLooper()).post(AddShoppingFailureTask(e))
        }

        override fun onError(e: String) {
            progressDialog!!.dismiss()
            Handler(Looper.getMainLooper()).post(AddShoppingErrorTask(e))
        }

        override fun <T> onResponse(obj: T) {
            progressDialog!!.dismiss()
            Handler(Looper.getMainLooper()).post(AddShoppingSuccessTask())
        }
    }

    private inner class AddShoppingFailureTask(private val e: String) : Runnable {
        override fun run() {
            Toast.makeText(this@ShoppingDetailsActivity, e, Toast.LENGTH_SHORT).show()
        }
    }

    private inner class AddShoppingErrorTask(private val e: String) : Runnable {
        override fun run() {
            Toast.makeText(this@ShoppingDetailsActivity, e, Toast.LENGTH_SHORT).show()
        }
    }

    private inner class AddShoppingSuccessTask : Runnable {
        override fun run() {
            val dialog = LoadDialog(this@ShoppingDetailsActivity)
            dialog.setTitle("商品加入成功!~",true)
            dialog.showList()
            // Handler() binds to the current thread's looper. This task is posted to the main
            // looper, so the delay also runs on the UI thread.
            Handler().postDelayed(Runnable {
                dialog.dismissList()
                // IsAddShop becomes true only after the 2000 ms confirmation dialog has been
                // dismissed, not when the server responds.
                IsAddShop = true
            },2000)
        }
    }
    /**
     * 取消收藏
     */
    private inner class DeleteCollectionCallback : myOkhttpRequest.getResultCallBack {
        override fun onFailure(e: String) {
            progressDialog!!.dismiss()
            Handler(Looper.getMainLooper()).post(DeleteCollectionFailureTask(e))
        }

        override fun onError(e: String) {
            progressDialog!!.dismiss()
            Handler(Looper.getMainLooper()).post(DeleteCollectionErrorTask(e))
        }

        override fun <T> onResponse(obj: T) {
            progressDialog!!.dismiss()
            Handler(Looper.getMainLooper()).post(DeleteCollectionSuccessTask())
        }
    }

    private inner class DeleteCollectionFailureTask(private val e: String) : Runnable {
        override fun run() {
            Toast.makeText(this@ShoppingDetailsActivity, e, Toast.LENGTH_SHORT).show()
        }
    }

    private inner class DeleteCollectionErrorTask(private val e: String) : Runnable {
        override fun run() {
            Toast.makeText(this@ShoppingDetailsActivity, e, Toast.LENGTH_SHORT).show()
        }
    }

    private inner class DeleteCollectionSuccessTask : Runnable {
        override fun run() {
            findViewById<ImageView>(R.id.collectImg).background =
                ContextCompat.getDrawable(this@ShoppingDetailsActivity, R.mipmap.shop_hsjk_collection)
            findViewById<TextView>(R.id.collectTv).text = "收藏"
        }
    }

    private inner class GetPharmdetailFailureTask(private val e: String) : Runnable {
        override fun run() {
            Toast.makeText(this@ShoppingDetailsActivity, e, Toast.LENGTH_SHORT).show()
        }
    }

    private inner class GetPharmdetailErrorTask(private val e: String) : Runnable {
        override fun run() {
            Toast.makeText(this@ShoppingDetailsActivity, e, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Unlike the other callbacks, a successful response neither dismisses the progress dialog nor
     * posts anything to the UI thread. It only stores the list.
     */
    private inner class GetKefuCallback : myOkhttpRequest.getResultCallBack {
        override fun onFailure(e: String) {
            progressDialog!!.dismiss()
            Handler(Looper.getMainLooper()).post(GetKefuFailureTask(e))
        }

        override fun onError(e: String) {
            progressDialog!!.dismiss()
            Handler(Looper.getMainLooper()).post(GetKefuErrorTask(e))
        }

        override fun <T> onResponse(obj: T) {
            // The cast is unchecked because of type erasure: only the outer ArrayList is verified,
            // not its elements.
            val arraylist: ArrayList<PharmacisBean?> = obj as java.util.ArrayList<PharmacisBean?>
            // Serialising and re-parsing with a TypeToken rebuilds every element as a real
            // PharmacisBean, whatever element type the cast let through.
            val json: String = Gson().toJson(arraylist)
            pharmacisBeanList = Gson().fromJson(
                json,
                object : TypeToken<java.util.ArrayList<PharmacisBean?>?>() {}.type
            )
        }
    }


    private inner class GetKefuFailureTask(private val e: String) : Runnable {
        override fun run() {
            Toast.makeText(this@ShoppingDetailsActivity, e, Toast.LENGTH_SHORT).show()
        }
    }

    private inner class GetKefuErrorTask(private val e: String) : Runnable {
        override fun run() {
            Toast.makeText(this@ShoppingDetailsActivity, e, Toast.LENGTH_SHORT).show()
        }
    }
}
