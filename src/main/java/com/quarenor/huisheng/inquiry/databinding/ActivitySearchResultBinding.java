/*
 * Binds the search result screen layout. It exposes the search row container, the result list, the
 * included search header binding, the refresh container and four text views, plus a nullable
 * Boolean isShow that a concrete subclass forwards to the header. Instances come from the inflate
 * overloads, which build the tree from R.layout.activity_search_result, or from bind on a view
 * already inflated from it. The overloads that take no component supply DataBindingUtil's default
 * one and delegate to the deprecated overloads that accept it.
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

public abstract class ActivitySearchResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llSearch;

  @NonNull
  public final com.quarenor.huisheng.inquiry.widget.MyRecyclerView rvSearchResult;

  @NonNull
  public final InquiryCommonSearchHeadBinding searchResultHead;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlResult;

  @NonNull
  public final android.widget.TextView tvAcclaim;

  @NonNull
  public final android.widget.TextView tvFilter;

  @NonNull
  public final android.widget.TextView tvNoData;

  @NonNull
  public final android.widget.TextView tvOverall;

  /**
   * Holds the value last given to setIsShow. Being boxed, it starts as null, which differs from
   * false.
   */
  @Bindable
  protected java.lang.Boolean mIsShow;

  /**
   * Receives eight views already found in the inflated tree. _localFieldCount tells the base class
   * how many observable fields the subclass watches.
   */
  protected ActivitySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llSearch, com.quarenor.huisheng.inquiry.widget.MyRecyclerView rvSearchResult, InquiryCommonSearchHeadBinding searchResultHead, com.scwang.smart.refresh.layout.SmartRefreshLayout srlResult, android.widget.TextView tvAcclaim, android.widget.TextView tvFilter, android.widget.TextView tvNoData, android.widget.TextView tvOverall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSearch = llSearch;
    this.rvSearchResult = rvSearchResult;
    this.searchResultHead = searchResultHead;
    this.srlResult = srlResult;
    this.tvAcclaim = tvAcclaim;
    this.tvFilter = tvFilter;
    this.tvNoData = tvNoData;
    this.tvOverall = tvOverall;
  }

  public abstract void setIsShow(@Nullable java.lang.Boolean isShow);

  @Nullable
  public java.lang.Boolean getIsShow() {
    return mIsShow;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_search_result under the given parent and attaches it there only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, R.layout.activity_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root is returned unattached.
    return ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, R.layout.activity_search_result, null, false, component);
  }

  public static ActivitySearchResultBinding bind(@NonNull View view) {
    // Uses the default component to bind an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against this layout's id and narrows the returned binding to this type.
    return (ActivitySearchResultBinding)bind(component, view, R.layout.activity_search_result);
  }
}
