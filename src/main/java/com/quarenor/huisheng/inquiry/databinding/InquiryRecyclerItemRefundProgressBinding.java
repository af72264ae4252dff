/*
 * Base type for a row made of three text views (cancel reason, content and time) and a plain View,
 * vPoint. It has no data variables: it only gives typed access to the views of
 * inquiry_recycler_item_refund_progress, so callers fill them directly. Static inflate and bind
 * methods create it, and overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class InquiryRecyclerItemRefundProgressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancelReason;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvTime;

  /**
   * Typed as View rather than a widget, so only general View operations are available on it
   * without a cast.
   */
  @NonNull
  public final android.view.View vPoint;

  /**
   * The subclass passes four views taken from fixed slots, and this constructor only stores them.
   */
  protected InquiryRecyclerItemRefundProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvCancelReason, android.widget.TextView tvContent, android.widget.TextView tvTime, android.view.View vPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancelReason = tvCancelReason;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.vPoint = vPoint;
  }

  @NonNull
  public static InquiryRecyclerItemRefundProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemRefundProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InquiryRecyclerItemRefundProgressBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_refund_progress, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryRecyclerItemRefundProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemRefundProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<InquiryRecyclerItemRefundProgressBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_refund_progress, null, false, component);
  }

  /**
   * The view must be the root of an inquiry_recycler_item_refund_progress layout, which decides
   * the binding type.
   */
  public static InquiryRecyclerItemRefundProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryRecyclerItemRefundProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (InquiryRecyclerItemRefundProgressBinding)bind(component, view, R.layout.inquiry_recycler_item_refund_progress);
  }
}
