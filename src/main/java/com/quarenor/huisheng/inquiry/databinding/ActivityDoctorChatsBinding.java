/*
 * Exposes the doctor chats layout's included black title head, a RecyclerView and a count
 * TextView. It also holds the title variable and offers static inflate and bind factories. The
 * constructor only stores the references it is handed. ActivityDoctorChatsBindingImpl resolves
 * them and implements setTitleNameBlack, whose stored value getTitleNameBlack returns.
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

public abstract class ActivityDoctorChatsBinding extends ViewDataBinding {
  /**
   * This is the include's binding; reach the head's views through it.
   */
  @NonNull
  public final InquiryCommonHeadBlackBinding chats;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvChats;

  @NonNull
  public final android.widget.TextView tvChatsNum;

  /**
   * Null until a title is set; change it through setTitleNameBlack so the change is scheduled.
   */
  @Bindable
  protected java.lang.String mTitleNameBlack;

  protected ActivityDoctorChatsBinding(Object _bindingComponent, View _root, int _localFieldCount, InquiryCommonHeadBlackBinding chats, androidx.recyclerview.widget.RecyclerView rvChats, android.widget.TextView tvChatsNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chats = chats;
    this.rvChats = rvChats;
    this.tvChatsNum = tvChatsNum;
  }

  public abstract void setTitleNameBlack(@Nullable java.lang.String titleNameBlack);

  @Nullable
  public java.lang.String getTitleNameBlack() {
    return mTitleNameBlack;
  }

  @NonNull
  public static ActivityDoctorChatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoctorChatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDoctorChatsBinding>inflateInternal(inflater, R.layout.activity_doctor_chats, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDoctorChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoctorChatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the caller must attach the returned root.
    return ViewDataBinding.<ActivityDoctorChatsBinding>inflateInternal(inflater, R.layout.activity_doctor_chats, null, false, component);
  }

  public static ActivityDoctorChatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoctorChatsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_doctor_chats for this cast to hold.
    return (ActivityDoctorChatsBinding)bind(component, view, R.layout.activity_doctor_chats);
  }
}
