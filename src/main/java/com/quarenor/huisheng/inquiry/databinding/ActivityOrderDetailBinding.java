/*
 * Declares the typed binding for the activity_order_detail layout: 26 public final fields expose
 * its views, among them three CommonShapeButton instances, a RecyclerView, a plain View and the
 * included header binding orderDetail, and one bindable variable holds an InquiryOrderEntityItem.
 * The static inflate and bind methods give R.layout.activity_order_detail to the data binding
 * library, which creates the concrete subclass and fills the fields through the protected
 * constructor. The setter is abstract, so how the item reaches the views is left to that subclass,
 * while the getter returns whatever was last stored.
 */
package com.quarenor.huisheng.inquiry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntityItem;
import com.quarenor.huisheng.common.widget.CommonShapeButton;
import com.quarenor.huisheng.inquiry.R;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final CommonShapeButton checkEvaluate;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final TextView evaluateRemainingTime;

  @NonNull
  public final CommonShapeButton goEvaluate;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llOrderDetail;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final LinearLayout notCompletedLayout;

  /**
   * Binding of the included header layout, held as a child binding rather than a view; the same
   * InquiryCommonHeadBlackBinding type backs the headers of the pay and inquirying layouts.
   */
  @NonNull
  public final InquiryCommonHeadBlackBinding orderDetail;

  @NonNull
  public final CommonShapeButton reConsultation;

  @NonNull
  public final RelativeLayout rlConsultationRecords;

  @NonNull
  public final RelativeLayout rlSymptoms;

  @NonNull
  public final RecyclerView rvSkill;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCancelReason;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvInquiryCancel;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderText;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatusRemark;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Protected so the subclass can read it while binding the views.
   */
  @Bindable
  protected InquiryOrderEntityItem mInquiryOrderEntityItem;

  /**
   * Parameters follow alphabetical order of field name, not layout order, and the subclass must
   * pass each view in this exact position; views of the same type, such as tvMoney and tvName,
   * would compile if swapped and land in the wrong fields.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomLayout, CommonShapeButton checkEvaluate, LinearLayout endLayout,
      TextView evaluateRemainingTime, CommonShapeButton goEvaluate, LinearLayout llMoney,
      LinearLayout llOrderDetail, LinearLayout llReason, LinearLayout notCompletedLayout,
      InquiryCommonHeadBlackBinding orderDetail, CommonShapeButton reConsultation,
      RelativeLayout rlConsultationRecords, RelativeLayout rlSymptoms, RecyclerView rvSkill,
      TextView tv1, TextView tvCancelReason, TextView tvHospital, TextView tvInquiryCancel,
      TextView tvMoney, TextView tvName, TextView tvOrderText, TextView tvPay, TextView tvRemark,
      TextView tvStatusRemark, TextView tvTime, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.checkEvaluate = checkEvaluate;
    this.endLayout = endLayout;
    this.evaluateRemainingTime = evaluateRemainingTime;
    this.goEvaluate = goEvaluate;
    this.llMoney = llMoney;
    this.llOrderDetail = llOrderDetail;
    this.llReason = llReason;
    this.notCompletedLayout = notCompletedLayout;
    this.orderDetail = orderDetail;
    this.reConsultation = reConsultation;
    this.rlConsultationRecords = rlConsultationRecords;
    this.rlSymptoms = rlSymptoms;
    this.rvSkill = rvSkill;
    this.tv1 = tv1;
    this.tvCancelReason = tvCancelReason;
    this.tvHospital = tvHospital;
    this.tvInquiryCancel = tvInquiryCancel;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvOrderText = tvOrderText;
    this.tvPay = tvPay;
    this.tvRemark = tvRemark;
    this.tvStatusRemark = tvStatusRemark;
    this.tvTime = tvTime;
    this.vLine = vLine;
  }

  /**
   * Abstract: the subclass decides how the item is stored and when the views update.
   */
  public abstract void setInquiryOrderEntityItem(
      @Nullable InquiryOrderEntityItem inquiryOrderEntityItem);

  @Nullable
  public InquiryOrderEntityItem getInquiryOrderEntityItem() {
    return mInquiryOrderEntityItem;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding for
    // the new view.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_order_detail; the cast narrows the
    // ViewDataBinding that the base bind returns.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
