/*
 * Base type for a row that shows one InterrogationWayX entry. The row has a container,
 * llInquiryStyle, and four text views for the style name, the time length, the price and the old
 * price. The entry is a nullable object in mDoctorStytle, read through getDoctorStytle and written
 * through the subclass's setDoctorStytle. Static inflate and bind methods create the binding for
 * inquiry_recycler_item_inquiry_style, and overloads without a component route through
 * DataBindingUtil.getDefaultComponent().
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

public abstract class InquiryRecyclerItemInquiryStyleBinding extends ViewDataBinding {
  /**
   * The binding writes nothing to this container; it is exposed only for callers to use.
   */
  @NonNull
  public final android.widget.LinearLayout llInquiryStyle;

  @NonNull
  public final android.widget.TextView tvDoctorTime;

  @NonNull
  public final android.widget.TextView tvInquiryOldPrice;

  @NonNull
  public final android.widget.TextView tvInquiryPrice;

  @NonNull
  public final android.widget.TextView tvInquiryStyleName;

  @Bindable
  protected com.quarenor.huisheng.common.entity.inquiry.InterrogationWayX mDoctorStytle;

  /**
   * Views are taken in this declared order, and the subclass picks each one from its own slot
   * index, so the order here and the slot numbers there must agree.
   */
  protected InquiryRecyclerItemInquiryStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llInquiryStyle, android.widget.TextView tvDoctorTime, android.widget.TextView tvInquiryOldPrice, android.widget.TextView tvInquiryPrice, android.widget.TextView tvInquiryStyleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llInquiryStyle = llInquiryStyle;
    this.tvDoctorTime = tvDoctorTime;
    this.tvInquiryOldPrice = tvInquiryOldPrice;
    this.tvInquiryPrice = tvInquiryPrice;
    this.tvInquiryStyleName = tvInquiryStyleName;
  }

  /**
   * Implementations only record the object and schedule a rebind. All four text views are filled
   * later from whatever object is stored at that time.
   */
  public abstract void setDoctorStytle(@Nullable com.quarenor.huisheng.common.entity.inquiry.InterrogationWayX doctorStytle);

  @Nullable
  public com.quarenor.huisheng.common.entity.inquiry.InterrogationWayX getDoctorStytle() {
    return mDoctorStytle;
  }

  @NonNull
  public static InquiryRecyclerItemInquiryStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemInquiryStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InquiryRecyclerItemInquiryStyleBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_inquiry_style, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryRecyclerItemInquiryStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemInquiryStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<InquiryRecyclerItemInquiryStyleBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_inquiry_style, null, false, component);
  }

  /**
   * The view must come from inquiry_recycler_item_inquiry_style, because that layout id selects
   * the binding class used to wrap it.
   */
  public static InquiryRecyclerItemInquiryStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryRecyclerItemInquiryStyleBinding bind(@NonNull View view, @Nullable Object component) {
    return (InquiryRecyclerItemInquiryStyleBinding)bind(component, view, R.layout.inquiry_recycler_item_inquiry_style);
  }
}
