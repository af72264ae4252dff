/*
 * Gives a named type to a mutable list of DiscountBean. Each override only forwards to ArrayList,
 * so lookups and removals behave as in a plain ArrayList.
 */
package com.quarenor.huisheng.common.entity.orderentity

class DiscountList : ArrayList<DiscountBean>() {
    override fun contains(`element`: DiscountBean) = super.contains(element)

    override fun indexOf(`element`: DiscountBean) = super.indexOf(element)

    override fun lastIndexOf(`element`: DiscountBean) = super.lastIndexOf(element)

    override fun remove(element: DiscountBean) = super.remove(element)

    /**
     * Throws IndexOutOfBoundsException when index is outside 0 until size.
     */
    override fun removeAt(index: Int): DiscountBean {
        return super.removeAt(index)
    }
}
