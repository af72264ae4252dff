/*
 * Gives typed access to the inquiry_recycler_item_wait_info_select layout. It exposes four views
 * with ids and keeps a bindable WaitPersonInfoSelectEntity.
 * InquiryRecyclerItemWaitInfoSelectBindingImpl supplies the setter and writes the entity's name
 * into a view that is not exposed here. The inflate and bind overloads without a component forward
 * DataBindingUtil's default component to the overloads that use this layout id.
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

public abstract class InquiryRecyclerItemWaitInfoSelectBinding extends ViewDataBinding {
  /**
   * etInput, ivSelect, llInput and tvInputName are the layout's views with ids. The subclass fills
   * them from slots 5, 2, 3 and 4 of its mapped array.
   */
  @NonNull
  public final android.widget.EditText etInput;

  @NonNull
  public final android.widget.ImageView ivSelect;

  @NonNull
  public final android.widget.LinearLayout llInput;

  @NonNull
  public final android.widget.TextView tvInputName;

  @Bindable
  protected com.quarenor.huisheng.inquiry.entity.WaitPersonInfoSelectEntity mWaitPersonInfoSelectEntity;

  /**
   * The parameter order here is etInput, ivSelect, llInput, tvInputName, and the subclass passes
   * its slot casts in that same order.
   */
  protected InquiryRecyclerItemWaitInfoSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etInput, android.widget.ImageView ivSelect, android.widget.LinearLayout llInput, android.widget.TextView tvInputName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ivSelect = ivSelect;
    this.llInput = llInput;
    this.tvInputName = tvInputName;
  }

  /**
   * The implementation stores the entity, marks it dirty and schedules a rebind rather than
   * writing views directly.
   */
  public abstract void setWaitPersonInfoSelectEntity(@Nullable com.quarenor.huisheng.inquiry.entity.WaitPersonInfoSelectEntity waitPersonInfoSelectEntity);

  @Nullable
  public com.quarenor.huisheng.inquiry.entity.WaitPersonInfoSelectEntity getWaitPersonInfoSelectEntity() {
    return mWaitPersonInfoSelectEntity;
  }

  @NonNull
  public static InquiryRecyclerItemWaitInfoSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemWaitInfoSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout params and the new view is not attached.
    return ViewDataBinding.<InquiryRecyclerItemWaitInfoSelectBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_wait_info_select, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryRecyclerItemWaitInfoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryRecyclerItemWaitInfoSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attachment give the root view no parent layout params.
    return ViewDataBinding.<InquiryRecyclerItemWaitInfoSelectBinding>inflateInternal(inflater, R.layout.inquiry_recycler_item_wait_info_select, null, false, component);
  }

  public static InquiryRecyclerItemWaitInfoSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryRecyclerItemWaitInfoSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from inquiry_recycler_item_wait_info_select.
    return (InquiryRecyclerItemWaitInfoSelectBinding)bind(component, view, R.layout.inquiry_recycler_item_wait_info_select);
  }
}
