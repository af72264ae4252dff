/*
 * Gives typed access to the two views of the parent-department list item layout and to the
 * SubjectEntityItem that item shows. The static inflate and bind methods either inflate the layout
 * or attach to an already inflated view, and each returns an instance through ViewDataBinding.
 * setSubjectEntityItem is abstract, so storing the item and refreshing the text are left to the
 * subclass, while this class keeps the stored item for getSubjectEntityItem.
 */
package com.quarenor.huisheng.inquiry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarenor.huisheng.common.entity.inquiry.SubjectEntityItem;
import com.quarenor.huisheng.inquiry.R;

public abstract class InquiryRecyclerItemParentDepartmentBinding extends ViewDataBinding {
  /**
   * Filled from slot 0 of the mapped views, the layout's root.
   */
  @NonNull
  public final LinearLayout llDepartment;

  /**
   * Filled from slot 1 and receives the item's name on each bind pass of the subclass.
   */
  @NonNull
  public final TextView tvDepartmentParent;

  /**
   * Written by the subclass setter; until a set happens getSubjectEntityItem returns null.
   */
  @Bindable
  protected SubjectEntityItem mSubjectEntityItem;

  protected InquiryRecyclerItemParentDepartmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llDepartment, TextView tvDepartmentParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDepartment = llDepartment;
    this.tvDepartmentParent = tvDepartmentParent;
  }

  /**
   * Null is accepted; the shown subclass stores it, marks the item bit dirty and requests a
   * rebind.
   */
  public abstract void setSubjectEntityItem(@Nullable SubjectEntityItem subjectEntityItem);

  @Nullable
  public SubjectEntityItem getSubjectEntityItem() {
    return mSubjectEntityItem;
  }

  @NonNull
  public static InquiryRecyclerItemParentDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemParentDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters, per LayoutInflater rules.
    return ViewDataBinding.<InquiryRecyclerItemParentDepartmentBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_parent_department, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryRecyclerItemParentDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemParentDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the returned root view has no parent and no layout
    // parameters from a container.
    return ViewDataBinding.<InquiryRecyclerItemParentDepartmentBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_parent_department, null, false, component);
  }

  public static InquiryRecyclerItemParentDepartmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryRecyclerItemParentDepartmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already come from this item layout; the binding is looked up or created
    // against that layout id.
    return (InquiryRecyclerItemParentDepartmentBinding)bind(component, view, R.layout.inquiry_recycler_item_parent_department);
  }
}
