/*
 * Gives typed access to the search filter popup layout: a title RecyclerView, two RadioGroups and
 * five RadioButtons, min and max price EditTexts and a confirm TextView. It declares no binding
 * variables, so callers read selections and input through these fields. Instances come from
 * inflate, for a new inflation of R.layout.inquiry_pop_search, or from bind, for a view already
 * built from it. The ViewDataBinding runtime creates the concrete subclass, which passes all
 * eleven views in constructor order.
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

public abstract class InquiryPopSearchBinding extends ViewDataBinding {
  /**
   * The price bounds are plain EditTexts. Their text is neither parsed nor range-checked here.
   */
  @NonNull
  public final android.widget.EditText etMaxPrice;

  @NonNull
  public final android.widget.EditText etMinPrice;

  @NonNull
  public final android.widget.RadioButton rbAllInquiry;

  @NonNull
  public final android.widget.RadioButton rbAllStatus;

  @NonNull
  public final android.widget.RadioButton rbFree;

  @NonNull
  public final android.widget.RadioButton rbTextInquiry;

  @NonNull
  public final android.widget.RadioButton rbVoiceInquiry;

  @NonNull
  public final android.widget.RadioGroup rgDoctorStatus;

  @NonNull
  public final android.widget.RadioGroup rgStyle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTitle;

  @NonNull
  public final android.widget.TextView tvSure;

  /**
   * The parameters arrive in alphabetical field order, which differs from the slot order the
   * subclass maps them from.
   */
  protected InquiryPopSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etMaxPrice, android.widget.EditText etMinPrice, android.widget.RadioButton rbAllInquiry, android.widget.RadioButton rbAllStatus, android.widget.RadioButton rbFree, android.widget.RadioButton rbTextInquiry, android.widget.RadioButton rbVoiceInquiry, android.widget.RadioGroup rgDoctorStatus, android.widget.RadioGroup rgStyle, androidx.recyclerview.widget.RecyclerView rvTitle, android.widget.TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMaxPrice = etMaxPrice;
    this.etMinPrice = etMinPrice;
    this.rbAllInquiry = rbAllInquiry;
    this.rbAllStatus = rbAllStatus;
    this.rbFree = rbFree;
    this.rbTextInquiry = rbTextInquiry;
    this.rbVoiceInquiry = rbVoiceInquiry;
    this.rgDoctorStatus = rgDoctorStatus;
    this.rgStyle = rgStyle;
    this.rvTitle = rvTitle;
    this.tvSure = tvSure;
  }

  @NonNull
  public static InquiryPopSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryPopSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InquiryPopSearchBinding>inflateInternal(inflater, R.layout.inquiry_pop_search, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryPopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryPopSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is detached and has no container layout params.
    return ViewDataBinding.<InquiryPopSearchBinding>inflateInternal(inflater, R.layout.inquiry_pop_search, null, false, component);
  }

  public static InquiryPopSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryPopSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views from inquiry_pop_search.
    return (InquiryPopSearchBinding)bind(component, view, R.layout.inquiry_pop_search);
  }
}
