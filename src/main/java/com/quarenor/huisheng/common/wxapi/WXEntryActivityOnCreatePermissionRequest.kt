/*
 * Holds a deferred onCreate call for WXEntryActivity through a WeakReference, so a pending
 * permission request does not keep the activity alive. proceed asks for the permissions again, and
 * grant replays onCreate.
 */
package com.quarenor.huisheng.common.wxapi

import android.os.Bundle
import android.os.PersistableBundle
import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

internal class WXEntryActivityOnCreatePermissionRequest(target: WXEntryActivity, private val savedInstanceState: Bundle?, private val persistentState: PersistableBundle?
) : GrantableRequest {

    private val weakTarget: WeakReference<WXEntryActivity> = WeakReference(target)

    override fun proceed() {
        // Returns silently if the activity has already been collected.
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_ONCREATE, REQUEST_ONCREATE)
    }

    override fun cancel() {

    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        // Replays the two-bundle onCreate with the bundles captured at construction.
        target.onCreate(savedInstanceState,persistentState)
    }
}
