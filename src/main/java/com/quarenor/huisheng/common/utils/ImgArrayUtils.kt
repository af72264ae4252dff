package com.quarenor.huisheng.common.utils

import com.quarenor.huisheng.common.web.Control.control

object ImgArrayUtils {
    /** The comma separated image paths of a record, each as a full URL (at least one entry). */
    @JvmStatic
    fun InitImgArray(pics: String?): ArrayList<String> {
        val list = ArrayList<String>()
        pics?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }?.forEach {
            list.add(if (it.startsWith("http")) it else control.ImgURl + it)
        }
        if (list.isEmpty()) list.add("")
        return list
    }
}
