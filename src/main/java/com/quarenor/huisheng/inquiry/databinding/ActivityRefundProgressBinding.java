/*
 * Binds the refund progress screen layout. It exposes the included black header binding and the
 * progress list, plus a nullable title string that a concrete subclass forwards to the header.
 * Instances come from the inflate overloads, which build the tree from
 * R.layout.activity_refund_progress, or from bind on a view already inflated from it. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated variants.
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

public abstract class ActivityRefundProgressBinding extends ViewDataBinding {
  @NonNull
  public final InquiryCommonHeadBlackBinding refundProgress;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRefundProgress;

  /**
   * Holds the title last given to setTitleNameBlack; it is null until one is set.
   */
  @Bindable
  protected java.lang.String mTitleNameBlack;

  /**
   * The view arguments are already resolved from the inflated tree, and _localFieldCount tells the
   * base class how many observable fields the subclass watches.
   */
  protected ActivityRefundProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, InquiryCommonHeadBlackBinding refundProgress, androidx.recyclerview.widget.RecyclerView rvRefundProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refundProgress = refundProgress;
    this.rvRefundProgress = rvRefundProgress;
  }

  public abstract void setTitleNameBlack(@Nullable java.lang.String titleNameBlack);

  @Nullable
  public java.lang.String getTitleNameBlack() {
    return mTitleNameBlack;
  }

  @NonNull
  public static ActivityRefundProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefundProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRefundProgressBinding>inflateInternal(inflater, R.layout.activity_refund_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRefundProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefundProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityRefundProgressBinding>inflateInternal(inflater, R.layout.activity_refund_progress, null, false, component);
  }

  public static ActivityRefundProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefundProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against this layout id and narrows the result to this type.
    return (ActivityRefundProgressBinding)bind(component, view, R.layout.activity_refund_progress);
  }
}
