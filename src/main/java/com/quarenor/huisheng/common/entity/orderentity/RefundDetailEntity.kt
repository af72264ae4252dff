/*
 * Gives a named type to a mutable list of RefundDetailEntityItem. Every override only forwards to
 * ArrayList, so contains, indexOf, remove and removeAt keep their standard list behavior.
 */
package com.quarenor.huisheng.common.entity.orderentity

class RefundDetailEntity : ArrayList<RefundDetailEntityItem>() {
    override fun contains(`element`: RefundDetailEntityItem) = super.contains(element)

    override fun indexOf(`element`: RefundDetailEntityItem) = super.indexOf(element)

    override fun lastIndexOf(`element`: RefundDetailEntityItem) = super.lastIndexOf(element)

    /**
     * Removes only the first element equal to the argument and returns false if none matches.
     */
    override fun remove(element: RefundDetailEntityItem) = super.remove(element)

    override fun removeAt(index: Int): RefundDetailEntityItem {
        return super.removeAt(index)
    }
}
