/*
 * Fills in the doctor chats row binding from one DoctorChatsEntityItem. setDoctorChats, or
 * setVariable with BR.doctorChats, stores the item, sets bit 0x1 and requests a rebind.
 * invalidateAll sets bit 0x2 instead. executeBindings reads and clears the bits under the object
 * lock, then copies the user name, description and creation time into their TextViews. The
 * RatingBar is located by id only and no binding writes to it. With no observable fields watched,
 * edits made inside an item that is already bound need a fresh set or invalidateAll to appear.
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

public class InquiryRecyclerItemDoctorChatsBindingImpl extends InquiryRecyclerItemDoctorChatsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // rb_score has an id but no binding expression, so it is listed here; this places the
        // RatingBar in slot 2 of the array that mapBindings builds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rb_score, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public InquiryRecyclerItemDoctorChatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root LinearLayout, 1 user name, 2 rating bar, 3 description, 4 creation
        // time.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InquiryRecyclerItemDoctorChatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order (createTimeTv, descriptionTv, rbScore,
        // tvUserName), not slot order, so the slots read 4, 3, 2, 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RatingBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the tagged views are cleared; rbScore was found by id and carries no binding tag.
        this.mboundView0.setTag(null);
        this.tvUserName.setTag(null);
        this.descriptionTv.setTag(null);
        this.createTimeTv.setTag(null);
        setRootTag(root);
        // Requested last, after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 0x2 alone, which still falls inside the
                // 0x3 mask used in executeBindings.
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
        // Other ids return false; a value of another type makes the cast throw ClassCastException.
        if (BR.doctorChats == variableId) {
            setDoctorChats((com.quarenor.huisheng.common.entity.inquiry.DoctorChatsEntityItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDoctorChats(@Nullable com.quarenor.huisheng.common.entity.inquiry.DoctorChatsEntityItem DoctorChats) {
        this.mDoctorChats = DoctorChats;
        synchronized(this) {
            // Set under the lock shared with executeBindings so an update during a bind is kept
            // for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.doctorChats);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quarenor.huisheng.common.entity.inquiry.DoctorChatsEntityItem doctorChats = mDoctorChats;
        // Both flag bits are inside 0x3, so a set or an invalidate redraws all three texts; a null
        // item writes null to each.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, (doctorChats == null ? null : doctorChats.getUserName()));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTv, (doctorChats == null ? null : doctorChats.getDescription()));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeTv, (doctorChats == null ? null : doctorChats.getCreateTime()));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): doctorChats
        flag 1 (0x2L): null
    flag mapping end*/
}
