/*
 * Declares the typed binding for the activity_inquirying layout, exposing an EditText, two
 * RecyclerViews, an ImageView, a TextView and the included header binding inquiring, plus one
 * bindable title string. The static inflate and bind methods pass R.layout.activity_inquirying to
 * the data binding library, which creates the concrete subclass and fills the fields through the
 * protected constructor. setTitleNameBlack is abstract, and getTitleNameBlack returns the stored
 * value.
 */
package com.quarenor.huisheng.inquiry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.huisheng.inquiry.R;

public abstract class ActivityInquiryingBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMsg;

  /**
   * Child binding of the included header, which the subclass gives the title to.
   */
  @NonNull
  public final InquiryCommonHeadBlackBinding inquiring;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final RecyclerView rvMore;

  @NonNull
  public final TextView tvSend;

  /**
   * None of this layout's own views show this value; the subclass forwards it to inquiring.
   */
  @Bindable
  protected String mTitleNameBlack;

  /**
   * Called by the subclass with views taken from its mapped array; each field is set once and
   * never replaced.
   */
  protected ActivityInquiryingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMsg, InquiryCommonHeadBlackBinding inquiring, ImageView ivMore,
      RecyclerView rvChat, RecyclerView rvMore, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMsg = etMsg;
    this.inquiring = inquiring;
    this.ivMore = ivMore;
    this.rvChat = rvChat;
    this.rvMore = rvMore;
    this.tvSend = tvSend;
  }

  public abstract void setTitleNameBlack(@Nullable String titleNameBlack);

  @Nullable
  public String getTitleNameBlack() {
    return mTitleNameBlack;
  }

  @NonNull
  public static ActivityInquiryingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInquiryingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for the new root, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityInquiryingBinding>inflateInternal(inflater, R.layout.activity_inquirying, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInquiryingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInquiryingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityInquiryingBinding>inflateInternal(inflater, R.layout.activity_inquirying, null, false, component);
  }

  public static ActivityInquiryingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInquiryingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_inquirying; the cast narrows the base return
    // type.
    return (ActivityInquiryingBinding)bind(component, view, R.layout.activity_inquirying);
  }
}
