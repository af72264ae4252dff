/*
 * Declares the typed view holder for the activity_doctor_deail layout. Its public final fields
 * expose the included black header binding, one image, three lists and the text views, and a
 * bindable title string is kept in mTitleNameBlack for a subclass to apply. The static inflate and
 * bind methods route every call to ViewDataBinding's inflateInternal or bind with this layout's
 * resource id, so callers receive a binding already wired to the view tree. Overloads without a
 * component argument substitute DataBindingUtil.getDefaultComponent(), which makes the
 * component-taking forms the single place where inflation or binding happens.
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

public abstract class ActivityDoctorDeailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivDoctorHead;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDoctorChats;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDoctorSkills;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDoctorStyle;

  /**
   * Binding of the included black header layout rather than a plain View; its own title text is
   * driven from this binding's title string.
   */
  @NonNull
  public final InquiryCommonHeadBlackBinding title;

  @NonNull
  public final android.widget.TextView tvAttention;

  @NonNull
  public final android.widget.TextView tvDoctorCertificates;

  @NonNull
  public final android.widget.TextView tvDoctorChats;

  @NonNull
  public final android.widget.TextView tvDoctorHospital;

  @NonNull
  public final android.widget.TextView tvDoctorInfoShow;

  @NonNull
  public final android.widget.TextView tvDoctorInquiryNumber;

  @NonNull
  public final android.widget.TextView tvDoctorMoreChats;

  @NonNull
  public final android.widget.TextView tvDoctorName;

  @NonNull
  public final android.widget.TextView tvDoctorScore;

  @NonNull
  public final android.widget.TextView tvDoctorSkill;

  @NonNull
  public final android.widget.TextView tvDoctorSkillsShow;

  @NonNull
  public final android.widget.TextView tvDoctorSubject;

  @NonNull
  public final android.widget.TextView tvDoctorTitle;

  @NonNull
  public final android.widget.TextView tvInquiry;

  @Bindable
  protected java.lang.String mTitleNameBlack;

  /**
   * Receives each view already located by the subclass from its mapped slot array and stores it;
   * _localFieldCount sizes the base class's table of observed fields, which the implementation
   * sets to 1 for the header.
   */
  protected ActivityDoctorDeailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivDoctorHead, androidx.recyclerview.widget.RecyclerView rvDoctorChats, androidx.recyclerview.widget.RecyclerView rvDoctorSkills, androidx.recyclerview.widget.RecyclerView rvDoctorStyle, InquiryCommonHeadBlackBinding title, android.widget.TextView tvAttention, android.widget.TextView tvDoctorCertificates, android.widget.TextView tvDoctorChats, android.widget.TextView tvDoctorHospital, android.widget.TextView tvDoctorInfoShow, android.widget.TextView tvDoctorInquiryNumber, android.widget.TextView tvDoctorMoreChats, android.widget.TextView tvDoctorName, android.widget.TextView tvDoctorScore, android.widget.TextView tvDoctorSkill, android.widget.TextView tvDoctorSkillsShow, android.widget.TextView tvDoctorSubject, android.widget.TextView tvDoctorTitle, android.widget.TextView tvInquiry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDoctorHead = ivDoctorHead;
    this.rvDoctorChats = rvDoctorChats;
    this.rvDoctorSkills = rvDoctorSkills;
    this.rvDoctorStyle = rvDoctorStyle;
    this.title = title;
    this.tvAttention = tvAttention;
    this.tvDoctorCertificates = tvDoctorCertificates;
    this.tvDoctorChats = tvDoctorChats;
    this.tvDoctorHospital = tvDoctorHospital;
    this.tvDoctorInfoShow = tvDoctorInfoShow;
    this.tvDoctorInquiryNumber = tvDoctorInquiryNumber;
    this.tvDoctorMoreChats = tvDoctorMoreChats;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorScore = tvDoctorScore;
    this.tvDoctorSkill = tvDoctorSkill;
    this.tvDoctorSkillsShow = tvDoctorSkillsShow;
    this.tvDoctorSubject = tvDoctorSubject;
    this.tvDoctorTitle = tvDoctorTitle;
    this.tvInquiry = tvInquiry;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind; a
   * null title is accepted and passed on to the header as is.
   */
  public abstract void setTitleNameBlack(@Nullable java.lang.String titleNameBlack);

  @Nullable
  public java.lang.String getTitleNameBlack() {
    return mTitleNameBlack;
  }

  /**
   * Uses the default component; with attachToRoot false the root only supplies layout parameters,
   * following LayoutInflater's usual contract.
   */
  @NonNull
  public static ActivityDoctorDeailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoctorDeailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDoctorDeailBinding>inflateInternal(inflater, R.layout.activity_doctor_deail, root, attachToRoot, component);
  }

  /**
   * Equivalent to the root-taking form with a null root and attachToRoot false, using the default
   * component.
   */
  @NonNull
  public static ActivityDoctorDeailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoctorDeailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDoctorDeailBinding>inflateInternal(inflater, R.layout.activity_doctor_deail, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_doctor_deail; the view must be that layout's root
   * for the result to be of this type.
   */
  public static ActivityDoctorDeailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells ViewDataBinding which binding class to build for the view, and the result
   * is cast to this type.
   */
  @Deprecated
  public static ActivityDoctorDeailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDoctorDeailBinding)bind(component, view, R.layout.activity_doctor_deail);
  }
}
