/*
 * Implements the inquirying binding, whose only bound value is a title string passed on to the
 * included header. The constructor maps a 7-slot array, passes the views to the parent, registers
 * the header and calls invalidateAll. setTitleNameBlack sets bit 0x2 and requests a rebind.
 * executeBindings clears the mask under the lock, sets the header title when bit 0x2 or the
 * full-refresh bit 0x4 is set, and then runs the header's pending bindings.
 */
package com.quarenor.huisheng.inquiry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarenor.huisheng.inquiry.BR;

public class ActivityInquiryingBindingImpl extends ActivityInquiryingBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; its include puts the header binding in slot 1.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"inquiry_common_head_black"},
        new int[] {1},
        new int[] {com.quarenor.huisheng.inquiry.R.layout.inquiry_common_head_black});
    // Ids map the views without expressions to slots 2 to 6.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.quarenor.huisheng.inquiry.R.id.rv_chat, 2);
    sViewsWithIds.put(com.quarenor.huisheng.inquiry.R.id.iv_more, 3);
    sViewsWithIds.put(com.quarenor.huisheng.inquiry.R.id.et_msg, 4);
    sViewsWithIds.put(com.quarenor.huisheng.inquiry.R.id.tv_send, 5);
    sViewsWithIds.put(com.quarenor.huisheng.inquiry.R.id.rv_more, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityInquiryingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityInquiryingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[4]
        , (com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    // Registers the header as observed local field 0, so its whole-binding changes reach
    // onChangeInquiring.
    setContainedBinding(this.inquiring);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first pass at once, so the header receives the title even if the setter is
    // never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit: 0x4 & 0x6 is nonzero, so the next pass pushes the title to
        // the header.
        mDirtyFlags = 0x4L;
    }
    inquiring.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work still queued in the included header also counts as pending.
    if (inquiring.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Any other id returns false, telling the caller the variable is not bound here; a
      // non-String value throws ClassCastException.
      if (BR.titleNameBlack == variableId) {
        setTitleNameBlack((String) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setTitleNameBlack(@Nullable String TitleNameBlack) {
    this.mTitleNameBlack = TitleNameBlack;
    synchronized(this) {
        // Bit 0x2 alone: 0x2 & 0x6 is 0x2, so the next pass sends the new title to the header.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.titleNameBlack);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same lifecycle owner as this binding.
    this.inquiring.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInquiring((com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInquiring(com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding Inquiring, int fieldId) {
    // Only BR._all marks bit 0x1; other field ids leave the mask alone and return false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock keeps a title set during this pass for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String titleNameBlack = mTitleNameBlack;

    if ((dirtyFlags & 0x6L) != 0) {

        this.inquiring.setTitleNameBlack(titleNameBlack);
    }
    // Runs the header's pending bindings after its title was set, in the same pass.
    executeBindingsOn(inquiring);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): inquiring
      flag 1 (0x2L): titleNameBlack
      flag 2 (0x4L): null
    flag mapping end*/
}
