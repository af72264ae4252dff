/*
 * Finds the wait-inquiry screen's ten views and fills tvName with the doctor name taken from
 * waitData. The layout has no includes and no observable fields, so only setWaitData and
 * invalidateAll set bits in mDirtyFlags. executeBindings copies and clears those bits under the
 * lock and sets the name text only when the waitData bit or the full-invalidation bit is on.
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

public class ActivityWaitInquiryBindingImpl extends ActivityWaitInquiryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts, so mapBindings fills only view slots.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views start at slot 2 because slot 0 is the root NestedScrollView and slot 1 is
        // tvName, which carries a binding expression and is found through its tag.
        sViewsWithIds.put(R.id.rv_tabs, 2);
        sViewsWithIds.put(R.id.tv_inquiry_doctor, 3);
        sViewsWithIds.put(R.id.tv_wait_num, 4);
        sViewsWithIds.put(R.id.tv_wait_time, 5);
        sViewsWithIds.put(R.id.tv_look_symptoms, 6);
        sViewsWithIds.put(R.id.tv_cancel_inquiry, 7);
        sViewsWithIds.put(R.id.tv_switch, 8);
        sViewsWithIds.put(R.id.rv_doctor, 9);
    }

    public ActivityWaitInquiryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: root, tvName and the eight id-only views from the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityWaitInquiryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 0 means no observable fields; the root itself becomes nsvWaitInquiry, so
        // there is no separate root field.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags on the two views that had binding tags, the root and tvName, once they
        // have been located.
        this.nsvWaitInquiry.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // The closing full invalidation makes the first pass write tvName even when waitData is
        // never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit and falls inside the 0x3 mask used by
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // waitData is the only variable accepted; any other id returns false, and a value of
        // another type fails the cast.
        if (BR.waitData == variableId) {
            setWaitData((com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntityItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWaitData(@Nullable com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntityItem WaitData) {
        this.mWaitData = WaitData;
        synchronized(this) {
            // OR keeps an earlier full-invalidation bit; the two together give 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.waitData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields the switch has no cases, so every call returns false and never
        // requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under one lock keeps a bit set by a concurrent setter
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntityItem waitData = mWaitData;
        // Either bit triggers the update; for example 0x1 & 0x3 = 1 after setWaitData.
        if ((dirtyFlags & 0x3L) != 0) {
            // Null-safe chain: a null waitData or a null getDoctorInfoVO() result passes null as
            // the text, and getDoctorInfoVO may be called twice.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, ((waitData == null ? null : waitData.getDoctorInfoVO()) == null ? null : (waitData == null ? null : waitData.getDoctorInfoVO()).getName()));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): waitData
        flag 1 (0x2L): null
    flag mapping end*/
}
