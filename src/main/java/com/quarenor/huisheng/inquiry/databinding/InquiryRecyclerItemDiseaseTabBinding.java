/*
 * Declares the binding type for a disease tab row. It exposes the row's TextView as tvDisease,
 * holds the bound Skill in mSkill, and offers static inflate and bind factories for the
 * inquiry_recycler_item_disease_tab layout. The subclass supplies setSkill and the view updates;
 * this class only keeps the field and returns it from getSkill. Each factory overload ends in
 * inflateInternal or the inherited bind, passing either the caller's component or
 * DataBindingUtil.getDefaultComponent().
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

public abstract class InquiryRecyclerItemDiseaseTabBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvDisease;

  /**
   * Written by the subclass's setSkill; getSkill returns the last value stored, or null before any
   * set.
   */
  @Bindable
  protected com.quarenor.huisheng.common.entity.inquiry.Skill mSkill;

  /**
   * The subclass passes views it has already looked up; _localFieldCount is how many observable
   * fields it watches.
   */
  protected InquiryRecyclerItemDiseaseTabBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvDisease) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDisease = tvDisease;
  }

  public abstract void setSkill(@Nullable com.quarenor.huisheng.common.entity.inquiry.Skill skill);

  @Nullable
  public com.quarenor.huisheng.common.entity.inquiry.Skill getSkill() {
    return mSkill;
  }

  @NonNull
  public static InquiryRecyclerItemDiseaseTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemDiseaseTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<InquiryRecyclerItemDiseaseTabBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_disease_tab, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryRecyclerItemDiseaseTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload with the default component; the row is inflated without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemDiseaseTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the returned row is detached, and the row gets no layout
    // parameters derived from a parent.
    return ViewDataBinding.<InquiryRecyclerItemDiseaseTabBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_disease_tab, null, false, component);
  }

  public static InquiryRecyclerItemDiseaseTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryRecyclerItemDiseaseTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was already inflated from the disease tab layout, cast
    // to this type.
    return (InquiryRecyclerItemDiseaseTabBinding)bind(component, view, R.layout.inquiry_recycler_item_disease_tab);
  }
}
