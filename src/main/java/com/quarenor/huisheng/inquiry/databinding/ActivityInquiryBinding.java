/*
 * Declares the typed view holder for the activity_inquiry layout. Public final fields expose each
 * widget that has an id, plus the included header binding, and one bindable string property
 * carries the header title. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, while bind attaches to a view tree that already exists. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * component overloads. A concrete subclass supplies the widgets to the constructor and implements
 * setTitleNameBlack, which stores the value in mTitleNameBlack for getTitleNameBlack to read back.
 */
package com.quarenor.huisheng.inquiry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.huisheng.inquiry.R;

public abstract class ActivityInquiryBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSickTime;

  @NonNull
  public final EditText etSymptoms;

  /**
   * Binding of the included header layout rather than a plain View; the subclass copies
   * mTitleNameBlack into it on each rebind that the title or a full invalidation triggers.
   */
  @NonNull
  public final InquiryCommonHeadBlackBinding inquiry;

  @NonNull
  public final RadioButton rbTextInquiry;

  @NonNull
  public final RadioButton rbVoiceInquiry;

  @NonNull
  public final RadioGroup rgInquiryStytle;

  @NonNull
  public final RelativeLayout rlWaitPerson;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvMatch;

  @NonNull
  public final TextView tvSymptomsSize;

  @NonNull
  public final TextView tvTextAllNum;

  @NonNull
  public final TextView tvWaitPerson;

  /**
   * Backing field of the title property; it is protected so the subclass setter can write it
   * directly before scheduling a rebind.
   */
  @Bindable
  protected String mTitleNameBlack;

  /**
   * Views arrive already resolved and are stored once. _localFieldCount tells the base class how
   * many observed fields the subclass tracks; the Impl passes 1, for the header binding.
   */
  protected ActivityInquiryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSickTime, EditText etSymptoms, InquiryCommonHeadBlackBinding inquiry,
      RadioButton rbTextInquiry, RadioButton rbVoiceInquiry, RadioGroup rgInquiryStytle,
      RelativeLayout rlWaitPerson, RecyclerView rvImg, TextView tvMatch, TextView tvSymptomsSize,
      TextView tvTextAllNum, TextView tvWaitPerson) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSickTime = etSickTime;
    this.etSymptoms = etSymptoms;
    this.inquiry = inquiry;
    this.rbTextInquiry = rbTextInquiry;
    this.rbVoiceInquiry = rbVoiceInquiry;
    this.rgInquiryStytle = rgInquiryStytle;
    this.rlWaitPerson = rlWaitPerson;
    this.rvImg = rvImg;
    this.tvMatch = tvMatch;
    this.tvSymptomsSize = tvSymptomsSize;
    this.tvTextAllNum = tvTextAllNum;
    this.tvWaitPerson = tvWaitPerson;
  }

  /**
   * Abstract so the implementing class can mark its dirty flag and request a rebind after storing
   * the value.
   */
  public abstract void setTitleNameBlack(@Nullable String titleNameBlack);

  @Nullable
  public String getTitleNameBlack() {
    // Returns null until a title has been set.
    return mTitleNameBlack;
  }

  @NonNull
  public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both overloads give the
    // same result when no custom component is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_inquiry, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_inquiry and returns the binding for its root; with
    // attachToRoot false the parent only supplies layout parameters.
    return ViewDataBinding.<ActivityInquiryBinding>inflateInternal(inflater, R.layout.activity_inquiry, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_inquiry, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInquiryBinding>inflateInternal(inflater, R.layout.activity_inquiry, null, false, component);
  }

  public static ActivityInquiryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityInquiryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an activity_inquiry tree; bind receives that
    // layout id to pick the matching binding.
    return (ActivityInquiryBinding)bind(component, view, R.layout.activity_inquiry);
  }
}
