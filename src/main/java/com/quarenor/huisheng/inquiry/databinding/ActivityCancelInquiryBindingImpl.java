/*
 * Concrete binding for activity_cancel_inquiry that tracks pending updates in a three-bit dirty
 * mask. The title setter and whole-object changes from the included header set bits and request a
 * rebind. executeBindings takes and clears the mask under the lock, pushes the title into the
 * header when the title or full-refresh bit is set, then executes the header's bindings. The
 * constructor maps views and registers the header as a contained binding before invalidateAll
 * schedules the first pass.
 */
package com.quarenor.huisheng.inquiry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarenor.huisheng.inquiry.BR;
import com.quarenor.huisheng.inquiry.R;

public class ActivityCancelInquiryBindingImpl extends ActivityCancelInquiryBinding  {

    /**
     * One include at root index 0: the header fills slot 1 and is inflated from
     * inquiry_common_head_black.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 slots: root 0, header 1, and the four id views 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"inquiry_common_head_black"},
            new int[] {1},
            new int[] {R.layout.inquiry_common_head_black});
        // View id to slot map used by mapBindings. The list sits in slot 5 even though it is the
        // second field, so the casts below must keep these indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_cancel, 2);
        sViewsWithIds.put(R.id.tv_home, 3);
        sViewsWithIds.put(R.id.tv_progress, 4);
        sViewsWithIds.put(R.id.rv_doctor, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCancelInquiryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 6-slot array from one walk of the view tree, then hands it to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCancelInquiryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field order of the parent constructor, not slot order; for example,
        // rvDoctor is read from slot 5.
        super(bindingComponent, root, 1
            , (com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout's tag on the root; setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.cancelInquiry);
        setRootTag(root);
        // Guarantees one initial pass that sends the title to the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the mask to exactly 0x4, discarding other bits, since the full-refresh
                // bit already makes executeBindings resend the title.
                mDirtyFlags = 0x4L;
        }
        // The header needs invalidating as well, because its bindings only run through
        // executeBindingsOn below.
        cancelInquiry.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if this binding has any bit set or the header reports its own pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cancelInquiry.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the titleNameBlack id and reports false for any other. A non-String value
        // for that id fails the cast with ClassCastException.
        if (BR.titleNameBlack == variableId) {
            setTitleNameBlack((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleNameBlack(@Nullable String TitleNameBlack) {
        // Stored first, so the value is in place when the rebind reads it.
        this.mTitleNameBlack = TitleNameBlack;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies title observers before the rebind is requested.
        notifyPropertyChanged(BR.titleNameBlack);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the lifecycle owner with the header so both observe with the same owner.
        cancelInquiry.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is handled; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCancelInquiry((com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCancelInquiry(com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding CancelInquiry, int fieldId) {
        // Reacts only to a whole-object change (BR._all) by setting bit 0x1. That bit by itself
        // does not pass the 0x6 test, so the title is not resent for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset in one locked step; a bit set during the pass survives into the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleNameBlack = mTitleNameBlack;
        // Mask 0x4 after invalidateAll: 0x4 & 0x6 = 0x4, so the title is pushed. Mask 0x1: 0x1 &
        // 0x6 = 0, so it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.cancelInquiry.setTitleNameBlack(titleNameBlack);
        }
        // Runs the header's bindings now so the title reaches its views in this pass.
        executeBindingsOn(cancelInquiry);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cancelInquiry
        flag 1 (0x2L): titleNameBlack
        flag 2 (0x4L): null
    flag mapping end*/
}
