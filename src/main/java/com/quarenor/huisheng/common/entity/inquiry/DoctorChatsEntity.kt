/*
 * A typed ArrayList of DoctorChatsEntityItem; its size override simply returns the inherited
 * count.
 */
package com.quarenor.huisheng.common.entity.inquiry

class DoctorChatsEntity : ArrayList<DoctorChatsEntityItem>() {
    override val size: Int
        get() = super.size
}
