/*
 * Builds and posts one notification per call. On API 26 and later it first creates the "chat"
 * channel. It resolves the ARouter route into a plain activity Intent and wraps that in a
 * PendingIntent. The sender id is used both for the PendingIntent request code and for the
 * notification id.
 */
package com.quarenor.huisheng.common.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * A chat notification; tapping it opens the chat: typeAtt "2" the image/text consultation, any
 * other the pharmacist chat.
 */
class MyNotification {
    fun pushNotifaction(context: Context, title: String?, content: String?, from: String?, pharmacistId: String?, typeAtt: String?, orderId: String?) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notifications on API 26 and later need a channel. Creating one that already exists only
        // updates its name.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "消息", NotificationManager.IMPORTANCE_HIGH))
        }
        val postcard = if (typeAtt == "2") {
            ARouter.getInstance().build("/chat/image/text/push").withString("orderId", orderId).withString("doctorId", from)
        } else {
            ARouter.getInstance().build("/chat/pharmacistChat").withString("userId", pharmacistId).withString("id", pharmacistId)
        }
        // Completion looks the path up in ARouter's route table and fills in the destination
        // class. This lets the Intent be built without navigating now.
        LogisticsCenter.completion(postcard)
        val intent = Intent(context, postcard.destination).putExtras(postcard.extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The request code comes from the sender, so each sender gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes the extras on it, and FLAG_IMMUTABLE is required for
        // PendingIntents on API 31 and later.
        val pending = PendingIntent.getActivity(context, (from ?: "").hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE else 0))
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(content)
            .setAutoCancel(true)
            .setContentIntent(pending)
            .build()
        // The same id per sender means a new message replaces that sender's earlier notification.
        // A null sender maps to "", so all such messages share one id.
        manager.notify((from ?: "").hashCode(), notification)
    }

    companion object {
        private const val CHANNEL = "chat"
    }
}
