/*
 * Declares the typed binding for the chat image item layout, which carries two variables: an image
 * string and a Context. Static factories inflate R.layout.inquiry_recycler_item_chat_imgs or adopt
 * a view already inflated from it, always through ViewDataBinding. The concrete subclass
 * implements both setters and shows the image string in the row's ImageView when it rebinds.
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

public abstract class InquiryRecyclerItemChatImgsBinding extends ViewDataBinding {
  /**
   * Image value written by the subclass's setImage and read when binding. It is null until set.
   */
  @Bindable
  protected java.lang.String mImage;

  /**
   * Context written by the subclass's setContext. It stays null until a caller assigns one.
   */
  @Bindable
  protected android.content.Context mContext;

  protected InquiryRecyclerItemChatImgsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImage(@Nullable java.lang.String image);

  @Nullable
  public java.lang.String getImage() {
    // Returns the last image value set, without waiting for a pending binding.
    return mImage;
  }

  public abstract void setContext(@Nullable android.content.Context context);

  @Nullable
  public android.content.Context getContext() {
    // Returns the stored Context, which may be null.
    return mContext;
  }

  @NonNull
  public static InquiryRecyclerItemChatImgsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemChatImgsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class. The view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<InquiryRecyclerItemChatImgsBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_chat_imgs, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryRecyclerItemChatImgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemChatImgsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching the result.
    return ViewDataBinding.<InquiryRecyclerItemChatImgsBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_chat_imgs, null, false, component);
  }

  public static InquiryRecyclerItemChatImgsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryRecyclerItemChatImgsBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an existing view, chosen by the layout id.
    return (InquiryRecyclerItemChatImgsBinding)bind(component, view, R.layout.inquiry_recycler_item_chat_imgs);
  }
}
