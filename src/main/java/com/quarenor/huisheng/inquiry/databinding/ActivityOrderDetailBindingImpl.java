/*
 * Fills the order detail screen from one InquiryOrderEntityItem: executeBindings writes the
 * doctor's name and hospital, a symptoms line and a money line into four text views, reading
 * through null-guarded getter chains. Construction maps a 28-slot tree, passes 26 slot entries
 * including the header binding to the superclass, and schedules a full pass. State is the
 * mDirtyFlags word under synchronized(this), set by setInquiryOrderEntityItem, invalidateAll or a
 * header change; the header is invalidated, checked and flushed alongside this binding but
 * receives no value from it.
 */
package com.quarenor.huisheng.inquiry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.quarenor.huisheng.inquiry.BR;
import com.quarenor.huisheng.inquiry.R;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 28 slots: root 0, header include 1 inside the root, and ids at 2 to 5, 8 to 11, 13, 14
        // and 16 to 27; slots 6, 7, 12 and 15 have no id entry and are located by mapBindings
        // through their binding tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, new String[] {"inquiry_common_head_black"}, new int[] {1}, new int[] {R.layout.inquiry_common_head_black});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_order_detail, 2);
        sViewsWithIds.put(R.id.tv_order_text, 3);
        sViewsWithIds.put(R.id.tv_status_remark, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv1, 8);
        sViewsWithIds.put(R.id.rv_skill, 9);
        sViewsWithIds.put(R.id.v_line, 10);
        sViewsWithIds.put(R.id.rl_symptoms, 11);
        sViewsWithIds.put(R.id.rl_consultation_records, 13);
        sViewsWithIds.put(R.id.ll_money, 14);
        sViewsWithIds.put(R.id.ll_reason, 16);
        sViewsWithIds.put(R.id.tv_cancel_reason, 17);
        sViewsWithIds.put(R.id.tv_remark, 18);
        sViewsWithIds.put(R.id.bottomLayout, 19);
        sViewsWithIds.put(R.id.notCompletedLayout, 20);
        sViewsWithIds.put(R.id.tv_inquiry_cancel, 21);
        sViewsWithIds.put(R.id.tv_pay, 22);
        sViewsWithIds.put(R.id.endLayout, 23);
        sViewsWithIds.put(R.id.evaluateRemainingTime, 24);
        sViewsWithIds.put(R.id.goEvaluate, 25);
        sViewsWithIds.put(R.id.reConsultation, 26);
        sViewsWithIds.put(R.id.checkEvaluate, 27);
    }
    /**
     * Root LinearLayout from slot 0, used only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 12 text view with no id; it is kept here because executeBindings writes the symptoms
     * line into it.
     */
    @NonNull
    private final android.widget.TextView mboundView12;

    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once to build the 28-entry slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor; e.g. slot 19 goes first, slot 1 is
        // the header binding and slot 10, a plain View, is last. The 1 is the count of locally
        // observed fields.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[19]
            , (com.quarenor.huisheng.common.widget.CommonShapeButton) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (com.quarenor.huisheng.common.widget.CommonShapeButton) bindings[25]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding) bindings[1]
            , (com.quarenor.huisheng.common.widget.CommonShapeButton) bindings[26]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[10]
            );
        // Makes the header a child binding, which lets invalidateAll and executeBindingsOn below
        // reach it as part of this binding.
        setContainedBinding(this.orderDetail);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags mapBindings used to find the four text views that executeBindings fills;
        // setRootTag then records this binding on the root.
        this.tvName.setTag(null);
        this.tvHospital.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.tvMoney.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the four text views are written even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone marks a full refresh; the 0x7 mask in executeBindings covers it.
                mDirtyFlags = 0x4L;
        }
        orderDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while this binding or the header still has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.inquiryOrderEntityItem is handled; other ids return false, and a value of
        // another type fails at the cast.
        if (BR.inquiryOrderEntityItem == variableId) {
            setInquiryOrderEntityItem((com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntityItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, then sets bit 0x2, notifies observers and requests a pass; the item is not
     * observed, so later changes inside it show only after another set or invalidateAll.
     */
    public void setInquiryOrderEntityItem(@Nullable com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntityItem InquiryOrderEntityItem) {
        this.mInquiryOrderEntityItem = InquiryOrderEntityItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.inquiryOrderEntityItem);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to the header too, so both bindings follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        orderDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and zero the flags under the lock so a concurrent set is picked up by the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntityItem inquiryOrderEntityItem = mInquiryOrderEntityItem;
        // Any flag rewrites all four texts, since each depends only on the item or a full refresh.
        if ((dirtyFlags & 0x7L) != 0) {
            // Each ternary re-checks the item before calling getDoctorInfoVO(), so a null item or
            // null doctor info yields null text instead of an exception; otherwise the doctor
            // info's getName() is shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, ((inquiryOrderEntityItem == null ? null : inquiryOrderEntityItem.getDoctorInfoVO()) == null ? null : (inquiryOrderEntityItem == null ? null : inquiryOrderEntityItem.getDoctorInfoVO()).getName()));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHospital, ((inquiryOrderEntityItem == null ? null : inquiryOrderEntityItem.getDoctorInfoVO()) == null ? null : (inquiryOrderEntityItem == null ? null : inquiryOrderEntityItem.getDoctorInfoVO()).getHospitalName()));
            // The symptoms come from getDoctorInquiry().getSymptoms() behind the same null checks
            // and are appended to the fixed label by string concatenation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, "病情描述:" + ((inquiryOrderEntityItem == null ? null : inquiryOrderEntityItem.getDoctorInquiry()) == null ? null : (inquiryOrderEntityItem == null ? null : inquiryOrderEntityItem.getDoctorInquiry()).getSymptoms()));
            // Prefixes the currency sign to getTotalMoney(); e.g. if it yields 99.5 the text is
            // ¥99.5.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, "¥" + (inquiryOrderEntityItem == null ? null : inquiryOrderEntityItem.getTotalMoney()));
        }
        // Runs the header's pending pass too; the header's title is never set from here.
        executeBindingsOn(orderDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderDetail
        flag 1 (0x2L): inquiryOrderEntityItem
        flag 2 (0x4L): null
    flag mapping end*/
}
