/*
 * Declares the binding for a child-department list row from the
 * inquiry_recycler_item_children_department layout. It exposes the ivSelect and
 * tvChildrenDepartment views and holds one bindable ChildrenSubjectEntity. The inflate and bind
 * factories pass that layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * Overloads that take no component use DataBindingUtil.getDefaultComponent(). The abstract
 * setChildrenSubjectEntity must store its argument in mChildrenSubjectEntity, which
 * getChildrenSubjectEntity returns.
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

public abstract class InquiryRecyclerItemChildrenDepartmentBinding extends ViewDataBinding {
  /**
   * This view has no bound expression and is located by its id, so callers reach it through this
   * field to change it themselves.
   */
  @NonNull
  public final android.widget.ImageView ivSelect;

  /**
   * The bindings write this view's text from the entity name, so any text a caller sets can be
   * overwritten on the next rebind.
   */
  @NonNull
  public final android.widget.TextView tvChildrenDepartment;

  @Bindable
  protected com.quarenor.huisheng.common.entity.inquiry.ChildrenSubjectEntity mChildrenSubjectEntity;

  protected InquiryRecyclerItemChildrenDepartmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivSelect, android.widget.TextView tvChildrenDepartment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.tvChildrenDepartment = tvChildrenDepartment;
  }

  public abstract void setChildrenSubjectEntity(@Nullable com.quarenor.huisheng.common.entity.inquiry.ChildrenSubjectEntity childrenSubjectEntity);

  @Nullable
  public com.quarenor.huisheng.common.entity.inquiry.ChildrenSubjectEntity getChildrenSubjectEntity() {
    return mChildrenSubjectEntity;
  }

  @NonNull
  public static InquiryRecyclerItemChildrenDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemChildrenDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InquiryRecyclerItemChildrenDepartmentBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_children_department, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryRecyclerItemChildrenDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemChildrenDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<InquiryRecyclerItemChildrenDepartmentBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_children_department, null, false, component);
  }

  public static InquiryRecyclerItemChildrenDepartmentBinding bind(@NonNull View view) {
    // view must be the root of this layout for the cast to this type to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryRecyclerItemChildrenDepartmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (InquiryRecyclerItemChildrenDepartmentBinding)bind(component, view, R.layout.inquiry_recycler_item_children_department);
  }
}
