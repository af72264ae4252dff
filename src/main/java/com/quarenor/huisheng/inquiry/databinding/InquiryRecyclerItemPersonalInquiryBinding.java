/*
 * Gives typed access to the four id-bearing text views of the personal inquiry list item and to
 * the InquiryOrderEntityItem it shows. The static inflate and bind methods inflate the layout or
 * attach to an inflated view and return an instance through ViewDataBinding. setMyInquiry is
 * abstract; the subclass stores the item and rebuilds every bound view from it, while this class
 * keeps the item for getMyInquiry.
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

import com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntityItem;
import com.quarenor.huisheng.inquiry.R;

public abstract class InquiryRecyclerItemPersonalInquiryBinding extends ViewDataBinding {
  /**
   * Filled from an id-only slot; the subclass binds nothing to it, so its text and clicks are set
   * by callers.
   */
  @NonNull
  public final TextView tvInquiryAgain;

  /**
   * Receives the diagnosis label plus the diagnosis on each bind pass.
   */
  @NonNull
  public final TextView tvInquiryResult;

  /**
   * Another id-only view with no bound expression, left for callers to set up.
   */
  @NonNull
  public final TextView tvLeft;

  /**
   * Receives the symptoms label plus the symptoms on each bind pass.
   */
  @NonNull
  public final TextView tvSymptomsDescription;

  /**
   * Written only by the subclass setter; null until the first set.
   */
  @Bindable
  protected InquiryOrderEntityItem mMyInquiry;

  protected InquiryRecyclerItemPersonalInquiryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvInquiryAgain, TextView tvInquiryResult, TextView tvLeft,
      TextView tvSymptomsDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInquiryAgain = tvInquiryAgain;
    this.tvInquiryResult = tvInquiryResult;
    this.tvLeft = tvLeft;
    this.tvSymptomsDescription = tvSymptomsDescription;
  }

  /**
   * Null is accepted and leaves every bound view showing defaults or label-plus-"null" text.
   */
  public abstract void setMyInquiry(@Nullable InquiryOrderEntityItem myInquiry);

  @Nullable
  public InquiryOrderEntityItem getMyInquiry() {
    return mMyInquiry;
  }

  @NonNull
  public static InquiryRecyclerItemPersonalInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemPersonalInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<InquiryRecyclerItemPersonalInquiryBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_personal_inquiry, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryRecyclerItemPersonalInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemPersonalInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<InquiryRecyclerItemPersonalInquiryBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_personal_inquiry, null, false, component);
  }

  public static InquiryRecyclerItemPersonalInquiryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryRecyclerItemPersonalInquiryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already come from this layout, or the lookup for this layout id cannot yield
    // this type.
    return (InquiryRecyclerItemPersonalInquiryBinding)bind(component, view, R.layout.inquiry_recycler_item_personal_inquiry);
  }
}
