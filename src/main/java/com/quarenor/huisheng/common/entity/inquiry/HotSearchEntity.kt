/*
 * A mutable list of HotSearchEntityItem under its own class name, created empty.
 */
package com.quarenor.huisheng.common.entity.inquiry

class HotSearchEntity : ArrayList<HotSearchEntityItem>()
