/*
 * Provides the typed binding for the inquiry_recycler_item_doctor_title_select layout. It exposes
 * that layout's RadioButton as rbTitle and keeps a bindable TitleEntity in mTitle. Each inflate
 * and bind overload passes this one layout id to ViewDataBinding.inflateInternal or to the
 * inherited bind. Callers therefore receive the concrete subclass that implements setTitle. The
 * overloads that take no component use DataBindingUtil's default component.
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

public abstract class InquiryRecyclerItemDoctorTitleSelectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioButton rbTitle;

  /**
   * Assigned only through the abstract setTitle; getTitle returns whatever was stored last, which
   * is null until the first call.
   */
  @Bindable
  protected com.quarenor.huisheng.inquiry.entity.TitleEntity mTitle;

  /**
   * The RadioButton is found by the subclass and passed in, so rbTitle is final and non-null from
   * construction onward.
   */
  protected InquiryRecyclerItemDoctorTitleSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RadioButton rbTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbTitle = rbTitle;
  }

  public abstract void setTitle(@Nullable com.quarenor.huisheng.inquiry.entity.TitleEntity title);

  @Nullable
  public com.quarenor.huisheng.inquiry.entity.TitleEntity getTitle() {
    return mTitle;
  }

  /**
   * Passing the RecyclerView or other parent as root lets LayoutInflater resolve the item's layout
   * params against it; attachToRoot then decides whether the view is also added to that parent.
   */
  @NonNull
  public static InquiryRecyclerItemDoctorTitleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemDoctorTitleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InquiryRecyclerItemDoctorTitleSelectBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_doctor_title_select, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryRecyclerItemDoctorTitleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root and attachToRoot false, the inflated view is returned detached and has no
   * parent to resolve its layout params against.
   */
  @NonNull
  @Deprecated
  public static InquiryRecyclerItemDoctorTitleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<InquiryRecyclerItemDoctorTitleSelectBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_doctor_title_select, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the lookup is keyed by this layout id, so the view must
   * come from this same layout.
   */
  public static InquiryRecyclerItemDoctorTitleSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryRecyclerItemDoctorTitleSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (InquiryRecyclerItemDoctorTitleSelectBinding)bind(component, view, R.layout.inquiry_recycler_item_doctor_title_select);
  }
}
