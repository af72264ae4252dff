/*
 * Binds the screen layout that holds a list and a black header. It exposes the included header
 * binding and the list, plus a nullable title string that a concrete subclass forwards to the
 * header. Instances come from the inflate overloads, which build the tree from
 * R.layout.activity_select_wait_person, or from bind on a view already inflated from it. The
 * overloads with no component pass DataBindingUtil's default component to the deprecated variants,
 * which take it explicitly.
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

public abstract class ActivitySelectWaitPersonBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView srvWaitPerson;

  @NonNull
  public final InquiryCommonHeadBlackBinding waitPersonHead;

  /**
   * Holds the title last given to setTitleNameBlack; it is null until one is set.
   */
  @Bindable
  protected java.lang.String mTitleNameBlack;

  /**
   * Both views arrive already located in the inflated tree, and _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ActivitySelectWaitPersonBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView srvWaitPerson, InquiryCommonHeadBlackBinding waitPersonHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srvWaitPerson = srvWaitPerson;
    this.waitPersonHead = waitPersonHead;
  }

  public abstract void setTitleNameBlack(@Nullable java.lang.String titleNameBlack);

  @Nullable
  public java.lang.String getTitleNameBlack() {
    return mTitleNameBlack;
  }

  @NonNull
  public static ActivitySelectWaitPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectWaitPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under the given parent and attaches only if attachToRoot is true.
    return ViewDataBinding.<ActivitySelectWaitPersonBinding>inflateInternal(inflater, R.layout.activity_select_wait_person, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectWaitPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectWaitPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the returned root.
    return ViewDataBinding.<ActivitySelectWaitPersonBinding>inflateInternal(inflater, R.layout.activity_select_wait_person, null, false, component);
  }

  public static ActivitySelectWaitPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectWaitPersonBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view with this layout's id and casts it to this type.
    return (ActivitySelectWaitPersonBinding)bind(component, view, R.layout.activity_select_wait_person);
  }
}
