/*
 * Gates WXEntryActivity's two-argument onCreate behind three runtime permissions.
 * onCreateWithPermissionCheck either calls it at once or stores a pending request in the
 * file-level PENDING_ONCREATE and asks the system. onRequestPermissionsResult then grants that
 * request only if every result is granted, and clears it either way.
 */
@file:JvmName("WXEntryActivityPermissionsDispatcher")

package com.quarenor.huisheng.common.wxapi

import android.os.Bundle
import android.os.PersistableBundle
import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

internal const val REQUEST_ONCREATE = 0

/**
 * Only one pending request is kept, so a second check made before the result arrives replaces the
 * first.
 */
private var PENDING_ONCREATE: GrantableRequest? = null

internal val PERMISSION_ONCREATE = arrayOf("android.permission.READ_PHONE_STATE", "android.permission.ACCESS_WIFI_STATE", "android.permission.ACCESS_NETWORK_STATE")

fun WXEntryActivity.onCreateWithPermissionCheck(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_ONCREATE)) {
        onCreate(savedInstanceState,persistentState)
    } else {
        PENDING_ONCREATE = WXEntryActivityOnCreatePermissionRequest(this, savedInstanceState,persistentState)
        ActivityCompat.requestPermissions(this, PERMISSION_ONCREATE, REQUEST_ONCREATE)
    }
}

fun WXEntryActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_ONCREATE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_ONCREATE?.grant()
            }
            PENDING_ONCREATE = null
        }
    }
}
