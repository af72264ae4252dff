/*
 * Exposes the doctor area layout's views as typed final fields and offers static factories that
 * inflate or bind that layout. It declares no bindable variable, so it has no setter or getter and
 * only gives typed access to the views. The views include an AppBarLayout, an
 * AnimationNestedScrollView, a DslTabLayout and a ViewPager. The constructor stores what it is
 * handed, and ActivityDoctorAreaBindingImpl resolves the views from the layout.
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

public abstract class ActivityDoctorAreaBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout ablDoctor;

  @NonNull
  public final com.quarenor.huisheng.common.widget.AnimationNestedScrollView ansvDoctorArea;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDoctorArea;

  /**
   * Typed only as View, so callers must cast it to reach any subclass methods.
   */
  @NonNull
  public final android.view.View clDoctorTitle;

  /**
   * A tab layout from the angcyo tablayout library.
   */
  @NonNull
  public final com.angcyo.tablayout.DslTabLayout dtTab;

  @NonNull
  public final android.widget.ImageView ivDoctorArea;

  @NonNull
  public final android.widget.ImageView ivLeft;

  @NonNull
  public final android.widget.LinearLayout llDoctorArea;

  @NonNull
  public final android.widget.TextView tvFind;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vpDoctorList;

  /**
   * ActivityDoctorAreaBindingImpl passes 0 for _localFieldCount because it observes nothing.
   */
  protected ActivityDoctorAreaBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout ablDoctor, com.quarenor.huisheng.common.widget.AnimationNestedScrollView ansvDoctorArea, androidx.constraintlayout.widget.ConstraintLayout clDoctorArea, android.view.View clDoctorTitle, com.angcyo.tablayout.DslTabLayout dtTab, android.widget.ImageView ivDoctorArea, android.widget.ImageView ivLeft, android.widget.LinearLayout llDoctorArea, android.widget.TextView tvFind, android.widget.TextView tvTitle, androidx.viewpager.widget.ViewPager vpDoctorList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ablDoctor = ablDoctor;
    this.ansvDoctorArea = ansvDoctorArea;
    this.clDoctorArea = clDoctorArea;
    this.clDoctorTitle = clDoctorTitle;
    this.dtTab = dtTab;
    this.ivDoctorArea = ivDoctorArea;
    this.ivLeft = ivLeft;
    this.llDoctorArea = llDoctorArea;
    this.tvFind = tvFind;
    this.tvTitle = tvTitle;
    this.vpDoctorList = vpDoctorList;
  }

  @NonNull
  public static ActivityDoctorAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoctorAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the caller adds the view.
    return ViewDataBinding.<ActivityDoctorAreaBinding>inflateInternal(inflater, R.layout.activity_doctor_area, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDoctorAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoctorAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the returned root is detached and has no parent-derived layout params.
    return ViewDataBinding.<ActivityDoctorAreaBinding>inflateInternal(inflater, R.layout.activity_doctor_area, null, false, component);
  }

  public static ActivityDoctorAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoctorAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_doctor_area for the cast to hold.
    return (ActivityDoctorAreaBinding)bind(component, view, R.layout.activity_doctor_area);
  }
}
