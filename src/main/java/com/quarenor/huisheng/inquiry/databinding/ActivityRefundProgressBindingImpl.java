/*
 * Concrete binding for the refund progress layout. The constructor maps the inflated tree into
 * three slots, assigns the header binding and list, and invalidates everything so the first pass
 * binds all values. Setting the title records dirty bit 0x2 and requests a rebind. executeBindings
 * then takes and clears the bits under the lock, passes the title to the header when any bit is
 * set, and flushes the header. Invalidation, pending checks and the lifecycle owner are all
 * propagated to the header.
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

public class ActivityRefundProgressBindingImpl extends ActivityRefundProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three slots: 0 is the root LinearLayout, 1 the header included on it, and 2
        // the list found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"inquiry_common_head_black"}, new int[] {1}, new int[] {R.layout.inquiry_common_head_black});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_refund_progress, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRefundProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the filled slot array used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityRefundProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, and the flag mapping assigns it to the included header.
        super(bindingComponent, root, 1
            , (com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        setContainedBinding(this.refundProgress);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the mapping tag from the root, then tags the root with this binding so it can be
        // found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so refundProgress is already set when it is invalidated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x4, which falls inside the 0x7 mask and so
                // forces the title onto the header on the next pass.
                mDirtyFlags = 0x4L;
        }
        refundProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or the header still has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (refundProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleNameBlack == variableId) {
            setTitleNameBlack((java.lang.String) variable);
        }
        else {
            // Returns false for any other variable id. A wrong value type for titleNameBlack
            // throws on the cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleNameBlack(@Nullable java.lang.String TitleNameBlack) {
        this.mTitleNameBlack = TitleNameBlack;
        synchronized(this) {
            // Marks the title as dirty before scheduling, so the pass triggered by requestRebind
            // picks it up; for example, flags become 0x2 and 0x2 & 0x7 is non-zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleNameBlack);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header's observers tied to the same owner as this binding.
        refundProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Sets bit 0x1 only when field 0 reports a whole-object change; any other field id
                // is ignored and returns false.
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
            // Taking the bits and zeroing them in one locked step means a setter racing with this
            // pass re-marks a dirty bit rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleNameBlack = mTitleNameBlack;
        // Any set bit among 0x1, 0x2 and 0x4 forwards the current title, null included.
        if ((dirtyFlags & 0x7L) != 0) {
            this.refundProgress.setTitleNameBlack(titleNameBlack);
        }
        // Applies the header's own pending changes immediately within this pass.
        executeBindingsOn(refundProgress);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): refundProgress
        flag 1 (0x2L): titleNameBlack
        flag 2 (0x4L): null
    flag mapping end*/
}
