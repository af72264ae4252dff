/*
 * Base type for a list row with one TextView, tvHotTab, and one nullable String variable,
 * mDoctorTab, whose setter the subclass supplies. Static inflate and bind methods build the
 * binding for the inquiry_recycler_item_hot_tab layout through ViewDataBinding, either by
 * inflating a new view tree or by wrapping one already inflated. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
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

public abstract class InquiryRecyclerItemHotTabBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvHotTab;

  @Bindable
  protected java.lang.String mDoctorTab;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arrives
   * already found in the inflated tree.
   */
  protected InquiryRecyclerItemHotTabBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvHotTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHotTab = tvHotTab;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind, so the text is written
   * on a later pass, not during this call.
   */
  public abstract void setDoctorTab(@Nullable java.lang.String doctorTab);

  @Nullable
  public java.lang.String getDoctorTab() {
    return mDoctorTab;
  }

  @NonNull
  public static InquiryRecyclerItemHotTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemHotTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InquiryRecyclerItemHotTabBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_hot_tab, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryRecyclerItemHotTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemHotTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<InquiryRecyclerItemHotTabBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_hot_tab, null, false, component);
  }

  /**
   * The view must be the root of an inquiry_recycler_item_hot_tab layout, because the layout id
   * passed on decides which binding wraps it.
   */
  public static InquiryRecyclerItemHotTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryRecyclerItemHotTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (InquiryRecyclerItemHotTabBinding)bind(component, view, R.layout.inquiry_recycler_item_hot_tab);
  }
}
