/*
 * Declares the binding type for a doctor tag row whose only bound value is a plain String held in
 * mDoctorTab. No views are exposed as fields; the subclass keeps them private and implements
 * setDoctorTab. The inflate and bind factories target inquiry_recycler_item_doctor_tab and fall
 * back to DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class InquiryRecyclerItemDoctorTabBinding extends ViewDataBinding {
  /**
   * Stored by the subclass's setDoctorTab; getDoctorTab returns it, or null before any set.
   */
  @Bindable
  protected java.lang.String mDoctorTab;

  /**
   * No views are passed in, because none in this layout have ids that would make them public
   * fields.
   */
  protected InquiryRecyclerItemDoctorTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDoctorTab(@Nullable java.lang.String doctorTab);

  @Nullable
  public java.lang.String getDoctorTab() {
    return mDoctorTab;
  }

  @NonNull
  public static InquiryRecyclerItemDoctorTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemDoctorTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row is returned
    // detached.
    return ViewDataBinding.<InquiryRecyclerItemDoctorTabBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_doctor_tab, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryRecyclerItemDoctorTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemDoctorTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the row detached and without parent-derived layout parameters.
    return ViewDataBinding.<InquiryRecyclerItemDoctorTabBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_doctor_tab, null, false, component);
  }

  public static InquiryRecyclerItemDoctorTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryRecyclerItemDoctorTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from the doctor tab layout, cast to this
    // type.
    return (InquiryRecyclerItemDoctorTabBinding)bind(component, view, R.layout.inquiry_recycler_item_doctor_tab);
  }
}
