/*
 * Exposes the activity_cancel_inquiry layout as typed fields: the included black header, a refresh
 * layout wrapping a RecyclerView, and two text views, plus one bindable title. Every static
 * inflate and bind method passes the activity_cancel_inquiry layout id to ViewDataBinding. The
 * concrete subclass supplies setTitleNameBlack, which forwards the title to the header binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.huisheng.inquiry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCancelInquiryBinding extends ViewDataBinding {
  /**
   * Binding object of the included header layout. Its title comes from this binding's title
   * variable, not from direct view calls.
   */
  @NonNull
  public final InquiryCommonHeadBlackBinding cancelInquiry;

  /**
   * A standard RecyclerView here, unlike the custom list type used in the attention-doctor layout.
   */
  @NonNull
  public final RecyclerView rvDoctor;

  @NonNull
  public final SmartRefreshLayout srlCancel;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvProgress;

  /**
   * Value behind the title variable. It is written only by the subclass setter and stays null
   * until then.
   */
  @Bindable
  protected String mTitleNameBlack;

  protected ActivityCancelInquiryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InquiryCommonHeadBlackBinding cancelInquiry, RecyclerView rvDoctor,
      SmartRefreshLayout srlCancel, TextView tvHome, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelInquiry = cancelInquiry;
    this.rvDoctor = rvDoctor;
    this.srlCancel = srlCancel;
    this.tvHome = tvHome;
    this.tvProgress = tvProgress;
  }

  public abstract void setTitleNameBlack(@Nullable String titleNameBlack);

  @Nullable
  public String getTitleNameBlack() {
    return mTitleNameBlack;
  }

  /**
   * Uses the default binding component. With a non-null root and attachToRoot true, the view is
   * added to root; with false, root only provides layout params.
   */
  @NonNull
  public static ActivityCancelInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above but with a caller-chosen binding component.
   */
  @Deprecated
  @NonNull
  public static ActivityCancelInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCancelInquiryBinding>inflateInternal(inflater, R.layout.activity_cancel_inquiry, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is detached and gets no container layout params.
   */
  @NonNull
  public static ActivityCancelInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCancelInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCancelInquiryBinding>inflateInternal(inflater, R.layout.activity_cancel_inquiry, null, false, component);
  }

  /**
   * Wraps an existing view inflated from activity_cancel_inquiry instead of inflating a new one.
   */
  public static ActivityCancelInquiryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelInquiryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCancelInquiryBinding)bind(component, view, R.layout.activity_cancel_inquiry);
  }
}
