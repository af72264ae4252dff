/*
 * Gives typed access to the inquiry_pop_symptoms layout through three view references and one
 * nullable DoctorInquiry variable. Callers get an instance from inflate or bind, and each overload
 * ends in the ViewDataBinding helpers with R.layout.inquiry_pop_symptoms. They then hand the
 * inquiry to setSymptoms, and the concrete subclass decides how that value reaches the views.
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

public abstract class InquiryPopSymptomsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.RelativeLayout rlDiseases;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvImg;

  /**
   * Backing store for the symptoms variable. The subclass setter writes it and getSymptoms reads
   * it, so it stays null until setSymptoms is first called.
   */
  @Bindable
  protected com.quarenor.huisheng.common.entity.inquiry.DoctorInquiry mSymptoms;

  /**
   * Receives views the subclass has already located and keeps them in final fields, so these
   * references never change for the life of the binding.
   */
  protected InquiryPopSymptomsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, android.widget.RelativeLayout rlDiseases, androidx.recyclerview.widget.RecyclerView rvImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rlDiseases = rlDiseases;
    this.rvImg = rvImg;
  }

  public abstract void setSymptoms(@Nullable com.quarenor.huisheng.common.entity.inquiry.DoctorInquiry symptoms);

  @Nullable
  public com.quarenor.huisheng.common.entity.inquiry.DoctorInquiry getSymptoms() {
    return mSymptoms;
  }

  @NonNull
  public static InquiryPopSymptomsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. attachToRoot decides whether the inflated tree is
    // added to root or whether root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryPopSymptomsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InquiryPopSymptomsBinding>inflateInternal(inflater, R.layout.inquiry_pop_symptoms, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryPopSymptomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryPopSymptomsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned view is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<InquiryPopSymptomsBinding>inflateInternal(inflater, R.layout.inquiry_pop_symptoms, null, false, component);
  }

  public static InquiryPopSymptomsBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryPopSymptomsBinding bind(@NonNull View view, @Nullable Object component) {
    return (InquiryPopSymptomsBinding)bind(component, view, R.layout.inquiry_pop_symptoms);
  }
}
