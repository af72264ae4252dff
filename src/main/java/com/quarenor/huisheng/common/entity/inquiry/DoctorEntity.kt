/*
 * A typed ArrayList of DoctorEntityItem; its size override just returns ArrayList's own count.
 */
package com.quarenor.huisheng.common.entity.inquiry

class DoctorEntity : ArrayList<DoctorEntityItem>() {
    override val size: Int
        get() = super.size
}
