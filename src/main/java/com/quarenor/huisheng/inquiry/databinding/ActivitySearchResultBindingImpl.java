/*
 * Concrete binding for the search result layout. At construction it maps the inflated tree into
 * nine slots, assigns the header binding and the seven other views, and forces a first full bind.
 * setIsShow sets dirty bit 0x2 and schedules a rebind. executeBindings snapshots and clears the
 * bits under the lock, sends isShow to the header if any bit is set, and then flushes the header.
 * The header follows this binding for invalidation, pending checks and lifecycle owner, and the
 * other views are only exposed as fields with no values bound to them here.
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

public class ActivitySearchResultBindingImpl extends ActivitySearchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: 0 is the root LinearLayout, 1 the included search header, and 2 to
        // 8 the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"inquiry_common_search_head"}, new int[] {1}, new int[] {R.layout.inquiry_common_search_head});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run 2 to 8 in this order: search row, overall, acclaim, filter, no-data
        // text, refresh layout and result list.
        sViewsWithIds.put(R.id.ll_search, 2);
        sViewsWithIds.put(R.id.tv_overall, 3);
        sViewsWithIds.put(R.id.tv_acclaim, 4);
        sViewsWithIds.put(R.id.tv_filter, 5);
        sViewsWithIds.put(R.id.tv_no_data, 6);
        sViewsWithIds.put(R.id.srl_result, 7);
        sViewsWithIds.put(R.id.rv_search_result, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the nine-entry array that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the slots appear out of sequence: 2,
        // 8, 1, 7, 4, 5, 6, 3.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.quarenor.huisheng.inquiry.widget.MyRecyclerView) bindings[8]
            , (com.quarenor.huisheng.inquiry.databinding.InquiryCommonSearchHeadBinding) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Links the header as a child binding of this one.
        setContainedBinding(this.searchResultHead);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root, then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every field assignment, since it calls searchResultHead.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to exactly 0x4. That bit is inside the 0x7 mask, so the next
                // pass forwards isShow.
                mDirtyFlags = 0x4L;
        }
        searchResultHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has bits set or the header has its own outstanding changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchResultHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isShow == variableId) {
            setIsShow((java.lang.Boolean) variable);
        }
        else {
            // Returns false for any id except isShow. Passing a non-Boolean for isShow throws on
            // the cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsShow(@Nullable java.lang.Boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized(this) {
            // Sets the bit before scheduling. For example, flags of 0 become 0x2, and 0x2 & 0x7 is
            // non-zero, so the header gets the value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isShow);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the header observes on the same lifecycle.
        searchResultHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a whole-object change on field 0 sets bit 0x1; other field ids return
                // false.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset are done under one lock so a concurrent setter's bit is not
            // wiped out before it is read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShow = mIsShow;
        // Any of the three bits resends isShow, including null.
        if ((dirtyFlags & 0x7L) != 0) {
            this.searchResultHead.setIsShow(isShow);
        }
        // Flushes the header's own pending bindings within this same pass.
        executeBindingsOn(searchResultHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchResultHead
        flag 1 (0x2L): isShow
        flag 2 (0x4L): null
    flag mapping end*/
}
