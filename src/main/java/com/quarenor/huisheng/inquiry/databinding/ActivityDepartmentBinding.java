/*
 * Typed holder for the activity_department layout: an included black header and a RecyclerView,
 * plus a bindable title meant for that header. The static inflate and bind methods give the layout
 * resource to the data binding library. The library creates the concrete subclass, which fills the
 * two final fields through the protected constructor and implements setTitleNameBlack.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.huisheng.inquiry.R;

public abstract class ActivityDepartmentBinding extends ViewDataBinding {
  /**
   * Binding of the included header rather than a view; title changes reach the header through it.
   */
  @NonNull
  public final InquiryCommonHeadBlackBinding depart;

  @NonNull
  public final RecyclerView rvDepartments;

  /**
   * Returned unchanged by getTitleNameBlack, and null until a value is set.
   */
  @Bindable
  protected String mTitleNameBlack;

  protected ActivityDepartmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InquiryCommonHeadBlackBinding depart, RecyclerView rvDepartments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.depart = depart;
    this.rvDepartments = rvDepartments;
  }

  public abstract void setTitleNameBlack(@Nullable String titleNameBlack);

  @Nullable
  public String getTitleNameBlack() {
    return mTitleNameBlack;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters, as with
   * LayoutInflater.
   */
  @NonNull
  public static ActivityDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDepartmentBinding>inflateInternal(inflater, R.layout.activity_department, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDepartmentBinding>inflateInternal(inflater, R.layout.activity_department, null, false, component);
  }

  public static ActivityDepartmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component instead of the default one that bind(View) uses.
   */
  @Deprecated
  public static ActivityDepartmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDepartmentBinding)bind(component, view, R.layout.activity_department);
  }
}
