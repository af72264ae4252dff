/*
 * Gives typed access to the doctor list fragment layout: a recycler view, the refresh layout
 * around it and a text view for the empty state. It also holds a bindable DoctorEntityItem
 * variable. Subclasses decide what setDoctor does, and getDoctor returns whatever was last stored
 * in mDoctor. Inflate overloads without a component argument pass DataBindingUtil's default
 * component to those that take one. Those inflate R.layout.inquiry_fragment_doctor_list through
 * inflateInternal, and bind wraps an already inflated view of that layout the same way.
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

import com.quarenor.huisheng.common.entity.inquiry.DoctorEntityItem;
import com.quarenor.huisheng.inquiry.R;
import com.quarenor.huisheng.inquiry.widget.MyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class InquiryFragmentDoctorListBinding extends ViewDataBinding {
  @NonNull
  public final MyRecyclerView rvDoctor;

  @NonNull
  public final SmartRefreshLayout srlDoctor;

  @NonNull
  public final TextView tvNoData;

  /**
   * Null until setDoctor is first called. It is kept here so getDoctor can answer without knowing
   * the subclass.
   */
  @Bindable
  protected DoctorEntityItem mDoctor;

  protected InquiryFragmentDoctorListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyRecyclerView rvDoctor, SmartRefreshLayout srlDoctor,
      TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDoctor = rvDoctor;
    this.srlDoctor = srlDoctor;
    this.tvNoData = tvNoData;
  }

  /**
   * Abstract so the subclass decides whether storing a doctor also marks flags or schedules a
   * rebind.
   */
  public abstract void setDoctor(@Nullable DoctorEntityItem doctor);

  @Nullable
  public DoctorEntityItem getDoctor() {
    return mDoctor;
  }

  @NonNull
  public static InquiryFragmentDoctorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InquiryFragmentDoctorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; a null root gives a tree without a parent.
    return ViewDataBinding.<InquiryFragmentDoctorListBinding>inflateInternal(inflater, R.layout.inquiry_fragment_doctor_list, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryFragmentDoctorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InquiryFragmentDoctorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, since root is null and attachToRoot is false.
    return ViewDataBinding.<InquiryFragmentDoctorListBinding>inflateInternal(inflater, R.layout.inquiry_fragment_doctor_list, null, false, component);
  }

  public static InquiryFragmentDoctorListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryFragmentDoctorListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from inquiry_fragment_doctor_list.
    return (InquiryFragmentDoctorListBinding)bind(component, view, R.layout.inquiry_fragment_doctor_list);
  }
}
