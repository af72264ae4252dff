/*
 * Gives typed access to the personal page fragment layout. Its fields cover user info, a
 * waiting-person row, four status cards with their icons and counters, and order, attention and
 * refund texts. It also holds personal, the binding of an included header layout. A String
 * variable titleNameBlack is stored in mTitleNameBlack, set through the abstract setter and read
 * back with getTitleNameBlack; InquiryFragmentPersonalBindingImpl forwards it to the header. The
 * static inflate and bind methods resolve R.layout.inquiry_fragment_personal. Where the caller
 * gives no component, they supply DataBindingUtil's default component.
 */
package com.quarenor.huisheng.inquiry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarenor.huisheng.inquiry.R;

public abstract class InquiryFragmentPersonalBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInquiring;

  @NonNull
  public final ConstraintLayout clMyInquiry;

  @NonNull
  public final ConstraintLayout clWaitInquiry;

  @NonNull
  public final ConstraintLayout clWaitPay;

  @NonNull
  public final ImageView ivInquiry;

  @NonNull
  public final ImageView ivMyInquiry;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ImageView ivWaitInquiry;

  @NonNull
  public final ImageView ivWaitPay;

  @NonNull
  public final LinearLayout llOrderStatus;

  /**
   * Null until setTitleNameBlack is called; a null title is forwarded to the header like any other
   * value.
   */
  @Bindable
  protected String mTitleNameBlack;

  /**
   * A nested binding rather than a View. It has its own pending bindings, variables and lifecycle
   * owner, and its root sits inside this layout.
   */
  @NonNull
  public final InquiryCommonHeadBlackBinding personal;

  @NonNull
  public final RelativeLayout rlWaitPerson;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvInquiringNum;

  @NonNull
  public final TextView tvInquiry;

  @NonNull
  public final TextView tvMyInquiry;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvWaitInquiry;

  @NonNull
  public final TextView tvWaitInquiryNum;

  @NonNull
  public final TextView tvWaitPayNum;

  @NonNull
  public final TextView tvWaitPerson;

  /**
   * Parameters come in field-name order, not layout order. Swapping two TextView arguments would
   * still compile but wire the wrong views to the fields.
   */
  protected InquiryFragmentPersonalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clInquiring, ConstraintLayout clMyInquiry,
      ConstraintLayout clWaitInquiry, ConstraintLayout clWaitPay, ImageView ivInquiry,
      ImageView ivMyInquiry, ImageView ivUser, ImageView ivWaitInquiry, ImageView ivWaitPay,
      LinearLayout llOrderStatus, InquiryCommonHeadBlackBinding personal,
      RelativeLayout rlWaitPerson, TextView tvAttention, TextView tvInquiringNum, TextView tvInquiry,
      TextView tvMyInquiry, TextView tvName, TextView tvOrderStatus, TextView tvRefund,
      TextView tvWaitInquiry, TextView tvWaitInquiryNum, TextView tvWaitPayNum, TextView tvWaitPerson) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInquiring = clInquiring;
    this.clMyInquiry = clMyInquiry;
    this.clWaitInquiry = clWaitInquiry;
    this.clWaitPay = clWaitPay;
    this.ivInquiry = ivInquiry;
    this.ivMyInquiry = ivMyInquiry;
    this.ivUser = ivUser;
    this.ivWaitInquiry = ivWaitInquiry;
    this.ivWaitPay = ivWaitPay;
    this.llOrderStatus = llOrderStatus;
    this.personal = personal;
    this.rlWaitPerson = rlWaitPerson;
    this.tvAttention = tvAttention;
    this.tvInquiringNum = tvInquiringNum;
    this.tvInquiry = tvInquiry;
    this.tvMyInquiry = tvMyInquiry;
    this.tvName = tvName;
    this.tvOrderStatus = tvOrderStatus;
    this.tvRefund = tvRefund;
    this.tvWaitInquiry = tvWaitInquiry;
    this.tvWaitInquiryNum = tvWaitInquiryNum;
    this.tvWaitPayNum = tvWaitPayNum;
    this.tvWaitPerson = tvWaitPerson;
  }

  /**
   * Abstract so the subclass decides how a new title is marked dirty and passed on to the header.
   */
  public abstract void setTitleNameBlack(@Nullable String titleNameBlack);

  @Nullable
  public String getTitleNameBlack() {
    return mTitleNameBlack;
  }

  @NonNull
  public static InquiryFragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InquiryFragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; a null root gives a tree without a parent.
    return ViewDataBinding.<InquiryFragmentPersonalBinding>inflateInternal(inflater, R.layout.inquiry_fragment_personal, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryFragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InquiryFragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, since root is null and attachToRoot is false.
    return ViewDataBinding.<InquiryFragmentPersonalBinding>inflateInternal(inflater, R.layout.inquiry_fragment_personal, null, false, component);
  }

  public static InquiryFragmentPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryFragmentPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from inquiry_fragment_personal.
    return (InquiryFragmentPersonalBinding)bind(component, view, R.layout.inquiry_fragment_personal);
  }
}
