/*
 * Gives typed access to the black header layout: four named views plus one nullable String title
 * variable. Callers get an instance from inflate, which inflates
 * R.layout.inquiry_common_head_black, or from bind, which wraps a view already inflated from that
 * layout. Both paths end in the androidx ViewDataBinding runtime, which builds the concrete
 * subclass and fills the view fields. The title is changed through the abstract setter, so the
 * subclass can mark it dirty and schedule the text update.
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

public abstract class InquiryCommonHeadBlackBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivLeft;

  @NonNull
  public final android.widget.ImageView ivRight;

  @NonNull
  public final android.widget.TextView tvRight;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected java.lang.String mTitleNameBlack;

  protected InquiryCommonHeadBlackBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivLeft, android.widget.ImageView ivRight, android.widget.TextView tvRight, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the concrete class can store the value, mark it dirty and request a rebind. Null
   * is accepted.
   */
  public abstract void setTitleNameBlack(@Nullable java.lang.String titleNameBlack);

  @Nullable
  public java.lang.String getTitleNameBlack() {
    return mTitleNameBlack;
  }

  @NonNull
  public static InquiryCommonHeadBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app has registered
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryCommonHeadBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InquiryCommonHeadBlackBinding>inflateInternal(inflater, R.layout.inquiry_common_head_black, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryCommonHeadBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryCommonHeadBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the layout's root element gets no container
    // layout params.
    return ViewDataBinding.<InquiryCommonHeadBlackBinding>inflateInternal(inflater, R.layout.inquiry_common_head_black, null, false, component);
  }

  public static InquiryCommonHeadBlackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryCommonHeadBlackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from inquiry_common_head_black, because the
    // lookup is keyed by that layout id.
    return (InquiryCommonHeadBlackBinding)bind(component, view, R.layout.inquiry_common_head_black);
  }
}
