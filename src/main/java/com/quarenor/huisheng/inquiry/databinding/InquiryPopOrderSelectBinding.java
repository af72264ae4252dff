/*
 * Gives typed access to the order-select popup layout, whose only exposed view is the
 * rvOrderSelect RecyclerView. It has no binding variables. Callers get an instance from inflate,
 * for a new inflation of R.layout.inquiry_pop_order_select, or from bind, for a view built from
 * that layout. The ViewDataBinding runtime constructs the concrete subclass, which supplies the
 * list.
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

public abstract class InquiryPopOrderSelectBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvOrderSelect;

  /**
   * Called by the subclass, which passes the RecyclerView found in its bindings array.
   */
  protected InquiryPopOrderSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvOrderSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOrderSelect = rvOrderSelect;
  }

  @NonNull
  public static InquiryPopOrderSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The component is null unless DataBindingUtil has a default registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryPopOrderSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InquiryPopOrderSelectBinding>inflateInternal(inflater, R.layout.inquiry_pop_order_select, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryPopOrderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryPopOrderSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root is detached and lacks container layout params.
    return ViewDataBinding.<InquiryPopOrderSelectBinding>inflateInternal(inflater, R.layout.inquiry_pop_order_select, null, false, component);
  }

  public static InquiryPopOrderSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryPopOrderSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from inquiry_pop_order_select.
    return (InquiryPopOrderSelectBinding)bind(component, view, R.layout.inquiry_pop_order_select);
  }
}
