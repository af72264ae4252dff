/*
 * Binds the search screen layout. It exposes the hot-tab and history lists, the included search
 * header binding and the delete text view, plus a nullable Boolean isShow that a concrete subclass
 * forwards to the header. Instances come from the inflate overloads, which build the tree from
 * R.layout.activity_search, or from bind on a view already inflated from it. The overloads without
 * a component fill in DataBindingUtil's default component and call the deprecated ones.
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

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHotTab;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSearchHistory;

  @NonNull
  public final InquiryCommonSearchHeadBinding searchHead;

  @NonNull
  public final android.widget.TextView tvDelete;

  /**
   * Boxed, so it can be null as well as true or false. It holds the last value given to setIsShow
   * and starts null.
   */
  @Bindable
  protected java.lang.Boolean mIsShow;

  /**
   * Views are passed in already located; _localFieldCount is the number of observable fields the
   * subclass tracks.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvHotTab, androidx.recyclerview.widget.RecyclerView rvSearchHistory, InquiryCommonSearchHeadBinding searchHead, android.widget.TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHotTab = rvHotTab;
    this.rvSearchHistory = rvSearchHistory;
    this.searchHead = searchHead;
    this.tvDelete = tvDelete;
  }

  public abstract void setIsShow(@Nullable java.lang.Boolean isShow);

  @Nullable
  public java.lang.Boolean getIsShow() {
    return mIsShow;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and without attaching, leaving the caller to place the returned
    // root.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves or creates the binding for an existing view with this layout's id and casts it to
    // this type.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
