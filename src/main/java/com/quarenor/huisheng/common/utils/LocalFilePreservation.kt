package com.quarenor.huisheng.common.utils

import android.content.Context
import java.io.File

/**
 * Keeps text (chat histories as JSON) in private files, one per name.
 */
object LocalFilePreservation {
    private fun file(context: Context, name: String) = File(context.filesDir, "menu_" + MD5.digest(name))

    @JvmStatic
    fun preservationMenu(context: Context, content: String?, name: String) {
        file(context, name).writeText(content ?: "")
    }

    /** The saved text, "" when nothing was saved under this name. */
    @JvmStatic
    fun findMenu(context: Context, name: String): String {
        val f = file(context, name)
        return if (f.exists()) f.readText() else ""
    }
}
