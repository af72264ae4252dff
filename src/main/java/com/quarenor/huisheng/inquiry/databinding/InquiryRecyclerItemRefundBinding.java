/*
 * Gives typed access to the three id-bearing text views of the refund list item and to the
 * InquiryRefundEntityItem it shows. The static inflate and bind methods inflate the layout or
 * attach to an inflated view and return an instance through ViewDataBinding. setMyInquiry is
 * abstract; the subclass stores the item and refreshes the bound views, while this class keeps the
 * item for getMyInquiry.
 */
package com.quarenor.huisheng.inquiry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarenor.huisheng.common.entity.inquiry.InquiryRefundEntityItem;
import com.quarenor.huisheng.inquiry.R;

public abstract class InquiryRecyclerItemRefundBinding extends ViewDataBinding {
  /**
   * Filled from an id-only slot and never written by the subclass bind pass.
   */
  @NonNull
  public final TextView tvInquiryAgain;

  /**
   * An id-only view with no bound expression.
   */
  @NonNull
  public final TextView tvLeft;

  /**
   * An id-only view with no bound expression; callers set its content.
   */
  @NonNull
  public final TextView tvSecond;

  /**
   * Written only by the subclass setter; null until the first set.
   */
  @Bindable
  protected InquiryRefundEntityItem mMyInquiry;

  protected InquiryRecyclerItemRefundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvInquiryAgain, TextView tvLeft, TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInquiryAgain = tvInquiryAgain;
    this.tvLeft = tvLeft;
    this.tvSecond = tvSecond;
  }

  /**
   * Null is accepted; the subclass then shows default or label-plus-"null" values.
   */
  public abstract void setMyInquiry(@Nullable InquiryRefundEntityItem myInquiry);

  @Nullable
  public InquiryRefundEntityItem getMyInquiry() {
    return mMyInquiry;
  }

  @NonNull
  public static InquiryRecyclerItemRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<InquiryRecyclerItemRefundBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_refund, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryRecyclerItemRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller adds the returned root to a container.
    return ViewDataBinding.<InquiryRecyclerItemRefundBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_refund, null, false, component);
  }

  public static InquiryRecyclerItemRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryRecyclerItemRefundBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already come from this refund layout.
    return (InquiryRecyclerItemRefundBinding)bind(component, view, R.layout.inquiry_recycler_item_refund);
  }
}
