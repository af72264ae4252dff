/*
 * Gives typed access to the registration fragment layout. It declares no view fields and no
 * variables, so an instance carries only what ViewDataBinding itself holds. Inflate overloads
 * without a component argument fetch DataBindingUtil's default component and pass it on. The
 * overloads that take a component inflate R.layout.inquiry_fragment_register through
 * inflateInternal. bind wraps a view already inflated from that layout in the same way.
 */
package com.quarenor.huisheng.inquiry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarenor.huisheng.inquiry.R;

public abstract class InquiryFragmentRegisterBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the int is the number of observed local fields.
   */
  protected InquiryFragmentRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static InquiryFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InquiryFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; a null root gives a tree without a parent.
    return ViewDataBinding.<InquiryFragmentRegisterBinding>inflateInternal(inflater, R.layout.inquiry_fragment_register, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InquiryFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, since root is null and attachToRoot is false.
    return ViewDataBinding.<InquiryFragmentRegisterBinding>inflateInternal(inflater, R.layout.inquiry_fragment_register, null, false, component);
  }

  public static InquiryFragmentRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryFragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from inquiry_fragment_register.
    return (InquiryFragmentRegisterBinding)bind(component, view, R.layout.inquiry_fragment_register);
  }
}
