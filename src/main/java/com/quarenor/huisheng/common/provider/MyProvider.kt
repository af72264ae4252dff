package com.quarenor.huisheng.common.provider

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri

import java.io.File

class MyProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException("Not supported by this provider")
    }

    override fun query(uri: Uri, projection: Array<String?>?, selection: String?, selectionArgs: Array<String?>?, sortOrder: String?): Cursor? {
        throw UnsupportedOperationException("Not supported by this provider")
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String?>?): Int {
        throw UnsupportedOperationException("Not supported by this provider")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String?>?): Int {
        throw UnsupportedOperationException("Not supported by this provider")
    }

    override fun getType(uri: Uri): String? {
        throw UnsupportedOperationException("Not supported by this provider")
    }

    /**
     * The checks run at attach time, so a wrongly declared provider fails as soon as the system
     * sets it up rather than when a URI is first built.
     */
    override fun attachInfo(context: Context?, info: ProviderInfo) {
        super.attachInfo(context, info)
        // 当被第三方应用调用都会抛出安全异常
        if (info.exported) {
            throw SecurityException("Provider must not be exported")
        }
        // 未授予uri权限时抛出安全异常
        if (!info.grantUriPermissions) {
            throw SecurityException("Provider must grant uri permissions")
        }
        mAuthority = info.authority
    }
    /**
     * Set only in attachInfo; until then getUriForFile has no authority to put in the URI.
     */
    private var mAuthority: String? = null

    fun getUriForFile(file: File): Uri? {
        return Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(mAuthority)
                .encodedPath(file.path)
                .build()
    }

}
