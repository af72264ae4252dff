/*
 * Gives typed access to the inquiry_srv_item_wait_person layout. It exposes the delete, edit and
 * select ImageViews and the inquiry history TextView, and keeps a bindable WaitPersonEntityItem.
 * InquirySrvItemWaitPersonBindingImpl supplies the setter and writes the person's fields into
 * views that are not exposed here. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the overloads that use this layout id.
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

public abstract class InquirySrvItemWaitPersonBinding extends ViewDataBinding {
  /**
   * The four public views are those with ids. The subclass fills ivDelete, ivEdit, ivSelect and
   * tvInquiryHistory from slots 7, 6, 1 and 5.
   */
  @NonNull
  public final android.widget.ImageView ivDelete;

  @NonNull
  public final android.widget.ImageView ivEdit;

  @NonNull
  public final android.widget.ImageView ivSelect;

  @NonNull
  public final android.widget.TextView tvInquiryHistory;

  @Bindable
  protected com.quarenor.huisheng.common.entity.inquiry.WaitPersonEntityItem mWaitPerson;

  /**
   * The parameter order is ivDelete, ivEdit, ivSelect, tvInquiryHistory, and the subclass passes
   * its slot casts in that order.
   */
  protected InquirySrvItemWaitPersonBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivDelete, android.widget.ImageView ivEdit, android.widget.ImageView ivSelect, android.widget.TextView tvInquiryHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivSelect = ivSelect;
    this.tvInquiryHistory = tvInquiryHistory;
  }

  /**
   * The implementation stores the person, sets a dirty bit and schedules a rebind of the name, sex
   * and age views.
   */
  public abstract void setWaitPerson(@Nullable com.quarenor.huisheng.common.entity.inquiry.WaitPersonEntityItem waitPerson);

  @Nullable
  public com.quarenor.huisheng.common.entity.inquiry.WaitPersonEntityItem getWaitPerson() {
    return mWaitPerson;
  }

  @NonNull
  public static InquirySrvItemWaitPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquirySrvItemWaitPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root gives only layout params and the inflated view stays
    // unattached.
    return ViewDataBinding.<InquirySrvItemWaitPersonBinding>inflateInternal(inflater, R.layout.inquiry_srv_item_wait_person, root, attachToRoot, component);
  }

  @NonNull
  public static InquirySrvItemWaitPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquirySrvItemWaitPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root view is inflated with no parent, so it gets no parent layout params.
    return ViewDataBinding.<InquirySrvItemWaitPersonBinding>inflateInternal(inflater, R.layout.inquiry_srv_item_wait_person, null, false, component);
  }

  public static InquirySrvItemWaitPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquirySrvItemWaitPersonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from inquiry_srv_item_wait_person.
    return (InquirySrvItemWaitPersonBinding)bind(component, view, R.layout.inquiry_srv_item_wait_person);
  }
}
