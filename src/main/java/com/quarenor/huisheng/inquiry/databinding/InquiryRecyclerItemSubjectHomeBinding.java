/*
 * Base type for a row of inquiry_recycler_item_subject_home that keeps no child views as fields
 * and holds one nullable SubjectEntityItem in mSubject. The subclass writes mSubject through
 * setSubject, and getSubject reads it. Static inflate and bind methods create the binding, and
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class InquiryRecyclerItemSubjectHomeBinding extends ViewDataBinding {
  @Bindable
  protected com.quarenor.huisheng.common.entity.inquiry.SubjectEntityItem mSubject;

  /**
   * Takes no view arguments, so views in this row are reached only through the root view.
   */
  protected InquiryRecyclerItemSubjectHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * getSubject returns whatever the last call stored; until one is made it returns null.
   */
  public abstract void setSubject(@Nullable com.quarenor.huisheng.common.entity.inquiry.SubjectEntityItem subject);

  @Nullable
  public com.quarenor.huisheng.common.entity.inquiry.SubjectEntityItem getSubject() {
    return mSubject;
  }

  @NonNull
  public static InquiryRecyclerItemSubjectHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemSubjectHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InquiryRecyclerItemSubjectHomeBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_subject_home, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryRecyclerItemSubjectHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemSubjectHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<InquiryRecyclerItemSubjectHomeBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_subject_home, null, false, component);
  }

  /**
   * The view must be the root of an inquiry_recycler_item_subject_home layout.
   */
  public static InquiryRecyclerItemSubjectHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryRecyclerItemSubjectHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (InquiryRecyclerItemSubjectHomeBinding)bind(component, view, R.layout.inquiry_recycler_item_subject_home);
  }
}
