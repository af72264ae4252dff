/*
 * Tells whether the user allows this app's notifications, via NotificationManagerCompat, which
 * also answers on older API levels.
 */
package com.quarenor.huisheng.common.utils

import android.content.Context
import androidx.core.app.NotificationManagerCompat

object NotificationsCheckUtil {
    @JvmStatic
    fun areNotificationsEnabled(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
