/*
 * Typed holder for the activity_drugs_list layout, exposing the included black header as drugs,
 * the list rvDrugs and the text view tvSure, plus a bindable title string that a subclass applies
 * to the header. The inflate and bind overloads funnel into ViewDataBinding with
 * R.layout.activity_drugs_list, filling in DataBindingUtil.getDefaultComponent() when no component
 * is given.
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

public abstract class ActivityDrugsListBinding extends ViewDataBinding {
  /**
   * Binding of the included header, not a View; the header title follows this class's title
   * string.
   */
  @NonNull
  public final InquiryCommonHeadBlackBinding drugs;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDrugs;

  @NonNull
  public final android.widget.TextView tvSure;

  @Bindable
  protected java.lang.String mTitleNameBlack;

  /**
   * Stores the views the subclass pulled from its slot array; _localFieldCount sizes the base
   * class's observed-field table.
   */
  protected ActivityDrugsListBinding(Object _bindingComponent, View _root, int _localFieldCount, InquiryCommonHeadBlackBinding drugs, androidx.recyclerview.widget.RecyclerView rvDrugs, android.widget.TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drugs = drugs;
    this.rvDrugs = rvDrugs;
    this.tvSure = tvSure;
  }

  public abstract void setTitleNameBlack(@Nullable java.lang.String titleNameBlack);

  @Nullable
  public java.lang.String getTitleNameBlack() {
    return mTitleNameBlack;
  }

  /**
   * With attachToRoot false a non-null root still supplies layout parameters without the view
   * being added to it.
   */
  @NonNull
  public static ActivityDrugsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrugsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrugsListBinding>inflateInternal(inflater, R.layout.activity_drugs_list, root, attachToRoot, component);
  }

  /**
   * Same as the root-taking forms with a null root, no attachment and the default component.
   */
  @NonNull
  public static ActivityDrugsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrugsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrugsListBinding>inflateInternal(inflater, R.layout.activity_drugs_list, null, false, component);
  }

  public static ActivityDrugsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id lets ViewDataBinding pick the binding class for the view; the result is cast to
   * this type.
   */
  @Deprecated
  public static ActivityDrugsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDrugsListBinding)bind(component, view, R.layout.activity_drugs_list);
  }
}
