/*
 * Declares the typed binding for the activity_inquiry_pay layout: public final fields expose its
 * views, including the included header binding pay, and two bindable variables hold a title string
 * and a MatchEntityItem. Each static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, and the data binding
 * library then builds the concrete subclass that fills these fields through the protected
 * constructor. The setters are abstract, so dirty tracking and view updates live in the subclass,
 * while the getters here only return the last stored value.
 */
package com.quarenor.huisheng.inquiry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarenor.huisheng.common.entity.inquiry.MatchEntityItem;
import com.quarenor.huisheng.inquiry.R;

public abstract class ActivityInquiryPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final ImageView ivZfb;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final LinearLayout llZfb;

  /**
   * Binding of the included header layout, not a view; the subclass forwards lifecycle owner,
   * invalidation and pending work to it.
   */
  @NonNull
  public final InquiryCommonHeadBlackBinding pay;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvInquiryStyle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last value given to setTitleNameBlack; the subclass pushes it into the header binding rather
   * than into a view of this layout.
   */
  @Bindable
  protected String mTitleNameBlack;

  @Bindable
  protected MatchEntityItem mData;

  /**
   * The subclass passes views picked from its mapped array by index; each is stored once and never
   * replaced, and _localFieldCount tells the base class how many observable children it tracks.
   */
  protected ActivityInquiryPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAgree, ImageView ivHead, ImageView ivWx, ImageView ivZfb, LinearLayout llWx,
      LinearLayout llZfb, InquiryCommonHeadBlackBinding pay, TextView tvAgreement,
      TextView tvHospital, TextView tvInquiryStyle, TextView tvName, TextView tvPay,
      TextView tvPrice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAgree = ivAgree;
    this.ivHead = ivHead;
    this.ivWx = ivWx;
    this.ivZfb = ivZfb;
    this.llWx = llWx;
    this.llZfb = llZfb;
    this.pay = pay;
    this.tvAgreement = tvAgreement;
    this.tvHospital = tvHospital;
    this.tvInquiryStyle = tvInquiryStyle;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  public abstract void setTitleNameBlack(@Nullable String titleNameBlack);

  @Nullable
  public String getTitleNameBlack() {
    return mTitleNameBlack;
  }

  public abstract void setData(@Nullable MatchEntityItem data);

  @Nullable
  public MatchEntityItem getData() {
    return mData;
  }

  @NonNull
  public static ActivityInquiryPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInquiryPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_inquiry_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInquiryPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInquiryPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout params from a parent are
    // not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_inquiry_pay, null, false, component);
  }

  public static ActivityInquiryPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInquiryPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_inquiry_pay; the cast is needed because the base
    // bind returns ViewDataBinding.
    return (ActivityInquiryPayBinding)bind(component, view, R.layout.activity_inquiry_pay);
  }
}
