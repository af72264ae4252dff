/*
 * Gives typed access to the inquiry_recycler_item_upimg layout. It exposes the ivCancel ImageView
 * and keeps the bound image URL, whose setter is supplied by InquiryRecyclerItemUpimgBindingImpl.
 * The inflate overloads without a component pass DataBindingUtil's default component to the
 * overloads that call inflateInternal with this layout id. The bind pair does the same for a view
 * that is already inflated.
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

public abstract class InquiryRecyclerItemUpimgBinding extends ViewDataBinding {
  /**
   * ivCancel is the layout's one view with an id, so it is the only public view here; the subclass
   * passes it in from slot 2 of its mapped array.
   */
  @NonNull
  public final android.widget.ImageView ivCancel;

  @Bindable
  protected java.lang.String mImgUrl;

  protected InquiryRecyclerItemUpimgBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
  }

  public abstract void setImgUrl(@Nullable java.lang.String imgUrl);

  @Nullable
  public java.lang.String getImgUrl() {
    return mImgUrl;
  }

  @NonNull
  public static InquiryRecyclerItemUpimgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemUpimgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<InquiryRecyclerItemUpimgBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_upimg, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryRecyclerItemUpimgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemUpimgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root without layout params from any
    // parent.
    return ViewDataBinding.<InquiryRecyclerItemUpimgBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_upimg, null, false, component);
  }

  public static InquiryRecyclerItemUpimgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryRecyclerItemUpimgBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must come from
    // inquiry_recycler_item_upimg.
    return (InquiryRecyclerItemUpimgBinding)bind(component, view, R.layout.inquiry_recycler_item_upimg);
  }
}
