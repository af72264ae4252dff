/*
 * Implements the doctor list binding. mapBindings fills a three-slot array: the SmartRefreshLayout
 * root goes in slot 0, and rv_doctor and tv_no_data go in slots 1 and 2 from the static table.
 * setVariable routes BR.doctor to setDoctor and returns false for any other id. setDoctor only
 * stores the item, and executeBindings binds nothing, so the doctor never reaches a view through
 * this class.
 */
package com.quarenor.huisheng.inquiry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarenor.huisheng.inquiry.BR;
import com.quarenor.huisheng.inquiry.R;

public class InquiryFragmentDoctorListBindingImpl extends InquiryFragmentDoctorListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_doctor, 1);
        sViewsWithIds.put(R.id.tv_no_data, 2);
    }

    public InquiryFragmentDoctorListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InquiryFragmentDoctorListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order (recycler, refresh layout, text). The
        // refresh layout comes from slot 0 because it is the root itself, not an entry in the id
        // table.
        super(bindingComponent, root, 0
            , (com.quarenor.huisheng.inquiry.widget.MyRecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.srlDoctor.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough to make hasPendingBindings true; executeBindings
                // resets it to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: setVariable(BR.doctor, item) stores item and returns true, while any other id
        // changes nothing and returns false.
        if (BR.doctor == variableId) {
            setDoctor((com.quarenor.huisheng.common.entity.inquiry.DoctorEntityItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDoctor(@Nullable com.quarenor.huisheng.common.entity.inquiry.DoctorEntityItem Doctor) {
        // Sets no dirty bit and requests no rebind, so storing a doctor alone leaves
        // hasPendingBindings unchanged.
        this.mDoctor = Doctor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
