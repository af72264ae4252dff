/*
 * Concrete binding for the certificate screen that forwards its title to the included header
 * binding. Setters and header change callbacks raise bits in mDirtyFlags under the instance lock
 * and then request a rebind. executeBindings later takes and clears those bits, pushes the title
 * down when bit 0x2 or the initial bit 0x4 is set, and then flushes the header's own pending work.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also reach into the header, so the
 * two bindings stay in step.
 */
package com.quarenor.huisheng.inquiry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.quarenor.huisheng.inquiry.BR;
import com.quarenor.huisheng.inquiry.R;

public class ActivityCertificateBindingImpl extends ActivityCertificateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: 0 is the root LinearLayout, 1 is the included header, and 2 to 6 are the views
    // found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"inquiry_common_head_black"},
        new int[] {1},
        new int[] {R.layout.inquiry_common_head_black});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_certificate, 2);
    sViewsWithIds.put(R.id.rv_certificate, 3);
    sViewsWithIds.put(R.id.tv_honor, 4);
    sViewsWithIds.put(R.id.rv_honor, 5);
    sViewsWithIds.put(R.id.tv_no_data, 6);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to the initial-bind
   * bit 0x4.
   */
  private long mDirtyFlags = -1L;

  public ActivityCertificateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityCertificateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is observed, the header binding at local id 0, which is the id onFieldChange
    // switches on.
    super(bindingComponent, root, 1
        , (com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding) bindings[1]
        , (com.quarenor.huisheng.inquiry.widget.MaxHeightRecyclerView) bindings[3]
        , (com.quarenor.huisheng.inquiry.widget.MaxHeightRecyclerView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    setContainedBinding(this.certificate);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to locate the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    certificate.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (certificate.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.titleNameBlack == variableId) {
      setTitleNameBlack((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTitleNameBlack(@Nullable String TitleNameBlack) {
    this.mTitleNameBlack = TitleNameBlack;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.titleNameBlack);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    certificate.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCertificate((com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCertificate(InquiryCommonHeadBlackBinding Certificate, int fieldId) {
    switch (fieldId) {
      // Only a whole-object change of the header marks bit 0x1; any other field id returns false
      // and is ignored.
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared inside the lock, so a setter running during binding raises
      // fresh bits for the next pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String titleNameBlack = mTitleNameBlack;
    // 0x6 covers a title change (0x2) and the initial bind (0x4), so the first pass always sends
    // the title, even when it is null.
    if ((dirtyFlags & 0x6L) != 0) {
      this.certificate.setTitleNameBlack(titleNameBlack);
    }
    // Runs the header's pending bindings now rather than waiting for its own scheduled pass.
    executeBindingsOn(certificate);
  }
  /* flag mapping
      flag 0 (0x1L): certificate
      flag 1 (0x2L): titleNameBlack
      flag 2 (0x4L): null
    flag mapping end*/
}
