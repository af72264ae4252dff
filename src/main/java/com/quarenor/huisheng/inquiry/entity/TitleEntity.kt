/*
 * Pairs a string id with a name; both fields are mutable.
 */
package com.quarenor.huisheng.inquiry.entity

data class TitleEntity(var id:String,
                       var name:String)
