/*
 * Gives typed access to the inquiry_recycler_item_certificate layout through a single nullable
 * DoctorHonorListItem variable, with no public view fields. Callers inflate or bind it and then
 * call setDoctorHonorListItem. The concrete subclass turns the item into what the views show.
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

public abstract class InquiryRecyclerItemCertificateBinding extends ViewDataBinding {
  /**
   * Holds the current item. It is null until the setter runs, and getDoctorHonorListItem reads it
   * back.
   */
  @Bindable
  protected com.quarenor.huisheng.common.entity.inquiry.DoctorHonorListItem mDoctorHonorListItem;

  /**
   * No view references are passed up, because the subclass keeps all its views private.
   */
  protected InquiryRecyclerItemCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDoctorHonorListItem(@Nullable com.quarenor.huisheng.common.entity.inquiry.DoctorHonorListItem doctorHonorListItem);

  @Nullable
  public com.quarenor.huisheng.common.entity.inquiry.DoctorHonorListItem getDoctorHonorListItem() {
    return mDoctorHonorListItem;
  }

  @NonNull
  public static InquiryRecyclerItemCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. attachToRoot chooses whether root receives the new
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes an explicit component object.
    return ViewDataBinding.<InquiryRecyclerItemCertificateBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_certificate, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryRecyclerItemCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the view.
    return ViewDataBinding.<InquiryRecyclerItemCertificateBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_certificate, null, false, component);
  }

  public static InquiryRecyclerItemCertificateBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryRecyclerItemCertificateBinding bind(@NonNull View view, @Nullable Object component) {
    return (InquiryRecyclerItemCertificateBinding)bind(component, view, R.layout.inquiry_recycler_item_certificate);
  }
}
