/*
 * Exposes the activity_cancel_inquiry_reason layout as typed fields: the included black header,
 * four reason rows each built from a RelativeLayout, a TextView and an ImageView, a remark
 * EditText with a size label, and a commit TextView. The bindable title is the only variable. Each
 * static inflate and bind method passes the activity_cancel_inquiry_reason layout id to
 * ViewDataBinding, and the concrete subclass implements setTitleNameBlack by forwarding the title
 * to the header. Behaviour such as reacting to clicks or typing is not set here; callers wire it
 * onto these fields.
 */
package com.quarenor.huisheng.inquiry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarenor.huisheng.inquiry.R;

public abstract class ActivityCancelInquiryReasonBinding extends ViewDataBinding {
  /**
   * Binding object of the included header. The title shown there comes from this binding's title
   * variable.
   */
  @NonNull
  public final InquiryCommonHeadBlackBinding cancelReason;

  /**
   * Remark input; tvRemarkSize is a separate TextView whose content callers set, since nothing
   * here links the two.
   */
  @NonNull
  public final EditText etRemark;

  /**
   * Each of the four reason rows has a container RelativeLayout, a label TextView and an
   * ImageView, named One to Four. Fields are declared alphabetically, so a row's views are not
   * adjacent in the field list.
   */
  @NonNull
  public final ImageView ivReasonFour;

  @NonNull
  public final ImageView ivReasonOne;

  @NonNull
  public final ImageView ivReasonThree;

  @NonNull
  public final ImageView ivReasonTwo;

  @NonNull
  public final RelativeLayout rlReasonFour;

  @NonNull
  public final RelativeLayout rlReasonOne;

  @NonNull
  public final RelativeLayout rlReasonThree;

  @NonNull
  public final RelativeLayout rlReasonTwo;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvReasonFour;

  @NonNull
  public final TextView tvReasonOne;

  @NonNull
  public final TextView tvReasonThree;

  @NonNull
  public final TextView tvReasonTwo;

  @NonNull
  public final TextView tvRemarkSize;

  /**
   * Value behind the title variable. Only the subclass setter assigns it, and it is null until
   * then.
   */
  @Bindable
  protected String mTitleNameBlack;

  /**
   * Parameters arrive in the same alphabetical order as the fields, which is not the order of the
   * views in the layout.
   */
  protected ActivityCancelInquiryReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InquiryCommonHeadBlackBinding cancelReason, EditText etRemark,
      ImageView ivReasonFour, ImageView ivReasonOne, ImageView ivReasonThree, ImageView ivReasonTwo,
      RelativeLayout rlReasonFour, RelativeLayout rlReasonOne, RelativeLayout rlReasonThree,
      RelativeLayout rlReasonTwo, TextView tvCommit, TextView tvReasonFour, TextView tvReasonOne,
      TextView tvReasonThree, TextView tvReasonTwo, TextView tvRemarkSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelReason = cancelReason;
    this.etRemark = etRemark;
    this.ivReasonFour = ivReasonFour;
    this.ivReasonOne = ivReasonOne;
    this.ivReasonThree = ivReasonThree;
    this.ivReasonTwo = ivReasonTwo;
    this.rlReasonFour = rlReasonFour;
    this.rlReasonOne = rlReasonOne;
    this.rlReasonThree = rlReasonThree;
    this.rlReasonTwo = rlReasonTwo;
    this.tvCommit = tvCommit;
    this.tvReasonFour = tvReasonFour;
    this.tvReasonOne = tvReasonOne;
    this.tvReasonThree = tvReasonThree;
    this.tvReasonTwo = tvReasonTwo;
    this.tvRemarkSize = tvRemarkSize;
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
  public static ActivityCancelInquiryReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above with a caller-chosen binding component.
   */
  @Deprecated
  @NonNull
  public static ActivityCancelInquiryReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCancelInquiryReasonBinding>inflateInternal(inflater, R.layout.activity_cancel_inquiry_reason, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is not attached and has no container layout
   * params.
   */
  @NonNull
  public static ActivityCancelInquiryReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCancelInquiryReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCancelInquiryReasonBinding>inflateInternal(inflater, R.layout.activity_cancel_inquiry_reason, null, false, component);
  }

  /**
   * Wraps an existing view inflated from activity_cancel_inquiry_reason instead of inflating a new
   * one.
   */
  public static ActivityCancelInquiryReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelInquiryReasonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCancelInquiryReasonBinding)bind(component, view, R.layout.activity_cancel_inquiry_reason);
  }
}
