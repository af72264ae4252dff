/*
 * Gives typed access to the department popup layout: the rl_department_type view and two
 * RecyclerViews for parent and child department types. It declares no binding variables, so its
 * job is to hand callers non-null view references. Those come from inflating
 * R.layout.inquiry_pop_department or from binding a view already built from it. Every inflate and
 * bind overload leads into the ViewDataBinding runtime, which creates the concrete subclass and
 * supplies the views to the constructor.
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

public abstract class InquiryPopDepartmentBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers that need methods specific to the layout's element must cast.
   */
  @NonNull
  public final android.view.View rlDepartmentType;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDepartmentChildrenType;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDepartmentParentType;

  /**
   * Assigns the views handed in by the subclass. The parent constructor runs first, with the
   * component, the root and the local field count.
   */
  protected InquiryPopDepartmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View rlDepartmentType, androidx.recyclerview.widget.RecyclerView rvDepartmentChildrenType, androidx.recyclerview.widget.RecyclerView rvDepartmentParentType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlDepartmentType = rlDepartmentType;
    this.rvDepartmentChildrenType = rvDepartmentChildrenType;
    this.rvDepartmentParentType = rvDepartmentParentType;
  }

  @NonNull
  public static InquiryPopDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryPopDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InquiryPopDepartmentBinding>inflateInternal(inflater, R.layout.inquiry_pop_department, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryPopDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryPopDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return ViewDataBinding.<InquiryPopDepartmentBinding>inflateInternal(inflater, R.layout.inquiry_pop_department, null, false, component);
  }

  public static InquiryPopDepartmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryPopDepartmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is correct only for views from inquiry_pop_department, the layout id passed to the
    // lookup.
    return (InquiryPopDepartmentBinding)bind(component, view, R.layout.inquiry_pop_department);
  }
}
