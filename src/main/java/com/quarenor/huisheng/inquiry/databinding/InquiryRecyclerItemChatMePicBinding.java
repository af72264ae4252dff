/*
 * Declares the typed binding for the user's own picture chat row: a ChatsEntity field plus static
 * factories that inflate R.layout.inquiry_recycler_item_chat_me_pic or adopt a view already
 * inflated from it. Every factory goes through ViewDataBinding, which picks the concrete subclass.
 * That subclass implements setChatsEntity and applies the stored entity to the row's views.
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

public abstract class InquiryRecyclerItemChatMePicBinding extends ViewDataBinding {
  /**
   * Entity written by the subclass's setChatsEntity and read during binding. It is null until the
   * first set.
   */
  @Bindable
  protected com.quarenor.huisheng.inquiry.db.entity.ChatsEntity mChatsEntity;

  protected InquiryRecyclerItemChatMePicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setChatsEntity(@Nullable com.quarenor.huisheng.inquiry.db.entity.ChatsEntity chatsEntity);

  @Nullable
  public com.quarenor.huisheng.inquiry.db.entity.ChatsEntity getChatsEntity() {
    // Hands back the last entity set. It does not run or wait for pending bindings.
    return mChatsEntity;
  }

  @NonNull
  public static InquiryRecyclerItemChatMePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component for the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemChatMePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding class. The view is attached to root only when attachToRoot
    // is true.
    return ViewDataBinding.<InquiryRecyclerItemChatMePicBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_chat_me_pic, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryRecyclerItemChatMePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemChatMePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false produce a detached root view that the caller places itself.
    return ViewDataBinding.<InquiryRecyclerItemChatMePicBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_chat_me_pic, null, false, component);
  }

  public static InquiryRecyclerItemChatMePicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryRecyclerItemChatMePicBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for an existing view from this layout, chosen by the layout id.
    return (InquiryRecyclerItemChatMePicBinding)bind(component, view, R.layout.inquiry_recycler_item_chat_me_pic);
  }
}
