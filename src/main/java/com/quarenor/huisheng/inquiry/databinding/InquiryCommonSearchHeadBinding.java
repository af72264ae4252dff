/*
 * Gives typed access to the search header layout: the ClearEditText input, the back ImageView and
 * the inquiry-search TextView, plus a nullable Boolean isShow variable. Instances come from
 * inflate, for a fresh inflation of R.layout.inquiry_common_search_head, or from bind, for a view
 * already inflated from it. The data binding runtime creates the concrete subclass and passes the
 * views through the constructor. isShow must be changed through setIsShow, so the subclass can
 * schedule the visibility update.
 */
package com.quarenor.huisheng.inquiry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarenor.huisheng.inquiry.R;

public abstract class InquiryCommonSearchHeadBinding extends ViewDataBinding {
  @NonNull
  public final com.quarenor.huisheng.inquiry.widget.ClearEditText etSearch;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvInquirySearch;

  /**
   * Holds the last value given to setIsShow. Null is allowed and is treated as false when the view
   * is bound.
   */
  @Bindable
  protected java.lang.Boolean mIsShow;

  protected InquiryCommonSearchHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, com.quarenor.huisheng.inquiry.widget.ClearEditText etSearch, android.widget.ImageView ivBack, android.widget.TextView tvInquirySearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.tvInquirySearch = tvInquirySearch;
  }

  /**
   * Implemented by the subclass, which stores the flag, marks it dirty and requests a rebind.
   */
  public abstract void setIsShow(@Nullable java.lang.Boolean isShow);

  @Nullable
  public java.lang.Boolean getIsShow() {
    return mIsShow;
  }

  @NonNull
  public static InquiryCommonSearchHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which stays null unless the app registers one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryCommonSearchHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InquiryCommonSearchHeadBinding>inflateInternal(inflater, R.layout.inquiry_common_search_head, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryCommonSearchHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryCommonSearchHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Supplies no parent, so the returned root has no container layout params until the caller
    // adds it to one.
    return ViewDataBinding.<InquiryCommonSearchHeadBinding>inflateInternal(inflater, R.layout.inquiry_common_search_head, null, false, component);
  }

  public static InquiryCommonSearchHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryCommonSearchHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from inquiry_common_search_head, because the lookup is keyed
    // by that layout id.
    return (InquiryCommonSearchHeadBinding)bind(component, view, R.layout.inquiry_common_search_head);
  }
}
