/*
 * Gives typed access to the inquiry_pop_wait_person_info_select layout through five view
 * references: a cancel image, a RelativeLayout, a RecyclerView and two TextViews. It declares no
 * variables, so callers only inflate or bind it and then work with the views directly. Each
 * factory overload passes through ViewDataBinding with this layout id.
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

public abstract class InquiryPopWaitPersonInfoSelectBinding extends ViewDataBinding {
  /**
   * All five view fields are final and are set once in the constructor from the subclass's lookup.
   */
  @NonNull
  public final android.widget.ImageView ivCancel;

  @NonNull
  public final android.widget.RelativeLayout rlSelect;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSelect;

  @NonNull
  public final android.widget.TextView tvCommit;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The argument order differs from the slot order in the subclass, which passes slot 4 as
   * rvSelect, slot 3 as tvCommit and slot 2 as tvTitle.
   */
  protected InquiryPopWaitPersonInfoSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivCancel, android.widget.RelativeLayout rlSelect, androidx.recyclerview.widget.RecyclerView rvSelect, android.widget.TextView tvCommit, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.rlSelect = rlSelect;
    this.rvSelect = rvSelect;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static InquiryPopWaitPersonInfoSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that uses the default binding component. attachToRoot decides whether root
    // receives the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryPopWaitPersonInfoSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that lets a caller pass an explicit component object.
    return ViewDataBinding.<InquiryPopWaitPersonInfoSelectBinding>inflateInternal(inflater, R.layout.inquiry_pop_wait_person_info_select, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryPopWaitPersonInfoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryPopWaitPersonInfoSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attach is false, so the result stands alone until the caller adds it
    // somewhere.
    return ViewDataBinding.<InquiryPopWaitPersonInfoSelectBinding>inflateInternal(inflater, R.layout.inquiry_pop_wait_person_info_select, null, false, component);
  }

  public static InquiryPopWaitPersonInfoSelectBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryPopWaitPersonInfoSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (InquiryPopWaitPersonInfoSelectBinding)bind(component, view, R.layout.inquiry_pop_wait_person_info_select);
  }
}
