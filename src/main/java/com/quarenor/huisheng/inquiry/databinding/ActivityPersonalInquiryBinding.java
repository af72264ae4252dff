/*
 * Typed holder for the activity_personal_inquiry layout: the included black header as myInquiry,
 * two RelativeLayouts, two TextViews, a SmartRefreshLayout and the list rvMyInquiry, plus a
 * bindable title string for a subclass to push into the header. The inflate and bind overloads all
 * resolve to ViewDataBinding with R.layout.activity_personal_inquiry, supplying
 * DataBindingUtil.getDefaultComponent() when the caller gives no component.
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

public abstract class ActivityPersonalInquiryBinding extends ViewDataBinding {
  /**
   * Included header's binding; the subclass forwards the title string to it.
   */
  @NonNull
  public final InquiryCommonHeadBlackBinding myInquiry;

  @NonNull
  public final android.widget.RelativeLayout rlAllWaitPerson;

  @NonNull
  public final android.widget.RelativeLayout rlOrderStatus;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMyInquiry;

  /**
   * Refresh container from the com.scwang library, typed so callers can configure it without
   * casting.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlInquiryOrder;

  @NonNull
  public final android.widget.TextView tvOrderStatus;

  @NonNull
  public final android.widget.TextView tvWaitName;

  @Bindable
  protected java.lang.String mTitleNameBlack;

  /**
   * Keeps the views handed over by the subclass; _localFieldCount sizes the base class's table of
   * observed fields.
   */
  protected ActivityPersonalInquiryBinding(Object _bindingComponent, View _root, int _localFieldCount, InquiryCommonHeadBlackBinding myInquiry, android.widget.RelativeLayout rlAllWaitPerson, android.widget.RelativeLayout rlOrderStatus, androidx.recyclerview.widget.RecyclerView rvMyInquiry, com.scwang.smart.refresh.layout.SmartRefreshLayout srlInquiryOrder, android.widget.TextView tvOrderStatus, android.widget.TextView tvWaitName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myInquiry = myInquiry;
    this.rlAllWaitPerson = rlAllWaitPerson;
    this.rlOrderStatus = rlOrderStatus;
    this.rvMyInquiry = rvMyInquiry;
    this.srlInquiryOrder = srlInquiryOrder;
    this.tvOrderStatus = tvOrderStatus;
    this.tvWaitName = tvWaitName;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setTitleNameBlack(@Nullable java.lang.String titleNameBlack);

  @Nullable
  public java.lang.String getTitleNameBlack() {
    return mTitleNameBlack;
  }

  /**
   * Uses the default component; the root gives layout parameters and becomes the parent only if
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityPersonalInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Single inflation path for the root-taking forms, tying the call to this layout's id.
   */
  @NonNull
  @Deprecated
  public static ActivityPersonalInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalInquiryBinding>inflateInternal(inflater, R.layout.activity_personal_inquiry, root, attachToRoot, component);
  }

  /**
   * Null root, no attachment and the default component.
   */
  @NonNull
  public static ActivityPersonalInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalInquiryBinding>inflateInternal(inflater, R.layout.activity_personal_inquiry, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the default component is supplied.
   */
  public static ActivityPersonalInquiryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding builds the binding class matched to the layout id, and the result is cast
   * here.
   */
  @Deprecated
  public static ActivityPersonalInquiryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPersonalInquiryBinding)bind(component, view, R.layout.activity_personal_inquiry);
  }
}
