/*
 * Provides the typed binding for the inquiry_recycler_item_drugs_shop layout. It exposes that
 * layout's TextView as tvShopName and keeps a bindable SubjectEntityItem in mDoctorStytle. Each
 * inflate and bind overload passes this one layout id to ViewDataBinding.inflateInternal or to the
 * inherited bind. The concrete subclass implements setDoctorStytle and writes the item's name into
 * tvShopName.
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

public abstract class InquiryRecyclerItemDrugsShopBinding extends ViewDataBinding {
  /**
   * Also written by the subclass's executeBindings, so text set here by a caller is replaced on
   * the next rebind.
   */
  @NonNull
  public final android.widget.TextView tvShopName;

  /**
   * Stored by setDoctorStytle; getDoctorStytle returns it unchanged, which is null until the first
   * call.
   */
  @Bindable
  protected com.quarenor.huisheng.common.entity.inquiry.SubjectEntityItem mDoctorStytle;

  /**
   * tvShopName is located by the subclass and handed in, which keeps the field final and non-null.
   */
  protected InquiryRecyclerItemDrugsShopBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvShopName = tvShopName;
  }

  public abstract void setDoctorStytle(@Nullable com.quarenor.huisheng.common.entity.inquiry.SubjectEntityItem doctorStytle);

  @Nullable
  public com.quarenor.huisheng.common.entity.inquiry.SubjectEntityItem getDoctorStytle() {
    return mDoctorStytle;
  }

  /**
   * The parent resolves layout params, and attachToRoot controls whether the view is added to it
   * immediately.
   */
  @NonNull
  public static InquiryRecyclerItemDrugsShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemDrugsShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InquiryRecyclerItemDrugsShopBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_drugs_shop, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryRecyclerItemDrugsShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and never attaches the result.
   */
  @NonNull
  @Deprecated
  public static InquiryRecyclerItemDrugsShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<InquiryRecyclerItemDrugsShopBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_drugs_shop, null, false, component);
  }

  /**
   * The view must already be inflated from inquiry_recycler_item_drugs_shop, because bind looks it
   * up by that layout id.
   */
  public static InquiryRecyclerItemDrugsShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryRecyclerItemDrugsShopBinding bind(@NonNull View view, @Nullable Object component) {
    return (InquiryRecyclerItemDrugsShopBinding)bind(component, view, R.layout.inquiry_recycler_item_drugs_shop);
  }
}
