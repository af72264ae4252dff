/*
 * Binds a WaitPersonEntityItem to a row showing the person's name, sex and age, next to select,
 * edit, delete and history views. setWaitPerson stores the person, sets dirty bit 0x1 and
 * schedules a rebind. executeBindings then writes the three text views, using
 * DatabindingUtils.setSex for the sex field. The views with ids go to the parent class as public
 * fields. The three bound TextViews and the root stay private, and their tags are cleared in the
 * constructor.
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

public class InquirySrvItemWaitPersonBindingImpl extends InquirySrvItemWaitPersonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 1, 5, 6 and 7. Slot 0 is the root, and slots 2 to 4 are the
        // name, sex and age TextViews, found by binding tag.
        sViewsWithIds.put(R.id.iv_select, 1);
        sViewsWithIds.put(R.id.tv_inquiry_history, 5);
        sViewsWithIds.put(R.id.iv_edit, 6);
        sViewsWithIds.put(R.id.iv_delete, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public InquirySrvItemWaitPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indexes 0 to 7; raising a slot number past 7 needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private InquirySrvItemWaitPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 6, 1 and 5 are passed in the parent's order ivDelete, ivEdit, ivSelect,
        // tvInquiryHistory.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass writes name, sex and age even if no person has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The whole-binding bit 0x2 replaces any pending bits; both it and 0x1 satisfy the
                // mask 0x3 in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, so callers can tell a rebind is still pending.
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
        // Only BR.waitPerson is handled; other ids return false without storing anything.
        if (BR.waitPerson == variableId) {
            setWaitPerson((com.quarenor.huisheng.common.entity.inquiry.WaitPersonEntityItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWaitPerson(@Nullable com.quarenor.huisheng.common.entity.inquiry.WaitPersonEntityItem WaitPerson) {
        this.mWaitPerson = WaitPerson;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on waitPerson are notified before requestRebind defers the view writes.
        notifyPropertyChanged(BR.waitPerson);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared atomically under the lock, so a setter racing this pass
        // leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quarenor.huisheng.common.entity.inquiry.WaitPersonEntityItem waitPerson = mWaitPerson;
        // For example, a setWaitPerson call sets 0x1 and 0x1 & 0x3 is nonzero, so all three views
        // are rewritten together.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (waitPerson == null ? null : waitPerson.getName()));
            // The sex value is passed to DatabindingUtils.setSex, not straight to setText; a null
            // person passes null.
            com.quarenor.huisheng.inquiry.utils.DatabindingUtils.setSex(this.mboundView3, (waitPerson == null ? null : waitPerson.getSex()));
            // The age goes through the same text adapter as the name, with null when there is no
            // person.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (waitPerson == null ? null : waitPerson.getAge()));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): waitPerson
        flag 1 (0x2L): null
    flag mapping end*/
}
