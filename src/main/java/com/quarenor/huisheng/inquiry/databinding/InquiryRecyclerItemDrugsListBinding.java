/*
 * Provides the typed binding for the inquiry_recycler_item_drugs_list layout. It exposes a
 * LinearLayout, llShop, and two RecyclerViews, rvDrugInfo and rvDrugShop, for the caller to fill.
 * It also holds one bindable SubjectEntityItem, mDoctorStytle. Each inflate and bind overload uses
 * this layout id, so callers get the subclass that wires these views and implements
 * setDoctorStytle.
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

public abstract class InquiryRecyclerItemDrugsListBinding extends ViewDataBinding {
  /**
   * Found by its id rather than by a binding expression; this class never reads or changes it.
   */
  @NonNull
  public final android.widget.LinearLayout llShop;

  /**
   * No adapter or layout manager is set here, so the caller must supply both before items appear.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDrugInfo;

  /**
   * Like rvDrugInfo, this list is left empty here; the caller gives it its own adapter.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDrugShop;

  /**
   * Only its name is shown, in the layout's TextView; the lists and llShop are not driven by this
   * value.
   */
  @Bindable
  protected com.quarenor.huisheng.common.entity.inquiry.SubjectEntityItem mDoctorStytle;

  /**
   * The three views arrive already cast by the subclass, in the order llShop, rvDrugInfo,
   * rvDrugShop.
   */
  protected InquiryRecyclerItemDrugsListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llShop, androidx.recyclerview.widget.RecyclerView rvDrugInfo, androidx.recyclerview.widget.RecyclerView rvDrugShop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llShop = llShop;
    this.rvDrugInfo = rvDrugInfo;
    this.rvDrugShop = rvDrugShop;
  }

  public abstract void setDoctorStytle(@Nullable com.quarenor.huisheng.common.entity.inquiry.SubjectEntityItem doctorStytle);

  @Nullable
  public com.quarenor.huisheng.common.entity.inquiry.SubjectEntityItem getDoctorStytle() {
    return mDoctorStytle;
  }

  /**
   * The parent resolves the item's layout params, and attachToRoot decides whether the view is
   * added to it at once.
   */
  @NonNull
  public static InquiryRecyclerItemDrugsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemDrugsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InquiryRecyclerItemDrugsListBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_drugs_list, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryRecyclerItemDrugsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent, the returned root is detached and its XML layout params are not resolved
   * against any parent.
   */
  @NonNull
  @Deprecated
  public static InquiryRecyclerItemDrugsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<InquiryRecyclerItemDrugsListBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_drugs_list, null, false, component);
  }

  /**
   * The view must come from inquiry_recycler_item_drugs_list, because bind resolves the binding by
   * that layout id.
   */
  public static InquiryRecyclerItemDrugsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryRecyclerItemDrugsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (InquiryRecyclerItemDrugsListBinding)bind(component, view, R.layout.inquiry_recycler_item_drugs_list);
  }
}
