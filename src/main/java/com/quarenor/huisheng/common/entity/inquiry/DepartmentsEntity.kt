/*
 * A typed ArrayList of DepartmentsEntityItem whose size override returns the inherited count.
 */
package com.quarenor.huisheng.common.entity.inquiry

class DepartmentsEntity : ArrayList<DepartmentsEntityItem>(){
    override val size: Int
        get() = super.size
}
