/*
 * Declares the typed binding for the chat function item layout, which exposes its ImageView and
 * TextView as public fields named img and itemName. The static factories inflate
 * R.layout.inquiry_recycler_item_chat_function or adopt a view already built from it, always
 * through ViewDataBinding. The binding has no variables, so callers fill the exposed views
 * themselves after inflating.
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

public abstract class InquiryRecyclerItemChatFunctionBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the subclass's id lookup. It is never reassigned.
   */
  @NonNull
  public final android.widget.ImageView img;

  @NonNull
  public final android.widget.TextView itemName;

  /**
   * The subclass passes the views it found by id, so both fields are set before any caller can
   * reach them.
   */
  protected InquiryRecyclerItemChatFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView img, android.widget.TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.itemName = itemName;
  }

  @NonNull
  public static InquiryRecyclerItemChatFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemChatFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the binding class, and attachToRoot decides whether the view joins
    // root.
    return ViewDataBinding.<InquiryRecyclerItemChatFunctionBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_chat_function, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryRecyclerItemChatFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemChatFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false the returned root view has no parent.
    return ViewDataBinding.<InquiryRecyclerItemChatFunctionBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_chat_function, null, false, component);
  }

  public static InquiryRecyclerItemChatFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryRecyclerItemChatFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from this layout, selected by the layout id.
    return (InquiryRecyclerItemChatFunctionBinding)bind(component, view, R.layout.inquiry_recycler_item_chat_function);
  }
}
