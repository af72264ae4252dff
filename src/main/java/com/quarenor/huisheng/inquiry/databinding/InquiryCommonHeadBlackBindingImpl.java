/*
 * Keeps tvTitle's text in step with mTitleNameBlack for the black header. The constructor maps the
 * inflated views into an array, hands them to the parent, then calls invalidateAll so the first
 * pass writes the title. setTitleNameBlack and invalidateAll set bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings later takes and clears those bits, and it
 * updates the TextView only if either bit was set. hasPendingBindings reports whether any bit is
 * still waiting.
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

public class InquiryCommonHeadBlackBindingImpl extends InquiryCommonHeadBlackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. tvTitle, in slot 2, is not listed here
        // because it carries a binding expression and is found by its tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_left, 1);
        sViewsWithIds.put(R.id.tv_right, 3);
        sViewsWithIds.put(R.id.iv_right, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public InquiryCommonHeadBlackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses five slots: the RelativeLayout root at 0 and the four child views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InquiryCommonHeadBlackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout markers from the root and the title once mapping has read them, so the
        // views' tags are free afterwards.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root, so later bind or lookup calls for that view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means all bindings are stale. executeBindings tests the 0x3 mask, so
                // this bit alone is enough to write the title.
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
        // Any other id leaves the binding untouched and returns false. A non-String value for this
        // id fails the cast with ClassCastException.
        if (BR.titleNameBlack == variableId) {
            setTitleNameBlack((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleNameBlack(@Nullable java.lang.String TitleNameBlack) {
        this.mTitleNameBlack = TitleNameBlack;
        synchronized(this) {
            // Example: setTitleNameBlack("A") on a clean binding leaves the flags at 0x1. Since
            // 0x1 & 0x3 is nonzero, the next executeBindings calls setText with "A".
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleNameBlack);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to react to.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setter that runs meanwhile sets a
        // fresh bit, which triggers the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field after the lock is released. A later setter still marks its dirty bit, so
        // a newer title is written on the following pass.
        java.lang.String titleNameBlack = mTitleNameBlack;
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleNameBlack);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleNameBlack
        flag 1 (0x2L): null
    flag mapping end*/
}
