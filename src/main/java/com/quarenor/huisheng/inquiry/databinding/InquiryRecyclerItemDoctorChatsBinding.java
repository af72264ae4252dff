/*
 * Declares the binding type for a doctor chats row. It exposes four views: the user name,
 * description and creation time TextViews and a RatingBar. It holds the bound
 * DoctorChatsEntityItem in mDoctorChats and provides inflate and bind factories for the
 * inquiry_recycler_item_doctor_chats layout. The subclass implements setDoctorChats and fills the
 * views. Every factory path routes to inflateInternal or the inherited bind, using either a given
 * component or DataBindingUtil.getDefaultComponent().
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

public abstract class InquiryRecyclerItemDoctorChatsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView createTimeTv;

  @NonNull
  public final android.widget.TextView descriptionTv;

  /**
   * Only the three TextViews receive values in the bindings; the rating on this RatingBar is left
   * for other code to set.
   */
  @NonNull
  public final android.widget.RatingBar rbScore;

  @NonNull
  public final android.widget.TextView tvUserName;

  /**
   * Stored by the subclass's setDoctorChats; getDoctorChats returns it, or null before any set.
   */
  @Bindable
  protected com.quarenor.huisheng.common.entity.inquiry.DoctorChatsEntityItem mDoctorChats;

  /**
   * Views come in the order the subclass casts them from its binding array; _localFieldCount is
   * how many observable fields it watches.
   */
  protected InquiryRecyclerItemDoctorChatsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView createTimeTv, android.widget.TextView descriptionTv, android.widget.RatingBar rbScore, android.widget.TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createTimeTv = createTimeTv;
    this.descriptionTv = descriptionTv;
    this.rbScore = rbScore;
    this.tvUserName = tvUserName;
  }

  public abstract void setDoctorChats(@Nullable com.quarenor.huisheng.common.entity.inquiry.DoctorChatsEntityItem doctorChats);

  @Nullable
  public com.quarenor.huisheng.common.entity.inquiry.DoctorChatsEntityItem getDoctorChats() {
    return mDoctorChats;
  }

  @NonNull
  public static InquiryRecyclerItemDoctorChatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemDoctorChatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the row is returned
    // detached.
    return ViewDataBinding.<InquiryRecyclerItemDoctorChatsBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_doctor_chats, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryRecyclerItemDoctorChatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; no parent is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemDoctorChatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent, so the row is detached and has no parent-derived layout
    // parameters.
    return ViewDataBinding.<InquiryRecyclerItemDoctorChatsBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_doctor_chats, null, false, component);
  }

  public static InquiryRecyclerItemDoctorChatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryRecyclerItemDoctorChatsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from the doctor chats layout, cast to this
    // type.
    return (InquiryRecyclerItemDoctorChatsBinding)bind(component, view, R.layout.inquiry_recycler_item_doctor_chats);
  }
}
