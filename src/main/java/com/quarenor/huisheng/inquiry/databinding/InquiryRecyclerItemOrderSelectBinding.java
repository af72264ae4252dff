/*
 * Base type for a row with an ImageView, ivSelected, and a TextView, tvName, plus one nullable
 * OrderSelectEntity in mOrderSelect. The subclass supplies setOrderSelect, and getOrderSelect
 * returns the stored object. Static inflate and bind methods create the binding for
 * inquiry_recycler_item_order_select, with overloads that lack a component passing
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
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

public abstract class InquiryRecyclerItemOrderSelectBinding extends ViewDataBinding {
  /**
   * The binding never writes this image, so its state is up to code that holds the binding.
   */
  @NonNull
  public final android.widget.ImageView ivSelected;

  @NonNull
  public final android.widget.TextView tvName;

  @Bindable
  protected com.quarenor.huisheng.inquiry.entity.OrderSelectEntity mOrderSelect;

  /**
   * The views arrive already found and cast, in this order, from the subclass's slot array.
   */
  protected InquiryRecyclerItemOrderSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivSelected, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelected = ivSelected;
    this.tvName = tvName;
  }

  /**
   * Implementations store the entity and schedule a rebind, so tvName changes on a later pass, not
   * during the call.
   */
  public abstract void setOrderSelect(@Nullable com.quarenor.huisheng.inquiry.entity.OrderSelectEntity orderSelect);

  @Nullable
  public com.quarenor.huisheng.inquiry.entity.OrderSelectEntity getOrderSelect() {
    return mOrderSelect;
  }

  @NonNull
  public static InquiryRecyclerItemOrderSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemOrderSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InquiryRecyclerItemOrderSelectBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_order_select, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryRecyclerItemOrderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemOrderSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<InquiryRecyclerItemOrderSelectBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_order_select, null, false, component);
  }

  /**
   * Wraps a view inflated from inquiry_recycler_item_order_select, the layout id that selects this
   * binding.
   */
  public static InquiryRecyclerItemOrderSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryRecyclerItemOrderSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (InquiryRecyclerItemOrderSelectBinding)bind(component, view, R.layout.inquiry_recycler_item_order_select);
  }
}
