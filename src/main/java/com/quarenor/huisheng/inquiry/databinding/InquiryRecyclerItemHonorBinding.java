/*
 * Provides the typed binding for the inquiry_recycler_item_honor layout. Its only bindable value
 * is the String mDoctorHonorImg, and it exposes no view fields. Each inflate and bind overload
 * passes this layout id to ViewDataBinding.inflateInternal or to the inherited bind. The concrete
 * subclass implements setDoctorHonorImg.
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

public abstract class InquiryRecyclerItemHonorBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setDoctorHonorImg; getDoctorHonorImg returns the stored value,
   * which is null until then.
   */
  @Bindable
  protected java.lang.String mDoctorHonorImg;

  /**
   * Takes no views, so callers reach nothing in this layout except its root.
   */
  protected InquiryRecyclerItemHonorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDoctorHonorImg(@Nullable java.lang.String doctorHonorImg);

  @Nullable
  public java.lang.String getDoctorHonorImg() {
    return mDoctorHonorImg;
  }

  /**
   * The parent resolves layout params, and attachToRoot decides whether the view is added to it
   * immediately.
   */
  @NonNull
  public static InquiryRecyclerItemHonorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemHonorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InquiryRecyclerItemHonorBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_honor, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryRecyclerItemHonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached with a null parent, so the caller attaches the root itself.
   */
  @NonNull
  @Deprecated
  public static InquiryRecyclerItemHonorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<InquiryRecyclerItemHonorBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_honor, null, false, component);
  }

  /**
   * The view must already be inflated from inquiry_recycler_item_honor, since bind looks it up by
   * that layout id.
   */
  public static InquiryRecyclerItemHonorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryRecyclerItemHonorBinding bind(@NonNull View view, @Nullable Object component) {
    return (InquiryRecyclerItemHonorBinding)bind(component, view, R.layout.inquiry_recycler_item_honor);
  }
}
