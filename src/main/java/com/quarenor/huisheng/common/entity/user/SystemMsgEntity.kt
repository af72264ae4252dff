/*
 * Holds system message items as a list, and every override shown calls straight through to
 * ArrayList, so it behaves like a plain ArrayList.
 */
package com.quarenor.huisheng.common.entity.user

class SystemMsgEntity : ArrayList<SystemMsgEntityItem>(){
    /**
     * Lookup and removal by element use the item's data-class equals, which compares every field.
     */
    override fun contains(element: SystemMsgEntityItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: SystemMsgEntityItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: SystemMsgEntityItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: SystemMsgEntityItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): SystemMsgEntityItem {
        return super.removeAt(index)
    }
}
