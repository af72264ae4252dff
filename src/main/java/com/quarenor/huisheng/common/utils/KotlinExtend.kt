/*
 * Kotlin extensions for short toasts, setting View visibility and attaching click listeners from
 * lambdas.
 */
package com.quarenor.huisheng.common.utils

import android.content.Context
import android.view.View
import android.widget.Toast

fun Context.toast(message: CharSequence)=Toast.makeText(this,message,Toast.LENGTH_SHORT).show()


//view的显示与隐藏
fun View.show(){

this.visibility=View.VISIBLE
}

fun View.invisible() {
	this.visibility = View.INVISIBLE
}

fun View.hide() {
	this.visibility = View.GONE
}

/**
 * Replaces any listener set earlier on this view.
 */
fun View.onClick(l:(v:View)->Unit) {
	setOnClickListener{
		l.invoke(it)
	}
}
