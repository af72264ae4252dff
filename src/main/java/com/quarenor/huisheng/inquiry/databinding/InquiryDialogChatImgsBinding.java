/*
 * Gives typed access to the chat image dialog layout: a pager, a point container, a relative
 * wrapper around it and a circle view, all as final fields. The static inflate and bind methods
 * are the ways to create it. Overloads without a component argument fetch DataBindingUtil's
 * default component and pass it on. The overloads that take a component then inflate
 * R.layout.inquiry_dialog_chat_imgs through inflateInternal, or wrap an existing view. Dirty
 * tracking and execution are left to InquiryDialogChatImgsBindingImpl, which calls the protected
 * constructor with views it has already located.
 */
package com.quarenor.huisheng.inquiry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quarenor.huisheng.inquiry.R;

public abstract class InquiryDialogChatImgsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final RelativeLayout rlPoint;

  @NonNull
  public final View vCirclePro;

  @NonNull
  public final ViewPager2 vpImgs;

  /**
   * Only stores the views it is handed; locating them in the tree is the caller's job. The int
   * goes straight to ViewDataBinding as the number of observed local fields.
   */
  protected InquiryDialogChatImgsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPoint, RelativeLayout rlPoint, View vCirclePro, ViewPager2 vpImgs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPoint = llPoint;
    this.rlPoint = rlPoint;
    this.vCirclePro = vCirclePro;
    this.vpImgs = vpImgs;
  }

  @NonNull
  public static InquiryDialogChatImgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InquiryDialogChatImgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; root may be null, in which case
    // the tree is inflated without a parent.
    return ViewDataBinding.<InquiryDialogChatImgsBinding>inflateInternal(inflater, R.layout.inquiry_dialog_chat_imgs, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryDialogChatImgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InquiryDialogChatImgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false always yields a detached tree that the caller must attach itself.
    return ViewDataBinding.<InquiryDialogChatImgsBinding>inflateInternal(inflater, R.layout.inquiry_dialog_chat_imgs, null, false, component);
  }

  public static InquiryDialogChatImgsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryDialogChatImgsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from inquiry_dialog_chat_imgs.
    return (InquiryDialogChatImgsBinding)bind(component, view, R.layout.inquiry_dialog_chat_imgs);
  }
}
