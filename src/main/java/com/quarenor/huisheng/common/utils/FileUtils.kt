package com.quarenor.huisheng.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

object FileUtils {
    /** Copies the content behind a uri (camera or gallery) into a file of the app's cache. */
    @JvmStatic
    fun uriToFileQ(context: Context, uri: Uri): File? {
        if (uri.scheme == "file") return File(uri.path!!)
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            val file = File(context.cacheDir, "${System.currentTimeMillis()}.jpg")
            input.use { i -> FileOutputStream(file).use { i.copyTo(it) } }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** Saves a bitmap as JPEG into the gallery and returns its uri, null when it failed. */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap, title: String): String? =
        MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, title, title)
}
