/*
 * Declares the binding for a symptom-summary chat row from the
 * inquiry_recycler_item_chat_symptoms_info layout. It exposes the tvMorePic view directly and
 * holds two bindable values: a ChatsEntity as textChatData and a LoginManager as personalInfo. The
 * static inflate and bind factories pass that layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * Both setters are abstract, and each must store its value in the matching protected field that
 * the getters read.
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

public abstract class InquiryRecyclerItemChatSymptomsInfoBinding extends ViewDataBinding {
  /**
   * This view has an id but no bound expression, so it is handed to the constructor already
   * located and is never written by the bindings.
   */
  @NonNull
  public final android.widget.TextView tvMorePic;

  @Bindable
  protected com.quarenor.huisheng.inquiry.db.entity.ChatsEntity mTextChatData;

  @Bindable
  protected com.quarenor.huisheng.common.login.LoginManager mPersonalInfo;

  protected InquiryRecyclerItemChatSymptomsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvMorePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMorePic = tvMorePic;
  }

  public abstract void setTextChatData(@Nullable com.quarenor.huisheng.inquiry.db.entity.ChatsEntity textChatData);

  @Nullable
  public com.quarenor.huisheng.inquiry.db.entity.ChatsEntity getTextChatData() {
    return mTextChatData;
  }

  public abstract void setPersonalInfo(@Nullable com.quarenor.huisheng.common.login.LoginManager personalInfo);

  @Nullable
  public com.quarenor.huisheng.common.login.LoginManager getPersonalInfo() {
    return mPersonalInfo;
  }

  @NonNull
  public static InquiryRecyclerItemChatSymptomsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters and the new view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemChatSymptomsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InquiryRecyclerItemChatSymptomsInfoBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_chat_symptoms_info, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryRecyclerItemChatSymptomsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemChatSymptomsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<InquiryRecyclerItemChatSymptomsInfoBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_chat_symptoms_info, null, false, component);
  }

  public static InquiryRecyclerItemChatSymptomsInfoBinding bind(@NonNull View view) {
    // The cast requires view to be the root of this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryRecyclerItemChatSymptomsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (InquiryRecyclerItemChatSymptomsInfoBinding)bind(component, view, R.layout.inquiry_recycler_item_chat_symptoms_info);
  }
}
