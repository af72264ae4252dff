/*
 * Typed handle for the home_fragment layout, holding eleven views: a banner, a custom arc view, an
 * animated nested scroll view, two RecyclerViews, two LinearLayouts and the search bar's back
 * icon, title and search area. It declares no bindable variables, so it only locates views and has
 * nothing to push into them. The static inflate and bind overloads end in the library's
 * inflateInternal or bind with R.layout.home_fragment, and the short forms pass the default
 * component, so callers receive this type without naming the layout.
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

public abstract class HomeFragmentBinding extends ViewDataBinding {
  /**
   * Banner view from the com.youth.banner library.
   */
  @NonNull
  public final com.youth.banner.Banner inquiryBanner;

  @NonNull
  public final android.widget.LinearLayout llHomeDoctor;

  @NonNull
  public final android.widget.LinearLayout llInquiry;

  @NonNull
  public final com.quarenor.huisheng.inquiry.widget.MyArcView mavFind;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDoctor;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSubject;

  @NonNull
  public final android.widget.ImageView searchIvBack;

  @NonNull
  public final android.widget.LinearLayout searchLlSearch;

  /**
   * Scrolling container of the common AnimationNestedScrollView type; the subclass locates it in
   * slot 1.
   */
  @NonNull
  public final com.quarenor.huisheng.common.widget.AnimationNestedScrollView searchSvView;

  @NonNull
  public final android.widget.TextView searchTvTitle;

  @NonNull
  public final android.widget.TextView tvAllSubject;

  /**
   * Stores views the subclass has already located; with no variables and no observable fields, no
   * other state is set up.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.youth.banner.Banner inquiryBanner, android.widget.LinearLayout llHomeDoctor, android.widget.LinearLayout llInquiry, com.quarenor.huisheng.inquiry.widget.MyArcView mavFind, androidx.recyclerview.widget.RecyclerView rvDoctor, androidx.recyclerview.widget.RecyclerView rvSubject, android.widget.ImageView searchIvBack, android.widget.LinearLayout searchLlSearch, com.quarenor.huisheng.common.widget.AnimationNestedScrollView searchSvView, android.widget.TextView searchTvTitle, android.widget.TextView tvAllSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inquiryBanner = inquiryBanner;
    this.llHomeDoctor = llHomeDoctor;
    this.llInquiry = llInquiry;
    this.mavFind = mavFind;
    this.rvDoctor = rvDoctor;
    this.rvSubject = rvSubject;
    this.searchIvBack = searchIvBack;
    this.searchLlSearch = searchLlSearch;
    this.searchSvView = searchSvView;
    this.searchTvTitle = searchTvTitle;
    this.tvAllSubject = tvAllSubject;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Overload without a component that forwards to the deprecated form with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides parent layout parameters, and attachToRoot decides whether the inflated tree
    // is also added to it.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so nothing is attached and no parent layout parameters apply.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast assumes it was inflated from home_fragment.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
