/*
 * Exposes the activity_attention_doctor layout as typed view fields plus one bindable title
 * string. Every static inflate and bind method passes the activity_attention_doctor layout id to
 * ViewDataBinding's inflateInternal or bind. The concrete subclass implements setTitleNameBlack
 * and pushes the title into the included header binding.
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
import com.quarenor.huisheng.inquiry.widget.MyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAttentionDoctorBinding extends ViewDataBinding {
  /**
   * Binding object of the included black header, not a plain view. Its title is driven through
   * this binding's title variable rather than set directly.
   */
  @NonNull
  public final InquiryCommonHeadBlackBinding attentionDoctor;

  @NonNull
  public final MyRecyclerView rvDoctor;

  @NonNull
  public final SmartRefreshLayout srlDoctor;

  @NonNull
  public final TextView tvNoData;

  /**
   * Value behind the title variable. Only the subclass setter writes it, and the getter returns it
   * as stored, null until first set.
   */
  @Bindable
  protected String mTitleNameBlack;

  protected ActivityAttentionDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InquiryCommonHeadBlackBinding attentionDoctor, MyRecyclerView rvDoctor,
      SmartRefreshLayout srlDoctor, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionDoctor = attentionDoctor;
    this.rvDoctor = rvDoctor;
    this.srlDoctor = srlDoctor;
    this.tvNoData = tvNoData;
  }

  public abstract void setTitleNameBlack(@Nullable String titleNameBlack);

  @Nullable
  public String getTitleNameBlack() {
    return mTitleNameBlack;
  }

  /**
   * Uses the default binding component. With a non-null root and attachToRoot true, the inflated
   * view is added to root; with false, root only supplies layout params.
   */
  @NonNull
  public static ActivityAttentionDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but lets the caller choose the binding component passed to the
   * library.
   */
  @Deprecated
  @NonNull
  public static ActivityAttentionDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAttentionDoctorBinding>inflateInternal(inflater, R.layout.activity_attention_doctor, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root view has no layout params from
   * a container.
   */
  @NonNull
  public static ActivityAttentionDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAttentionDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAttentionDoctorBinding>inflateInternal(inflater, R.layout.activity_attention_doctor, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_attention_doctor instead of inflating a new one,
   * using the default component.
   */
  public static ActivityAttentionDoctorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttentionDoctorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAttentionDoctorBinding)bind(component, view, R.layout.activity_attention_doctor);
  }
}
