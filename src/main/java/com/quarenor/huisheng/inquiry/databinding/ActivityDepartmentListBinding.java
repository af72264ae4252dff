/*
 * Declares typed handles for the department list layout's views and its title variable. Static
 * factories inflate or bind that layout and return the concrete binding. The constructor only
 * stores the references it is handed; resolving them and implementing setTitleNameBlack is left to
 * a subclass such as ActivityDepartmentListBindingImpl. getTitleNameBlack returns the stored
 * field. The setter is the way to change it, so that the change is marked for rebinding.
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

public abstract class ActivityDepartmentListBinding extends ViewDataBinding {
  /**
   * This is the include's binding object, not a view; the title is forwarded to it.
   */
  @NonNull
  public final InquiryCommonHeadBlackBinding departmentList;

  @NonNull
  public final android.widget.LinearLayout llDepartment;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDepartment;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTab;

  @NonNull
  public final android.widget.TextView tvAcclaim;

  @NonNull
  public final android.widget.TextView tvDepartment;

  @NonNull
  public final android.widget.TextView tvFilter;

  @NonNull
  public final android.widget.TextView tvOverall;

  /**
   * Null until a title is set. Writing it directly skips the dirty flag, so no view would update.
   */
  @Bindable
  protected java.lang.String mTitleNameBlack;

  protected ActivityDepartmentListBinding(Object _bindingComponent, View _root, int _localFieldCount, InquiryCommonHeadBlackBinding departmentList, android.widget.LinearLayout llDepartment, androidx.recyclerview.widget.RecyclerView rvDepartment, androidx.recyclerview.widget.RecyclerView rvTab, android.widget.TextView tvAcclaim, android.widget.TextView tvDepartment, android.widget.TextView tvFilter, android.widget.TextView tvOverall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.departmentList = departmentList;
    this.llDepartment = llDepartment;
    this.rvDepartment = rvDepartment;
    this.rvTab = rvTab;
    this.tvAcclaim = tvAcclaim;
    this.tvDepartment = tvDepartment;
    this.tvFilter = tvFilter;
    this.tvOverall = tvOverall;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setTitleNameBlack(@Nullable java.lang.String titleNameBlack);

  @Nullable
  public java.lang.String getTitleNameBlack() {
    return mTitleNameBlack;
  }

  @NonNull
  public static ActivityDepartmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepartmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityDepartmentListBinding>inflateInternal(inflater, R.layout.activity_department_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDepartmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepartmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityDepartmentListBinding>inflateInternal(inflater, R.layout.activity_department_list, null, false, component);
  }

  public static ActivityDepartmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDepartmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from activity_department_list; the cast assumes the
    // binding found for it is of this type.
    return (ActivityDepartmentListBinding)bind(component, view, R.layout.activity_department_list);
  }
}
