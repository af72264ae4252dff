/*
 * Concrete binding for the search layout. The constructor maps the inflated tree into five slots,
 * assigns the two lists, the header binding and the delete text view, then invalidates everything
 * for a first full bind. setIsShow records dirty bit 0x2 and schedules a rebind. executeBindings
 * takes and clears the bits under the lock, hands isShow to the header whenever any bit is set,
 * and then flushes the header's own bindings. The header also shares this binding's invalidation,
 * pending state and lifecycle owner.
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

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the root LinearLayout, 1 the included search header, 2 the
        // delete text, 3 the history list and 4 the hot-tab list.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"inquiry_common_search_head"}, new int[] {1}, new int[] {R.layout.inquiry_common_search_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_delete, 2);
        sViewsWithIds.put(R.id.rv_search_history, 3);
        sViewsWithIds.put(R.id.rv_hot_tab, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array from mapBindings is what the private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast in the superclass parameter order, not in slot order, so slot 4 comes
        // first here.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.quarenor.huisheng.inquiry.databinding.InquiryCommonSearchHeadBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the header as a child so its pending state and rebinds are tied to this
        // binding.
        setContainedBinding(this.searchHead);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's mapping tag and then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed after all assignments because it dereferences searchHead.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x4, which lies within the 0x7 mask tested in executeBindings, so
                // isShow is resent on the next pass.
                mDirtyFlags = 0x4L;
        }
        searchHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending if either this binding's bits or the header's are outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchHead.hasPendingBindings()) {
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
            // Other ids report false and are left to other bindings. A non-Boolean value for
            // isShow fails the cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsShow(@Nullable java.lang.Boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized(this) {
            // Marks the bit before asking for a rebind. For example, the flags go to 0x2, which
            // passes the 0x7 test and forwards the new value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isShow);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same lifecycle owner for any observers it holds.
        searchHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a whole-object notification on field 0 sets bit 0x1; other field ids return
                // false with no change.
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
            // Reads and resets the flags atomically under the lock, so changes made during this
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShow = mIsShow;
        // Any of bits 0x1, 0x2 or 0x4 passes isShow on, even when it is null.
        if ((dirtyFlags & 0x7L) != 0) {
            this.searchHead.setIsShow(isShow);
        }
        // Runs the header's pending bindings now instead of on its own schedule.
        executeBindingsOn(searchHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchHead
        flag 1 (0x2L): isShow
        flag 2 (0x4L): null
    flag mapping end*/
}
