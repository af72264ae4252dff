/*
 * Declares the binding type for a doctor card in a list. Ten views are exposed: the root
 * ConstraintLayout, the tag RecyclerView, a status TextView, an inquiry TextView, and three price
 * rows, each a LinearLayout paired with a price TextView. The bound DoctorEntityItem is held in
 * mDoctor. The subclass implements setDoctor and fills the views that carry expressions; the
 * public fields exist so other code can reach the rest. The inflate and bind factories target
 * inquiry_recycler_item_doctor_home and fall back to DataBindingUtil.getDefaultComponent() when no
 * component is given.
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

public abstract class InquiryRecyclerItemDoctorHomeBinding extends ViewDataBinding {
  /**
   * This is the root view of the layout; the subclass takes it from slot 0 of its binding array.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDoctor;

  /**
   * The three price LinearLayouts and their TextViews receive no values from the bindings, so
   * filling or hiding them falls to other code.
   */
  @NonNull
  public final android.widget.LinearLayout llDoctorTextPrice;

  @NonNull
  public final android.widget.LinearLayout llDoctorVideoPrice;

  @NonNull
  public final android.widget.LinearLayout llDoctorVoicePrice;

  /**
   * The RecyclerView is only exposed here; no binding in this layout supplies its adapter or
   * items.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDoctorTab;

  @NonNull
  public final android.widget.TextView tvDoctorStatus;

  @NonNull
  public final android.widget.TextView tvDoctorTextPrice;

  @NonNull
  public final android.widget.TextView tvDoctorVideoPrice;

  @NonNull
  public final android.widget.TextView tvDoctorVoicePrice;

  /**
   * Like the status view, this TextView is found by id and gets no bound value.
   */
  @NonNull
  public final android.widget.TextView tvInquiry;

  /**
   * Stored by the subclass's setDoctor; getDoctor returns it, or null before any set.
   */
  @Bindable
  protected com.quarenor.huisheng.common.entity.inquiry.DoctorEntityItem mDoctor;

  /**
   * The subclass passes the views already cast from its binding array, in this parameter order;
   * _localFieldCount is how many observable fields it watches.
   */
  protected InquiryRecyclerItemDoctorHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clDoctor, android.widget.LinearLayout llDoctorTextPrice, android.widget.LinearLayout llDoctorVideoPrice, android.widget.LinearLayout llDoctorVoicePrice, androidx.recyclerview.widget.RecyclerView rvDoctorTab, android.widget.TextView tvDoctorStatus, android.widget.TextView tvDoctorTextPrice, android.widget.TextView tvDoctorVideoPrice, android.widget.TextView tvDoctorVoicePrice, android.widget.TextView tvInquiry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDoctor = clDoctor;
    this.llDoctorTextPrice = llDoctorTextPrice;
    this.llDoctorVideoPrice = llDoctorVideoPrice;
    this.llDoctorVoicePrice = llDoctorVoicePrice;
    this.rvDoctorTab = rvDoctorTab;
    this.tvDoctorStatus = tvDoctorStatus;
    this.tvDoctorTextPrice = tvDoctorTextPrice;
    this.tvDoctorVideoPrice = tvDoctorVideoPrice;
    this.tvDoctorVoicePrice = tvDoctorVoicePrice;
    this.tvInquiry = tvInquiry;
  }

  public abstract void setDoctor(@Nullable com.quarenor.huisheng.common.entity.inquiry.DoctorEntityItem doctor);

  @Nullable
  public com.quarenor.huisheng.common.entity.inquiry.DoctorEntityItem getDoctor() {
    return mDoctor;
  }

  @NonNull
  public static InquiryRecyclerItemDoctorHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemDoctorHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the card is returned
    // detached.
    return ViewDataBinding.<InquiryRecyclerItemDoctorHomeBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_doctor_home, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryRecyclerItemDoctorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemDoctorHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the card detached and without parent-derived layout parameters.
    return ViewDataBinding.<InquiryRecyclerItemDoctorHomeBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_doctor_home, null, false, component);
  }

  public static InquiryRecyclerItemDoctorHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryRecyclerItemDoctorHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from the doctor home layout, cast to this
    // type.
    return (InquiryRecyclerItemDoctorHomeBinding)bind(component, view, R.layout.inquiry_recycler_item_doctor_home);
  }
}
