/*
 * Binds the common header layout, a RelativeLayout root with one TextView, to two string
 * variables. setTitleHead and setTitleText each set their own dirty bit and request a rebind,
 * while invalidateAll sets the full-invalidation bit. executeBindings copies and clears the bits
 * under the lock and, when any of the three is on, writes titleHead into the TextView.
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

public class InquiryCommonHeadBindingImpl extends InquiryCommonHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null: nothing is included and no view is found by id alone, so both
        // views are located through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public InquiryCommonHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the TextView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private InquiryCommonHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 0, so there are no observable fields and onFieldChange never requests a
        // rebind.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Both tags are cleared once mapBindings has located their views.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The closing full invalidation makes the first pass write the TextView even if neither
        // setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits with the full-invalidation bit 0x4, which the 0x7 mask still
                // matches.
                mDirtyFlags = 0x4L;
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
        // Two variable ids are accepted; any other returns false, and a non-String value fails the
        // cast.
        if (BR.titleHead == variableId) {
            setTitleHead((java.lang.String) variable);
        }
        else if (BR.titleText == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleHead(@Nullable java.lang.String TitleHead) {
        this.mTitleHead = TitleHead;
        synchronized(this) {
            // OR keeps other pending bits; after invalidateAll this gives 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleHead);
        super.requestRebind();
    }

    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            // Bit 0x2 also falls inside the 0x7 mask, so this setter too leads to a rewrite of the
            // TextView on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so the switch is empty and every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing in one locked block keeps a concurrent setter's bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String titleHead = mTitleHead;
        java.lang.String titleText = mTitleText;
        // Any of the three bits triggers the write; for example after only setTitleText, 0x2 & 0x7
        // = 2, so the TextView is set again from titleHead.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleHead);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleHead
        flag 1 (0x2L): titleText
        flag 2 (0x4L): null
    flag mapping end*/
}
