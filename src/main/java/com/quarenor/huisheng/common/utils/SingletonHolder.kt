/*
 * Builds one instance per holder lazily from the first argument given, using double-checked
 * locking; arguments passed on later calls are ignored.
 */
package com.quarenor.huisheng.common.utils

open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator//传递一个参，返回一个对象，作为创建实例的方法
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }
        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                // Dropping the creator lets anything its lambda captured be released.
                creator = null
                created
            }
        }
    }
}
