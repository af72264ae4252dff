/*
 * Implements the personal page binding around one included header. sIncludes says the root, slot
 * 0, contains inquiry_common_head_black, whose binding lands in slot 1. Twenty-two id'd views fill
 * slots 2 to 23, so mapBindings builds 24 slots. Dirty bits mean: 0x1 the header binding changed,
 * 0x2 the title was set, 0x4 everything was invalidated. executeBindings pushes the title into the
 * header when 0x2 or 0x4 is set, then runs the header's own pending bindings. Invalidation,
 * pending checks and the lifecycle owner are all passed on to the header, so callers only deal
 * with this binding.
 */
package com.quarenor.huisheng.inquiry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarenor.huisheng.inquiry.BR;
import com.quarenor.huisheng.inquiry.R;

public class InquiryFragmentPersonalBindingImpl extends InquiryFragmentPersonalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 is the slot count, the same number later passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
            sIncludes.setIncludes(0, 
            new String[] {"inquiry_common_head_black"},
            new int[] {1},
            new int[] {com.quarenor.huisheng.inquiry.R.layout.inquiry_common_head_black});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.iv_user, 3);
        sViewsWithIds.put(R.id.rl_wait_person, 4);
        sViewsWithIds.put(R.id.tv_wait_person, 5);
        sViewsWithIds.put(R.id.ll_order_status, 6);
        sViewsWithIds.put(R.id.cl_wait_pay, 7);
        sViewsWithIds.put(R.id.iv_wait_pay, 8);
        sViewsWithIds.put(R.id.tv_wait_pay_num, 9);
        sViewsWithIds.put(R.id.tv_order_status, 10);
        sViewsWithIds.put(R.id.cl_wait_inquiry, 11);
        sViewsWithIds.put(R.id.iv_wait_inquiry, 12);
        sViewsWithIds.put(R.id.tv_wait_inquiry_num, 13);
        sViewsWithIds.put(R.id.tv_wait_inquiry, 14);
        sViewsWithIds.put(R.id.cl_inquiring, 15);
        sViewsWithIds.put(R.id.iv_inquiry, 16);
        sViewsWithIds.put(R.id.tv_inquiring_num, 17);
        sViewsWithIds.put(R.id.tv_inquiry, 18);
        sViewsWithIds.put(R.id.cl_my_inquiry, 19);
        sViewsWithIds.put(R.id.iv_my_inquiry, 20);
        sViewsWithIds.put(R.id.tv_my_inquiry, 21);
        sViewsWithIds.put(R.id.tv_attention, 22);
        sViewsWithIds.put(R.id.tv_refund, 23);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public InquiryFragmentPersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array index of each view comes from sViewsWithIds, and slot 1 is taken by the
        // include declared in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private InquiryFragmentPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the header binding is observed as local field 0, the id
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers personal as a child binding, so its change notifications arrive at
        // onFieldChange as local field 0.
        setContainedBinding(this.personal);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the header as well makes the next pass rebind it fully, not just receive
        // the title.
        personal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding still reports pending work while the header has some, even when its own
        // flags are clear.
        if (personal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleNameBlack == variableId) {
            setTitleNameBlack((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleNameBlack(@Nullable java.lang.String TitleNameBlack) {
        this.mTitleNameBlack = TitleNameBlack;
        synchronized(this) {
            // Bit 0x2 marks a new title; it is ORed in so a pending 0x4 or 0x1 is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleNameBlack);
        // requestRebind schedules executeBindings instead of running it here, so several setter
        // calls can be handled in one pass.
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header on the same lifecycle owner as this binding.
        personal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePersonal((com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonal(com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding Personal, int fieldId) {
        // Only BR._all counts. A change to a single header property returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 is outside the 0x6 mask in executeBindings. It only keeps
                    // hasPendingBindings true until the next pass.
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
            // Flags are copied and cleared under the lock. A setter that runs during execution
            // then sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleNameBlack = mTitleNameBlack;
        // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x6 = 0x4, so the title is
        // pushed. After only a header change the flags are 0x1, and 0x1 & 0x6 = 0, so the title is
        // not set again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.personal.setTitleNameBlack(titleNameBlack);
        }
        // Runs on every pass and after the title is set, so the header applies the new title in
        // the same pass.
        executeBindingsOn(personal);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
