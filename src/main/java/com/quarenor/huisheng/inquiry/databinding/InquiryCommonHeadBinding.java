/*
 * Typed handle for the inquiry_common_head layout, carrying two bindable strings, titleHead and
 * titleText, but no public view fields. The concrete subclass stores each value, marks it dirty
 * and writes the text during its binding pass. The static inflate and bind overloads all end in
 * the library's inflateInternal or bind with R.layout.inquiry_common_head, filling in the default
 * component when none is given.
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

public abstract class InquiryCommonHeadBinding extends ViewDataBinding {
  /**
   * Backing fields read by the getters and written only through the subclass setters, which also
   * set dirty bits.
   */
  @Bindable
  protected java.lang.String mTitleHead;

  @Bindable
  protected java.lang.String mTitleText;

  /**
   * No views are passed in because the layout exposes no id-based fields; _localFieldCount gives
   * the subclass's observable field count.
   */
  protected InquiryCommonHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the implementation can store the value, set its dirty bit and schedule a rebind in
   * one call.
   */
  public abstract void setTitleHead(@Nullable java.lang.String titleHead);

  @Nullable
  public java.lang.String getTitleHead() {
    return mTitleHead;
  }

  public abstract void setTitleText(@Nullable java.lang.String titleText);

  @Nullable
  public java.lang.String getTitleText() {
    return mTitleText;
  }

  @NonNull
  public static InquiryCommonHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryCommonHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides parent layout parameters, and attachToRoot decides whether the view is added
    // to it.
    return ViewDataBinding.<InquiryCommonHeadBinding>inflateInternal(inflater, R.layout.inquiry_common_head, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryCommonHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryCommonHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the header is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<InquiryCommonHeadBinding>inflateInternal(inflater, R.layout.inquiry_common_head, null, false, component);
  }

  public static InquiryCommonHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryCommonHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast assumes it was inflated from inquiry_common_head.
    return (InquiryCommonHeadBinding)bind(component, view, R.layout.inquiry_common_head);
  }
}
