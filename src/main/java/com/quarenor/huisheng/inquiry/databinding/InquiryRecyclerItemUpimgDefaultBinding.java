/*
 * Gives typed access to the inquiry_recycler_item_upimg_default layout. It keeps a bindable upimg
 * string whose setter is supplied by InquiryRecyclerItemUpimgDefaultBindingImpl. The layout has no
 * views with ids, so no view fields are exposed. The inflate and bind overloads without a
 * component pass DataBindingUtil's default component on to the overloads that use this layout id.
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

public abstract class InquiryRecyclerItemUpimgDefaultBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.String mUpimg;

  /**
   * Only the root is passed, because the layout has no view with an id for the subclass to hand
   * over.
   */
  protected InquiryRecyclerItemUpimgDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUpimg(@Nullable java.lang.String upimg);

  @Nullable
  public java.lang.String getUpimg() {
    return mUpimg;
  }

  @NonNull
  public static InquiryRecyclerItemUpimgDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; either way root can supply
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemUpimgDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InquiryRecyclerItemUpimgDefaultBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_upimg_default, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryRecyclerItemUpimgDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemUpimgDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root view gets no layout params from a parent at inflation.
    return ViewDataBinding.<InquiryRecyclerItemUpimgDefaultBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_upimg_default, null, false, component);
  }

  public static InquiryRecyclerItemUpimgDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryRecyclerItemUpimgDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view passed in must have been inflated from
    // inquiry_recycler_item_upimg_default.
    return (InquiryRecyclerItemUpimgDefaultBinding)bind(component, view, R.layout.inquiry_recycler_item_upimg_default);
  }
}
