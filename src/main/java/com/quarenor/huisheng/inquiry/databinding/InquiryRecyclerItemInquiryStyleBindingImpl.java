/*
 * Fills four text views of a row from one InterrogationWayX. Its type goes to the style name view,
 * its time lengths go to the time view, and the whole object goes to the price and old-price
 * helpers in DatabindingUtils. setDoctorStytle and invalidateAll set bits in a mask kept under the
 * instance lock. executeBindings reads and clears that mask, then runs all four helpers together
 * if either bit was set. A null object is passed on as is: the first two helpers get null values
 * and the last two get null itself.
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

public class InquiryRecyclerItemInquiryStyleBindingImpl extends InquiryRecyclerItemInquiryStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // llInquiryStyle has no binding expression, so it is found by its id and placed in slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_inquiry_style, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public InquiryRecyclerItemInquiryStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 llInquiryStyle, 2 style name, 3 time, 4 price, 5 old price,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InquiryRecyclerItemInquiryStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order (container, time, old price, price, name),
        // not slot order, so swapping two would bind a view to the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the four text views are cleared; llInquiryStyle is left as is because
        // it was located by id.
        this.tvInquiryStyleName.setTag(null);
        this.tvDoctorTime.setTag(null);
        this.tvInquiryPrice.setTag(null);
        this.tvInquiryOldPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidate bit replaces the all-ones start value.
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
        // Any other id returns false. A value of another type throws ClassCastException at the
        // cast.
        if (BR.doctorStytle == variableId) {
            setDoctorStytle((com.quarenor.huisheng.common.entity.inquiry.InterrogationWayX) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDoctorStytle(@Nullable com.quarenor.huisheng.common.entity.inquiry.InterrogationWayX DoctorStytle) {
        this.mDoctorStytle = DoctorStytle;
        synchronized(this) {
            // OR keeps a full-invalidate bit that is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.doctorStytle);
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
        // Snapshot and reset under the lock, so a set made during this pass raises a bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quarenor.huisheng.common.entity.inquiry.InterrogationWayX doctorStytle = mDoctorStytle;
        // Example: after setDoctorStytle(null) the mask is 0x1, so the test passes and the helpers
        // receive a null type, null time lengths and a null object. The row is redrawn with null
        // inputs rather than skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            // The ternaries guard the getters on a null object. All four views are rewritten on
            // any change, because a single bit covers the whole object.
            com.quarenor.huisheng.inquiry.utils.DatabindingUtils.setDoctorInquiryStytle(this.tvInquiryStyleName, (doctorStytle == null ? null : doctorStytle.getType()));
            com.quarenor.huisheng.inquiry.utils.DatabindingUtils.setDoctorInquiryTime(this.tvDoctorTime, (doctorStytle == null ? null : doctorStytle.getTimeLengths()));
            com.quarenor.huisheng.inquiry.utils.DatabindingUtils.setDoctorInquiryCharge(this.tvInquiryPrice, doctorStytle);
            com.quarenor.huisheng.inquiry.utils.DatabindingUtils.setDoctorInquiryOldCharge(this.tvInquiryOldPrice, doctorStytle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): doctorStytle
        flag 1 (0x2L): null
    flag mapping end*/
}
