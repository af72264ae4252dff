/*
 * Implements the parent-department item binding: the two views are copied out of the array that
 * mapBindings fills, then a dirty bitmask decides when the name is written. Setting the item sets
 * bit 0 and invalidateAll sets bit 1; both ask for a rebind, and executeBindings reads and clears
 * the mask under the same lock before writing the text. Either bit triggers the whole update,
 * since there is only one bound expression.
 */
package com.quarenor.huisheng.inquiry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quarenor.huisheng.inquiry.BR;

public class InquiryRecyclerItemParentDepartmentBindingImpl extends InquiryRecyclerItemParentDepartmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings needs no id table; both slots
        // come from views the constructor later untags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public InquiryRecyclerItemParentDepartmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 matches slots 0 and 1 cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private InquiryRecyclerItemParentDepartmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.llDepartment.setTag(null);
        this.tvDepartmentParent.setTag(null);
        setRootTag(root);
        // Leaves bit 1 set, so the first bind pass writes the text even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a pending bit 0 is dropped, but 0x2 alone still passes
                // the 0x3 test in executeBindings, so the same full update runs.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the subjectEntityItem id is handled; any other id returns false without touching
        // state.
        if (BR.subjectEntityItem == variableId) {
            setSubjectEntityItem((com.quarenor.huisheng.common.entity.inquiry.SubjectEntityItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubjectEntityItem(@Nullable com.quarenor.huisheng.common.entity.inquiry.SubjectEntityItem SubjectEntityItem) {
        this.mSubjectEntityItem = SubjectEntityItem;
        synchronized(this) {
            // Set under the lock that executeBindings uses to read and clear the mask, so a set
            // racing a bind pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subjectEntityItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (local field count 0), so every change is reported
        // as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing before reading the field means a set made during this pass marks the mask
            // again and gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String subjectEntityItemName = null;
        com.quarenor.huisheng.common.entity.inquiry.SubjectEntityItem subjectEntityItem = mSubjectEntityItem;

        // Example: after setSubjectEntityItem the mask is 0x1, and 0x1 & 0x3 is nonzero, so the
        // name is read.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the name null, and that null is what the text view receives.
                if (subjectEntityItem != null) {
                    // read subjectEntityItem.name
                    subjectEntityItemName = subjectEntityItem.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvDepartmentParent, subjectEntityItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subjectEntityItem
        flag 1 (0x2L): null
    flag mapping end*/
}
