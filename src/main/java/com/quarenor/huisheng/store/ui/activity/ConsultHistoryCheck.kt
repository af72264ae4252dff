/*
 * Decides the isPush flag for a chat with the first listed pharmacist about the current
 * medication. The decision uses a consultation time stored per user, pharmacist and medication.
 * The function then routes to the pharmacist chat screen. Database reads and writes run on the
 * calling thread, and only the navigation is launched on the main dispatcher.
 */
package com.quarenor.huisheng.store.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.quarenor.huisheng.store.db.entity.ConsultHistory
import com.quarenor.huisheng.store.db.StoreDb
import com.quarenor.huisheng.inquiry.utils.TimeUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun checkConsultHistory(activity: PharmacyDetailsActivity) {
    val consultHistoryDao = StoreDb.getInstance(activity).consultHistoryDao()
    val userId = activity.mLoginManager.mUserData?.id
    // Throws if the pharmacist list is null or empty. The lookup below also throws if the user id
    // or medication id is null.
    val pharmacistId = activity.pharmacisBeanList!![0].id
    val medicationId = activity.pharmTypeBean?.id

    var bool = true
    val history = consultHistoryDao.loadWithUserAndPharmacist(
        userId!!, pharmacistId,
        medicationId!!
    )
    // An existing record with a positive time gives true only if TimeUtils.isDa24Hour accepts its
    // time. In that case the time is reset to now, so a later consult must wait again before
    // getting true.
    if (history != null && history.time > 0) {//本地存在
        if (TimeUtils.isDa24Hour(history.time)) {
            // 如果大于24小时   把当时的时间保存下来    然后允许推送
            history.time = System.currentTimeMillis()
            StoreDb.getInstance(activity)
                .consultHistoryDao().updateConsultHistory(history)
            bool = true
        } else {
            bool = false
        }
    } else {// 本地不存在或无记录时间
        // A missing record, or one with a zero time, gets a new row stamped with the current time
        // and isPush set to true.
        val history1 = ConsultHistory()
        history1.drugsId = activity.pharmTypeBean!!.id
        history1.pharmacistId = activity.pharmacisBeanList!![0].id
        history1.userId = activity.mLoginManager.mUserData?.id!!
        history1.time = System.currentTimeMillis()
        StoreDb.getInstance(activity).consultHistoryDao()
            .insertHistory(history1)
        bool = true
    }
    // Navigation runs after the database work. It reads the first pharmacist again and sends it
    // and the medication as JSON route extras.
    GlobalScope.launch(Dispatchers.Main) {
        ARouter.getInstance().build("/chat/pharmacistChat")
            .withString("userId", activity.pharmacisBeanList!![0].id)
            .withString("id", activity.pharmacisBeanList!![0].id)
            .withString("pharmacisData", Gson().toJson(activity.pharmacisBeanList!![0]))
            .withString("pharm", Gson().toJson(activity.pharmTypeBean))
            .withBoolean("isPush", bool).navigation()
    }
}
