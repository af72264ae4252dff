/*
 * Typed handle for the activity_wait_inquiry layout: a NestedScrollView container, two
 * RecyclerViews, eight TextViews and a bindable InquiryOrderEntityItem named waitData. The
 * subclass sets waitData, marks it dirty and fills tvName from it during binding. Every static
 * inflate and bind overload ends in the library's inflateInternal or bind with
 * R.layout.activity_wait_inquiry, and the short forms supply the default component, so each
 * returns this type without the caller naming the layout.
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

public abstract class ActivityWaitInquiryBinding extends ViewDataBinding {
  /**
   * The scrolling container, which the subclass also uses as the layout's root view.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView nsvWaitInquiry;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDoctor;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTabs;

  @NonNull
  public final android.widget.TextView tvCancelInquiry;

  @NonNull
  public final android.widget.TextView tvInquiryDoctor;

  @NonNull
  public final android.widget.TextView tvLookSymptoms;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvSwitch;

  @NonNull
  public final android.widget.TextView tvWaitNum;

  @NonNull
  public final android.widget.TextView tvWaitTime;

  /**
   * Inquiry order data for the screen; getWaitData reads it, and only the subclass setter writes
   * it, which also marks it dirty.
   */
  @Bindable
  protected com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntityItem mWaitData;

  /**
   * Each view arrives already located; the constructor only stores them in the public final
   * fields, and _localFieldCount says how many observable fields the subclass tracks.
   */
  protected ActivityWaitInquiryBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.core.widget.NestedScrollView nsvWaitInquiry, androidx.recyclerview.widget.RecyclerView rvDoctor, androidx.recyclerview.widget.RecyclerView rvTabs, android.widget.TextView tvCancelInquiry, android.widget.TextView tvInquiryDoctor, android.widget.TextView tvLookSymptoms, android.widget.TextView tvName, android.widget.TextView tvSwitch, android.widget.TextView tvWaitNum, android.widget.TextView tvWaitTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nsvWaitInquiry = nsvWaitInquiry;
    this.rvDoctor = rvDoctor;
    this.rvTabs = rvTabs;
    this.tvCancelInquiry = tvCancelInquiry;
    this.tvInquiryDoctor = tvInquiryDoctor;
    this.tvLookSymptoms = tvLookSymptoms;
    this.tvName = tvName;
    this.tvSwitch = tvSwitch;
    this.tvWaitNum = tvWaitNum;
    this.tvWaitTime = tvWaitTime;
  }

  /**
   * Abstract so the implementation can store the entity, set its dirty bit and schedule a rebind
   * in one call.
   */
  public abstract void setWaitData(@Nullable com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntityItem waitData);

  @Nullable
  public com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntityItem getWaitData() {
    return mWaitData;
  }

  @NonNull
  public static ActivityWaitInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Overload without a component: it passes the default component to the deprecated form below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaitInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides parent layout parameters, and attachToRoot decides whether the inflated tree
    // is added to it.
    return ViewDataBinding.<ActivityWaitInquiryBinding>inflateInternal(inflater, R.layout.activity_wait_inquiry, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWaitInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaitInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so nothing is attached and no parent layout parameters are applied.
    return ViewDataBinding.<ActivityWaitInquiryBinding>inflateInternal(inflater, R.layout.activity_wait_inquiry, null, false, component);
  }

  public static ActivityWaitInquiryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWaitInquiryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes that view came from
    // activity_wait_inquiry.
    return (ActivityWaitInquiryBinding)bind(component, view, R.layout.activity_wait_inquiry);
  }
}
