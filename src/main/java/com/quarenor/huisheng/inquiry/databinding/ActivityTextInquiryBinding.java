/*
 * Typed handle for the activity_text_inquiry layout: it holds the included black header binding,
 * three status and match TextViews, and the titleNameBlack string that the concrete subclass
 * pushes into the header. The static inflate and bind overloads all end in the library's
 * inflateInternal or bind with R.layout.activity_text_inquiry, filling in the default component
 * when none is given, so callers get this type back while the subclass locates the views.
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

public abstract class ActivityTextInquiryBinding extends ViewDataBinding {
  @NonNull
  public final InquiryCommonHeadBlackBinding textInquiry;

  @NonNull
  public final android.widget.TextView tvMatch;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.TextView tvStatusMatch;

  /**
   * Backing field for the bindable title; getTitleNameBlack reads it, and only the subclass setter
   * writes it, marking it dirty at the same time.
   */
  @Bindable
  protected java.lang.String mTitleNameBlack;

  /**
   * The views arrive already located, so the constructor only stores them; _localFieldCount tells
   * the base class how many observable fields the subclass tracks.
   */
  protected ActivityTextInquiryBinding(Object _bindingComponent, View _root, int _localFieldCount, InquiryCommonHeadBlackBinding textInquiry, android.widget.TextView tvMatch, android.widget.TextView tvStatus, android.widget.TextView tvStatusMatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInquiry = textInquiry;
    this.tvMatch = tvMatch;
    this.tvStatus = tvStatus;
    this.tvStatusMatch = tvStatusMatch;
  }

  /**
   * Abstract so the implementation can both store the value and set its dirty bit before
   * scheduling a rebind.
   */
  public abstract void setTitleNameBlack(@Nullable java.lang.String titleNameBlack);

  @Nullable
  public java.lang.String getTitleNameBlack() {
    return mTitleNameBlack;
  }

  @NonNull
  public static ActivityTextInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent for layout parameters, and attachToRoot decides whether the
    // inflated view is also added to it.
    return ViewDataBinding.<ActivityTextInquiryBinding>inflateInternal(inflater, R.layout.activity_text_inquiry, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTextInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityTextInquiryBinding>inflateInternal(inflater, R.layout.activity_text_inquiry, null, false, component);
  }

  public static ActivityTextInquiryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTextInquiryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view was inflated from
    // activity_text_inquiry.
    return (ActivityTextInquiryBinding)bind(component, view, R.layout.activity_text_inquiry);
  }
}
