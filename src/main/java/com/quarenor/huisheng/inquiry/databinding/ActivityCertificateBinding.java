/*
 * Typed holder for the views of the activity_certificate layout, plus one bindable title string
 * meant for the included black header. The static inflate and bind methods pass the layout
 * resource to the data binding library, which builds the concrete subclass and fills the final
 * view fields through the protected constructor. setTitleNameBlack is left abstract so that
 * subclass can record the change and schedule a rebind. The getter only returns the last value
 * stored in mTitleNameBlack.
 */
package com.quarenor.huisheng.inquiry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarenor.huisheng.inquiry.R;
import com.quarenor.huisheng.inquiry.widget.MaxHeightRecyclerView;

public abstract class ActivityCertificateBinding extends ViewDataBinding {
  /**
   * Binding of the included header layout rather than a View; the header's own views and its title
   * are reached through it.
   */
  @NonNull
  public final InquiryCommonHeadBlackBinding certificate;

  @NonNull
  public final MaxHeightRecyclerView rvCertificate;

  @NonNull
  public final MaxHeightRecyclerView rvHonor;

  @NonNull
  public final TextView tvCertificate;

  @NonNull
  public final TextView tvHonor;

  @NonNull
  public final TextView tvNoData;

  /**
   * Backing store for the title, written by the subclass setter and read back by
   * getTitleNameBlack; it stays null until a value is set.
   */
  @Bindable
  protected String mTitleNameBlack;

  protected ActivityCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InquiryCommonHeadBlackBinding certificate, MaxHeightRecyclerView rvCertificate,
      MaxHeightRecyclerView rvHonor, TextView tvCertificate, TextView tvHonor, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.certificate = certificate;
    this.rvCertificate = rvCertificate;
    this.rvHonor = rvHonor;
    this.tvCertificate = tvCertificate;
    this.tvHonor = tvHonor;
    this.tvNoData = tvNoData;
  }

  public abstract void setTitleNameBlack(@Nullable String titleNameBlack);

  @Nullable
  public String getTitleNameBlack() {
    return mTitleNameBlack;
  }

  /**
   * Uses the default component registered on DataBindingUtil; with attachToRoot false, a non-null
   * root only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCertificateBinding>inflateInternal(inflater, R.layout.activity_certificate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCertificateBinding>inflateInternal(inflater, R.layout.activity_certificate, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityCertificateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCertificateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCertificateBinding)bind(component, view, R.layout.activity_certificate);
  }
}
