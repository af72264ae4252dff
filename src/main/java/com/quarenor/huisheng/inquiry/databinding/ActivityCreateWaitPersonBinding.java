/*
 * Typed holder for the views of the activity_create_wait_person layout together with two bindable
 * values: the header title and a WaitPersonEntityItem whose fields fill the person and health
 * rows. The static inflate and bind methods pass the layout resource to the data binding library.
 * The library builds the concrete subclass, which supplies every view through the protected
 * constructor in a fixed parameter order. Both setters are abstract so the subclass can record
 * which value changed and schedule a rebind. The getters just return the stored fields.
 */
package com.quarenor.huisheng.inquiry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarenor.huisheng.common.entity.inquiry.WaitPersonEntityItem;
import com.quarenor.huisheng.inquiry.R;

public abstract class ActivityCreateWaitPersonBinding extends ViewDataBinding {
  /**
   * Binding of the included header layout rather than a view; the title reaches the header through
   * it.
   */
  @NonNull
  public final InquiryCommonHeadBlackBinding create;

  /**
   * Despite the et prefix this is a TextView; only etHeight, etIdentity, etName and etPhone are
   * typed EditText, so only those four give callers editable text through this holder.
   */
  @NonNull
  public final TextView etAge;

  @NonNull
  public final TextView etFiliation;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final TextView etHistory;

  @NonNull
  public final EditText etIdentity;

  @NonNull
  public final TextView etIndex;

  @NonNull
  public final TextView etMajorDiseases;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView etType;

  @NonNull
  public final LinearLayout llHealthyInfo;

  @NonNull
  public final LinearLayout llPersonInfo;

  /**
   * Outer container of the form; the subclass maps it to the root slot 0 of the layout.
   */
  @NonNull
  public final LinearLayout llWaitInfo;

  @NonNull
  public final RelativeLayout rlAge;

  @NonNull
  public final RelativeLayout rlFiliation;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final RelativeLayout rlIndex;

  @NonNull
  public final RelativeLayout rlMajorDiseases;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvHealthyInfo;

  @NonNull
  public final TextView tvHeightUnit;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvPersonInfo;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  @Bindable
  protected String mTitleNameBlack;

  /**
   * Source of every text shown in the form; when it is null the subclass writes null texts and a
   * sex value of 0.
   */
  @Bindable
  protected WaitPersonEntityItem mWaitPersonEntityItem;

  /**
   * The argument order must match the casts in the subclass constructor, which passes views by
   * slot index; swapping two views of the same type would still compile but bind the wrong view.
   */
  protected ActivityCreateWaitPersonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InquiryCommonHeadBlackBinding create, TextView etAge,
      TextView etFiliation, EditText etHeight, TextView etHistory, EditText etIdentity,
      TextView etIndex, TextView etMajorDiseases, EditText etName, EditText etPhone,
      TextView etType, LinearLayout llHealthyInfo, LinearLayout llPersonInfo,
      LinearLayout llWaitInfo, RelativeLayout rlAge, RelativeLayout rlFiliation,
      RelativeLayout rlHistory, RelativeLayout rlIndex, RelativeLayout rlMajorDiseases,
      RelativeLayout rlType, TextView tvCommit, TextView tvHealthyInfo, TextView tvHeightUnit,
      TextView tvIdentity, TextView tvPersonInfo, TextView tvPhone, TextView tvSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.create = create;
    this.etAge = etAge;
    this.etFiliation = etFiliation;
    this.etHeight = etHeight;
    this.etHistory = etHistory;
    this.etIdentity = etIdentity;
    this.etIndex = etIndex;
    this.etMajorDiseases = etMajorDiseases;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etType = etType;
    this.llHealthyInfo = llHealthyInfo;
    this.llPersonInfo = llPersonInfo;
    this.llWaitInfo = llWaitInfo;
    this.rlAge = rlAge;
    this.rlFiliation = rlFiliation;
    this.rlHistory = rlHistory;
    this.rlIndex = rlIndex;
    this.rlMajorDiseases = rlMajorDiseases;
    this.rlType = rlType;
    this.tvCommit = tvCommit;
    this.tvHealthyInfo = tvHealthyInfo;
    this.tvHeightUnit = tvHeightUnit;
    this.tvIdentity = tvIdentity;
    this.tvPersonInfo = tvPersonInfo;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
  }

  public abstract void setTitleNameBlack(@Nullable String titleNameBlack);

  @Nullable
  public String getTitleNameBlack() {
    return mTitleNameBlack;
  }

  public abstract void setWaitPersonEntityItem(@Nullable WaitPersonEntityItem waitPersonEntityItem);

  @Nullable
  public WaitPersonEntityItem getWaitPersonEntityItem() {
    return mWaitPersonEntityItem;
  }

  @NonNull
  public static ActivityCreateWaitPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateWaitPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateWaitPersonBinding>inflateInternal(inflater, R.layout.activity_create_wait_person, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateWaitPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateWaitPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateWaitPersonBinding>inflateInternal(inflater, R.layout.activity_create_wait_person, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of creating a new one.
   */
  public static ActivityCreateWaitPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateWaitPersonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCreateWaitPersonBinding)bind(component, view, R.layout.activity_create_wait_person);
  }
}
