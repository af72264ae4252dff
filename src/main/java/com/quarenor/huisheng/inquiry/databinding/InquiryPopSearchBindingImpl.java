/*
 * Collects the search filter popup's LinearLayout root and eleven id-mapped views into a
 * twelve-slot array, hands those views to the parent and stores itself on the root. There are no
 * variables, so binding passes change no view. mDirtyFlags only records pending invalidation for
 * hasPendingBindings, and executeBindings clears it. setVariable rejects every id, and
 * onFieldChange never fires.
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

public class InquiryPopSearchBindingImpl extends InquiryPopSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives each id a fixed slot from 1 to 11. The constructor casts by these numbers, so
        // changing one entry means changing the matching cast.
        sViewsWithIds.put(R.id.rv_title, 1);
        sViewsWithIds.put(R.id.rg_style, 2);
        sViewsWithIds.put(R.id.rb_all_inquiry, 3);
        sViewsWithIds.put(R.id.rb_text_inquiry, 4);
        sViewsWithIds.put(R.id.rb_voice_inquiry, 5);
        sViewsWithIds.put(R.id.rg_doctor_status, 6);
        sViewsWithIds.put(R.id.rb_all_status, 7);
        sViewsWithIds.put(R.id.rb_free, 8);
        sViewsWithIds.put(R.id.et_min_price, 9);
        sViewsWithIds.put(R.id.et_max_price, 10);
        sViewsWithIds.put(R.id.tv_sure, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public InquiryPopSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses twelve slots: the root at 0 and the mapped views at 1 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private InquiryPopSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the parent's alphabetical parameters. For example,
        // etMaxPrice takes slot 10 and etMinPrice takes slot 9, matching et_max_price to 10 and
        // et_min_price to 9 in the id table.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioGroup) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout marker after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single full-invalidation flag, which makes hasPendingBindings true
                // until the next pass.
                mDirtyFlags = 0x1L;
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
        // No variables exist, so every id is refused and false is returned.
        variableSet = false;
            return variableSet;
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
            // Takes a snapshot and resets the flag under the lock. Nothing follows, since no view
            // is bound to data.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
