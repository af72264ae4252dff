/*
 * Handles push broadcasts and dispatches them by intent action. When a notification arrives, its
 * extra JSON is parsed into a MessageBean and stamped with the current time. The bean is then
 * appended to the user's message history, stored in a local file named by cellphone plus
 * "message", and an order message also posts an OrderStatusChangeEvent. Opening an order
 * notification starts OrderStatusPositionActivity with the order number and status. All of these
 * paths read the lazily loaded userData.
 */
package com.quarenor.huisheng.NewReceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import cn.jpush.android.helper.Logger
import com.google.gson.Gson
import com.quarenor.huisheng.Bean.MessageBean
import com.quarenor.huisheng.Utiles.TImeUtils
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.userentity.UserBean
import com.quarenor.huisheng.common.eventbus.OrderStatusChangeEvent
import com.quarenor.huisheng.common.utils.LocalFilePreservation
import com.quarenor.huisheng.order.ui.activity.OrderStatusPositionActivity
import org.greenrobot.eventbus.EventBus

/**
 * 自定义接收器
 */
class MessageReceiver : BroadcastReceiver() {
    /**
     * Resolved on first access and then cached for this receiver instance; null when no user is
     * logged in.
     */
    private val userData: UserBean? by lazy { ComponentHolder.getAppComponent().loginManager().mUserData }
    companion object {
        private const val TAG = "MessageReceiver"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val extras = intent.extras
        if ("cn.jpush.android.intent.REGISTRATION" == intent.action) {
            Logger.d(TAG, "JPush 用户注册成功")
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED" == intent.action) {
            Logger.d(TAG, "接受到推送下来的自定义消息")
            // Each handled action requires the intent to carry extras; a missing bundle throws at
            // the !! here.
            processCustomMessage(context, extras!!)
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED" == intent.action) {
            Logger.d(TAG, "接受到推送下来的通知")
            //接收到推送下来的通知
            receivingNotification(context, extras!!)
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED" == intent.action) {
            Logger.d(TAG, "用户点击打开了通知")
            //用户点击打开了通知
            openNotification(context, extras!!)

        } else {
            Logger.d(TAG, "Unhandled intent - " + intent.action)
        }
    }

    //接收到推送下来的通知
    private fun receivingNotification(context: Context, bundle: Bundle) {
        Log.e(TAG, " title : " + bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"))
        Log.e(TAG, "message : " + bundle.getString("cn.jpush.android.ALERT"))
        val extras = bundle.getString("cn.jpush.android.EXTRA")
        Log.e(TAG, "extras : " + extras)

        //存入本地文件
        var list: ArrayList<MessageBean>? = null
        var bean: MessageBean? = null
        // Any exception leaves bean and list as far as they got. For example, a parsed bean with
        // null userData throws at the history read, so the bean is kept, the list starts empty,
        // and the save below is skipped.
        try {
            bean = Gson().fromJson<MessageBean>(extras, MessageBeanTypeToken().type)
            // Gson returns null for null extras, so the !! throws and is caught; otherwise
            // pushTime is overwritten with the arrival time.
            bean!!.pushTime = TImeUtils.getTodayTime()
            list = Gson().fromJson<ArrayList<MessageBean>>(LocalFilePreservation.findMenu(context, userData!!.cellphone.toString() + "message"), ArrayListMessageBeanTypeToken().type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A missing or empty history starts a new list.
        if (list == null || list.isEmpty()) {
            list = ArrayList()
        }
        if (bean != null) {
            list.add(bean)
            // The whole list is re-serialized and rewritten, so the file grows by one message per
            // notification.
            val s = Gson().toJson(list)
            //存储消息的文件为手机号+"message"
            if (userData != null) {
                LocalFilePreservation.preservationMenu(context, s, userData!!.cellphone.toString() + "message")
            }
            // 订单推送：打开着的订单详情随之刷新
            if ("order" == bean.type) {
                // Posted whether or not the history was saved.
                EventBus.getDefault().post(OrderStatusChangeEvent(bean.orderNo))
            }
        }
    }

    //用户点击打开了通知
    private fun openNotification(context: Context, bundle: Bundle) {
        val extras = bundle.getString("cn.jpush.android.EXTRA")
        // Bad or missing extras leave nothing to open.
        val bean = try {
            Gson().fromJson<MessageBean>(extras, OpenNotificationBeanTypeToken().type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return
        Logger.e("extras", extras)

        // Only the "order" type is acted on; the other listed types do nothing.
        if ("order" == bean.type) { //订单
            val mIntent = Intent(context, OrderStatusPositionActivity::class.java)
            mIntent.putExtra("position", bean.status)
            mIntent.putExtra("orderNum", bean.orderNo)
            // NEW_TASK is needed because the activity is started from a receiver context rather
            // than an activity.
            mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(mIntent)
        } else if ("pharmacist" == bean.type) { //药师通知

        } else if ("system" == bean.type) { //系统通知

        } else if ("doctorOrder" == bean.type) { //医师订单

        }
    }

    //接收自定义消息
    private fun processCustomMessage(context: Context, bundle: Bundle) {
        // Custom messages are only logged.
        Log.e("自定义消息", bundle.getString("cn.jpush.android.TITLE") + "----" + bundle.getString("cn.jpush.android.MESSAGE"))
    }
}
