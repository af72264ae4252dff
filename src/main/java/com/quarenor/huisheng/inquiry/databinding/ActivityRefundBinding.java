/*
 * Binds the refund screen layout. It holds the included black header binding, the list and the
 * refresh container, plus a nullable title string that a concrete subclass passes on to the
 * header. Callers get an instance from the inflate overloads, which build the view tree from
 * R.layout.activity_refund, or from bind, which attaches to a view already inflated from that
 * layout. The shorter overloads fill in the default binding component and delegate to the
 * deprecated ones that take it explicitly.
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

public abstract class ActivityRefundBinding extends ViewDataBinding {
  @NonNull
  public final InquiryCommonHeadBlackBinding refund;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRefund;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlRefund;

  /**
   * Holds the last value given to setTitleNameBlack and is returned unchanged by the getter; it
   * stays null until a title is set.
   */
  @Bindable
  protected java.lang.String mTitleNameBlack;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks. The view
   * arguments arrive already located in the inflated tree.
   */
  protected ActivityRefundBinding(Object _bindingComponent, View _root, int _localFieldCount, InquiryCommonHeadBlackBinding refund, androidx.recyclerview.widget.RecyclerView rvRefund, com.scwang.smart.refresh.layout.SmartRefreshLayout srlRefund) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refund = refund;
    this.rvRefund = rvRefund;
    this.srlRefund = srlRefund;
  }

  public abstract void setTitleNameBlack(@Nullable java.lang.String titleNameBlack);

  @Nullable
  public java.lang.String getTitleNameBlack() {
    return mTitleNameBlack;
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRefundBinding>inflateInternal(inflater, R.layout.activity_refund, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is supplied, so the root comes back detached and is not added to any container.
    return ViewDataBinding.<ActivityRefundBinding>inflateInternal(inflater, R.layout.activity_refund, null, false, component);
  }

  public static ActivityRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view using this layout's id, then narrows it
    // to this type.
    return (ActivityRefundBinding)bind(component, view, R.layout.activity_refund);
  }
}
