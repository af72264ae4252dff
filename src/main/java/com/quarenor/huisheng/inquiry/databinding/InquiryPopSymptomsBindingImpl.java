/*
 * Implements the symptoms popup binding. It maps the layout's views into four slots, keeps one
 * nullable DoctorInquiry, and copies that inquiry's symptoms text into the TextView in slot 2.
 * setSymptoms sets dirty bit 0x1 and asks for a rebind, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the object lock, then updates the text when
 * either bit was set.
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

public class InquiryPopSymptomsBindingImpl extends InquiryPopSymptomsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only iv_close (slot 1) and rv_img (slot 3) are looked up by id. mapBindings fills slots
        // 0 and 2 without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.rv_img, 3);
    }
    @NonNull
    private final android.widget.TextView mboundView2;

    public InquiryPopSymptomsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the indices 0 to 3 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InquiryPopSymptomsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the lookup tags that mapBindings relied on, once the references are held.
        this.rlDiseases.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 set, so the first executeBindings writes the text even if
        // setSymptoms is never called. In that case the inquiry is null and the text is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.symptoms is accepted. Any other id returns false, and a value that is not a
        // DoctorInquiry fails the cast.
        if (BR.symptoms == variableId) {
            setSymptoms((com.quarenor.huisheng.common.entity.inquiry.DoctorInquiry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSymptoms(@Nullable com.quarenor.huisheng.common.entity.inquiry.DoctorInquiry Symptoms) {
        this.mSymptoms = Symptoms;
        synchronized(this) {
            // The OR keeps any bit already pending. Example: flags are 0x2 after construction, and
            // this makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told of the change first. The views update later, in the
        // rebind pass that requestRebind schedules.
        notifyPropertyChanged(BR.symptoms);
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
            // Reading and zeroing the flags together under the lock means that a setter running
            // just after this still leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quarenor.huisheng.common.entity.inquiry.DoctorInquiry symptoms = mSymptoms;
        // The 0x3 mask covers both bits, so either a new inquiry or a full invalidation refreshes
        // the text. With flags at 0, nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null inquiry gives null text rather than an exception.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (symptoms == null ? null : symptoms.getSymptoms()));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): symptoms
        flag 1 (0x2L): null
    flag mapping end*/
}
