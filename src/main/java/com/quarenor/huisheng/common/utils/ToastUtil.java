/*
 * Shows short toasts through two lazily created Toast objects, one for text and one for custom
 * views. The objects are reused, so repeated calls update and reshow the same toast instead of
 * queueing new ones. The application instance supplies the context.
 */
package com.quarenor.huisheng.common.utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.quarenor.huisheng.common.base.BaseApplication;

/**
 * 描述：用于Toast的弹出，解决连点减少创建Toast对象，以减少Toast连续弹出时间过长。
 * 
 */
public class ToastUtil {

	private static Toast mTextToast;
	private static Toast mViewToast;

	public static Context getContext() {
		return BaseApplication.instance();
	}

	/**
	 * 普通文本
	 * 
	 * @param text
	 */
	public static void showToast(String text) {
		if (mTextToast == null) {
			mTextToast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
		}
		mTextToast.setText(text);
		mTextToast.show();
	}

	/**
	 * 显示自定义的ToastView
	 * 
	 * @param view
	 */
	public static void showToast(View view) {
		if (mViewToast == null) {
			mViewToast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
		}
		mViewToast.setView(view);
		mViewToast.show();
	}

	/**
	 * 描述：取消文本提示框。
	 */
	public static void cancelMyToast() {
		// Only the text toast is cancelled; the view toast is not touched.
		if (mTextToast != null) {
			mTextToast.cancel();
		}
	}

}
