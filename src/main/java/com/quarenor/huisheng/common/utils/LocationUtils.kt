/*
 * Checks whether location can be used: isLocServiceEnable asks LocationManager about the GPS and
 * network providers, and checkOp queries the app-op mode for an operation, first through
 * AppOpsManager.checkOp called by reflection and then through a compat fallback.
 */
package com.quarenor.huisheng.common.utils

import android.content.Context
import android.location.LocationManager
import android.os.Binder
import android.os.Build
import androidx.core.app.AppOpsManagerCompat

object LocationUtils {


    /**
     * 设备的定位功能是否开启
     */
    fun isLocServiceEnable(context: Context): Boolean {
        val locationManager = context
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager
            .isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // True when either provider is on; with both off it gives false.
        return if (gps || network) {
            true
        } else {
            false
        }
    }

    /**
     * 检查应用的定位权限是否被禁止
     */
    fun checkOp(context: Context, op: Int, opString: String): Int {
        val version = Build.VERSION.SDK_INT
        // Runs only on API 19 and up; older devices fall through to -1.
        if (version >= 19) {
            val manager = context
                .getSystemService(Context.APP_OPS_SERVICE)
            val forClass = manager.javaClass
            try {
                val opPublicField = forClass.getDeclaredMethod("checkOp",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java)
                // Binder.getCallingUid returns this process's own uid when not inside a binder
                // call.
                val invoke = opPublicField.invoke(manager, op,
                    Binder.getCallingUid(), context.packageName)
                return invoke as Int
            } catch (ex: Exception) {
                ex.printStackTrace()
                // If reflection fails, API 23 and up use AppOpsManagerCompat.noteOp, which also
                // records the access; lower levels return -1.
                if (Build.VERSION.SDK_INT >= 23) {
                    return AppOpsManagerCompat.noteOp(
                        context, opString, context.applicationInfo.uid,
                        context.packageName)
                }
            }

        }
        return -1
    }
}
