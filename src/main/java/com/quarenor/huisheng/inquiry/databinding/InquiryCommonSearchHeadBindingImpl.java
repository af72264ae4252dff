/*
 * Drives tvInquirySearch's visibility from mIsShow in the search header. The constructor collects
 * the views into a four-slot array, passes them to the parent and calls invalidateAll, so
 * visibility is applied on the first pass. setIsShow and invalidateAll set bits in mDirtyFlags
 * under the object lock and ask for a rebind. executeBindings takes and clears the bits, and it
 * shows or hides the TextView when either bit was set.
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

public class InquiryCommonSearchHeadBindingImpl extends InquiryCommonSearchHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps only the back button and the search field by id. tvInquirySearch, in slot 3, has a
        // binding expression and is located by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_search, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public InquiryCommonSearchHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses four slots: the LinearLayout root at 0, the back ImageView at 1, the search field
        // at 2 and the search TextView at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InquiryCommonSearchHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not the slot order: etSearch comes
        // from slot 2 and ivBack from slot 1.
        super(bindingComponent, root, 0
            , (com.quarenor.huisheng.inquiry.widget.ClearEditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the markers left on the root and on the bound TextView once mapping is done.
        this.tvInquirySearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Together with the 0x3 test in executeBindings, it
                // forces visibility to be applied.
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
        // Returns false for unrelated ids. A value of any type other than Boolean for this id
        // throws ClassCastException.
        if (BR.isShow == variableId) {
            setIsShow((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsShow(@Nullable java.lang.Boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized(this) {
            // Example: setIsShow(true) sets the flags to 0x1. The next pass sees that 0x1 & 0x3 is
            // nonzero and makes the TextView VISIBLE.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isShow);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change here ever needs a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets the flags under the lock, so bits set by a concurrent
            // setter survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShow = mIsShow;
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false, so setIsShow(null) hides the view with GONE rather
            // than throwing.
            this.tvInquirySearch.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(isShow) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShow
        flag 1 (0x2L): null
    flag mapping end*/
}
