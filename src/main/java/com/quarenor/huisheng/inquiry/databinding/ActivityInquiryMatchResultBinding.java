/*
 * Declares the typed view holder for the activity_inquiry_match_result layout. It exposes each
 * widget with an id as a public final field, plus the included header binding stored as
 * matchResult. Two bindable properties hold the header title and a MatchEntityItem whose values
 * the implementing class writes into the text and image views. Concrete subclasses pass the
 * resolved views to the constructor and implement both setters. The static inflate and bind
 * methods create or attach a binding for that layout, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated component overloads.
 */
package com.quarenor.huisheng.inquiry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.huisheng.common.entity.inquiry.MatchEntityItem;
import com.quarenor.huisheng.inquiry.R;
import com.quarenor.huisheng.inquiry.widget.MaxHeightRecyclerView;

public abstract class ActivityInquiryMatchResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDoctorAttention;

  /**
   * Included header binding; its title comes from mTitleNameBlack, not from mMatchData.
   */
  @NonNull
  public final InquiryCommonHeadBlackBinding matchResult;

  /**
   * Declared as MaxHeightRecyclerView rather than a plain RecyclerView, so code using this field
   * can call that widget's own methods; rvDoctorStyle below has the same type.
   */
  @NonNull
  public final MaxHeightRecyclerView rvDoctorChats;

  @NonNull
  public final RecyclerView rvDoctorSkills;

  @NonNull
  public final MaxHeightRecyclerView rvDoctorStyle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDoctorCertificates;

  @NonNull
  public final TextView tvDoctorChats;

  @NonNull
  public final TextView tvDoctorHospital;

  @NonNull
  public final TextView tvDoctorInfo;

  @NonNull
  public final TextView tvDoctorInfoShow;

  @NonNull
  public final TextView tvDoctorInquiryNumber;

  @NonNull
  public final TextView tvDoctorMoreChats;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorScore;

  @NonNull
  public final TextView tvDoctorSkill;

  @NonNull
  public final TextView tvDoctorSkillsShow;

  @NonNull
  public final TextView tvDoctorStyle;

  @NonNull
  public final TextView tvDoctorSubject;

  @NonNull
  public final TextView tvDoctorTitle;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvRematch;

  @NonNull
  public final TextView tvSynopsis;

  @NonNull
  public final View vLine;

  /**
   * Title property backing field; the subclass setter writes it before marking it dirty.
   */
  @Bindable
  protected String mTitleNameBlack;

  /**
   * Match result whose getters supply the doctor fields on each rebind; it stays null until
   * setMatchData is called.
   */
  @Bindable
  protected MatchEntityItem mMatchData;

  /**
   * Receives every view already cast to its declared type; the order of the arguments fixes which
   * constructor parameter feeds which field, so they must stay aligned with the subclass call.
   */
  protected ActivityInquiryMatchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llDoctorAttention,
      InquiryCommonHeadBlackBinding matchResult, MaxHeightRecyclerView rvDoctorChats,
      RecyclerView rvDoctorSkills, MaxHeightRecyclerView rvDoctorStyle, TextView tvCancel,
      TextView tvDoctorCertificates, TextView tvDoctorChats, TextView tvDoctorHospital,
      TextView tvDoctorInfo, TextView tvDoctorInfoShow, TextView tvDoctorInquiryNumber,
      TextView tvDoctorMoreChats, TextView tvDoctorName, TextView tvDoctorScore,
      TextView tvDoctorSkill, TextView tvDoctorSkillsShow, TextView tvDoctorStyle,
      TextView tvDoctorSubject, TextView tvDoctorTitle, TextView tvPay, TextView tvRematch,
      TextView tvSynopsis, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDoctorAttention = llDoctorAttention;
    this.matchResult = matchResult;
    this.rvDoctorChats = rvDoctorChats;
    this.rvDoctorSkills = rvDoctorSkills;
    this.rvDoctorStyle = rvDoctorStyle;
    this.tvCancel = tvCancel;
    this.tvDoctorCertificates = tvDoctorCertificates;
    this.tvDoctorChats = tvDoctorChats;
    this.tvDoctorHospital = tvDoctorHospital;
    this.tvDoctorInfo = tvDoctorInfo;
    this.tvDoctorInfoShow = tvDoctorInfoShow;
    this.tvDoctorInquiryNumber = tvDoctorInquiryNumber;
    this.tvDoctorMoreChats = tvDoctorMoreChats;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorScore = tvDoctorScore;
    this.tvDoctorSkill = tvDoctorSkill;
    this.tvDoctorSkillsShow = tvDoctorSkillsShow;
    this.tvDoctorStyle = tvDoctorStyle;
    this.tvDoctorSubject = tvDoctorSubject;
    this.tvDoctorTitle = tvDoctorTitle;
    this.tvPay = tvPay;
    this.tvRematch = tvRematch;
    this.tvSynopsis = tvSynopsis;
    this.vLine = vLine;
  }

  /**
   * Abstract so the implementing class can set its own dirty bit and request a rebind.
   */
  public abstract void setTitleNameBlack(@Nullable String titleNameBlack);

  @Nullable
  public String getTitleNameBlack() {
    return mTitleNameBlack;
  }

  /**
   * Same pattern as the title setter, with a separate dirty bit, so setting match data alone
   * leaves the header untouched.
   */
  public abstract void setMatchData(@Nullable MatchEntityItem matchData);

  @Nullable
  public MatchEntityItem getMatchData() {
    // Returns the instance last given to setMatchData, or null.
    return mMatchData;
  }

  @NonNull
  public static ActivityInquiryMatchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; it behaves like the component overload when no custom
    // component is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_inquiry_match_result, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityInquiryMatchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_inquiry_match_result and builds its binding; with
    // attachToRoot false the parent only supplies layout parameters.
    return ViewDataBinding.<ActivityInquiryMatchResultBinding>inflateInternal(inflater, R.layout.activity_inquiry_match_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInquiryMatchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_inquiry_match_result, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityInquiryMatchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree is detached.
    return ViewDataBinding.<ActivityInquiryMatchResultBinding>inflateInternal(inflater, R.layout.activity_inquiry_match_result, null, false, component);
  }

  public static ActivityInquiryMatchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityInquiryMatchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of this layout; bind receives the layout id to select
    // the matching binding.
    return (ActivityInquiryMatchResultBinding)bind(component, view, R.layout.activity_inquiry_match_result);
  }
}
