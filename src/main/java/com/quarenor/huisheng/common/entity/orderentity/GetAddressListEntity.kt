/*
 * Gives a named type to a mutable list of AddressBean. Each override only forwards to ArrayList,
 * leaving its behavior unchanged.
 */
package com.quarenor.huisheng.common.entity.orderentity

class GetAddressListEntity : ArrayList<AddressBean>() {
    override fun contains(`element`: AddressBean) = super.contains(element)

    /**
     * Returns -1 when no element equals the argument, and compares every AddressBean property
     * through data-class equals.
     */
    override fun indexOf(`element`: AddressBean) = super.indexOf(element)

    override fun lastIndexOf(`element`: AddressBean) = super.lastIndexOf(element)

    override fun remove(element: AddressBean) = super.remove(element)

    override fun removeAt(index: Int): AddressBean {
        return super.removeAt(index)
    }
}
